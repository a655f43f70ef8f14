/*
 * Lets the user try font families on a text preview and send the chosen family name back to the
 * caller. onCreate puts the "text" extra into an EditText, loads family names through
 * getFontArrayOnline and hands them to fontadapter. A tap on a row applies that row's Typeface to
 * the preview and records its name. The done action returns "sfont" and the edited text, so a row
 * must be tapped before done can succeed.
 */
package mp.mp4u.beststatus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mp.mp4u.beststatus.Adapter.fontadapter;
import mp.mp4u.beststatus.listerner.OnTClickLIstner;

public class FontsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    String text;
    EditText editText;
    /**
     * Family name of the last tapped row; it stays null until onClick2 fires, and while null the
     * done action is refused.
     */
    String selectedFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Font");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        text=getIntent().getStringExtra("text");
        editText=findViewById(R.id.etdemo);
        editText.setText(text);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One list backs both the adapter and the lookup in onClick2, so an adapter position
        // indexes straight into it.
        final ArrayList<String> fontArray= getFontArrayOnline(this);
        final fontadapter adapter = new fontadapter(getApplicationContext(), fontArray);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickLIstner(new OnTClickLIstner() {
            @Override
            public void onClick(View itemView, int position, int frompos) {

            }

            @Override
            public void onClick2(View itemview, Typeface typeface, int position, int frompos) {
                // The adapter supplies a ready Typeface, so the preview changes with no font
                // loading in this class.
                editText.setTypeface(typeface);
                selectedFont= fontArray.get(position);
            }

            @Override
            public void onClicksticker(View itemView, String msg, int position) {

            }
        });
    }

    /**
     * Copies a string-array resource into a new ArrayList in the same order, one entry per
     * element; an empty array gives an empty list. The Hindi array is used when
     * DashboardActivity.lang == "hindi" holds, and family_names2 otherwise.
     */
    public  static  ArrayList<String> getFontArrayOnline(final Activity activity) {
        String[] familyNames;
        if(DashboardActivity.lang=="hindi")
        {
            familyNames  = activity.getApplicationContext().getResources().getStringArray(R.array.family_names_hindi);
        }
        else
        {
            familyNames  = activity.getApplicationContext().getResources().getStringArray(R.array.family_names2);
        }

        ArrayList<String> fontlist = new ArrayList<>();
        int n=familyNames.length;
        for(int i=0;i<n;i++)
        {
            fontlist.add(familyNames[i]);
        }


        return fontlist;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menufont, menu);
        return true;
    } @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==R.id.action_done){
            Log.d("TF", "Selected font is "+selectedFont);

            // Returning false keeps the activity open with no result set, so the user can still
            // pick a font.
            if(selectedFont==null)
            {
                Toast.makeText(getApplicationContext(),"Font is not selected",Toast.LENGTH_SHORT).show();
                return false;
            }

            Intent data = new Intent();
            data.putExtra("sfont", selectedFont);
            // The text is read when done is tapped, so edits made in the preview go back along
            // with the font.
            data.putExtra("text",editText.getText().toString());
            setResult(RESULT_OK, data);
            finish();
            return true;
        }




        return super.onOptionsItemSelected(item);
    }
}
