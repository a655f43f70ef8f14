/*
 * Works as a picker started for a result. The toolbar back arrow calls onBackPressed. The first
 * tap on a grid item sets RESULT_OK and finishes, so each visit returns at most one gradient.
 */
package mp.mp4u.beststatus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mp.mp4u.beststatus.Adapter.gradientadapter;
import mp.mp4u.beststatus.listerner.OnTClickLIstner;

/**
 * Shows DashboardActivity.gradients in a two-column grid and returns the drawable id of the tapped
 * item as the "gradient" extra.
 */
public class GradientActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradient);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Gradient");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        recyclerView = findViewById(R.id.my_recycler_view);

        // Two items per row, laid out in adapter order.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        gradientadapter adapter = new gradientadapter(this, DashboardActivity.gradients);

        recyclerView.setAdapter(adapter);
        adapter.setOnClickLIstner(new OnTClickLIstner() {
            @Override
            public void onClick(View itemView, int gradient, int position) {
                Log.d("TAG", "Selected gradient is "+gradient);
                Intent data = new Intent();
                // The drawable id itself is sent back; the caller sets it as the background.
                data.putExtra("gradient", gradient);

                // Finishing right after setResult delivers the Intent to the caller; the two empty
                // callbacks below only satisfy OnTClickLIstner.
                setResult(RESULT_OK, data);
                finish();

            }

            @Override
            public void onClick2(View itemView, Typeface typeface, int position, int from) {

            }

            @Override
            public void onClicksticker(View itemView, String msg, int position) {

            }
        });

    }
}
