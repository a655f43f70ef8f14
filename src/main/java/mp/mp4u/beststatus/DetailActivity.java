/*
 * Shows one whole message, loaded from the database by the "sid" and "tablename" extras, and
 * offers actions on it. onCreate opens the TestAdapter before any read or write. The text it loads
 * into msg is reused for saving to favourites, copying to the clipboard, sharing as plain text and
 * passing to the image editor as "gText". The favourite button's label is looked up in the
 * database again after every toggle.
 */
package mp.mp4u.beststatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import mp.mp4u.beststatus.Adapter.TestAdapter;

/**
 * One whole message, by the "sid" and "tablename" extras: favourite toggle, copy, share, and the
 * way into the image editor.
 */
public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    TestAdapter testAdapter;
    int sid;
    String table, msg;
    Button btnfav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing "sid" becomes 0 and a missing table becomes null; both go straight into the
        // query.
        sid = getIntent().getIntExtra("sid", 0);
        table = getIntent().getStringExtra("tablename");
        getSupportActionBar().setTitle("Status " + sid);

        testAdapter = new TestAdapter(getApplicationContext());
        testAdapter.createDatabase();
        testAdapter.open();
        Cursor cursor = testAdapter.getSingleData(sid, table);
        // The text is read at the cursor's current position, with no move beforehand.
        msg = cursor.getString(cursor.getColumnIndex("msg"));
        cursor.close();
        ((TextView) findViewById(R.id.txtquote)).setText(msg);

        btnfav = findViewById(R.id.btnfav);
        showFavourite();
        btnfav.setOnClickListener(this);
        findViewById(R.id.btncopy).setOnClickListener(this);
        findViewById(R.id.btnshare).setOnClickListener(this);
        findViewById(R.id.btnimage).setOnClickListener(this);
    }

    /**
     * The label comes from a fresh lookup each time rather than from a kept flag, so it always
     * matches the stored state.
     */
    private void showFavourite() {
        btnfav.setText(testAdapter.msgsaved(sid, table) ? "Unsave" : "Save");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnfav:
                // Removes the message if it is already saved and stores it with its text
                // otherwise; either way the label is refreshed afterwards.
                if (testAdapter.msgsaved(sid, table)) {
                    testAdapter.removesave(sid, table);
                } else {
                    testAdapter.insertsave(sid, table, msg);
                }
                showFavourite();
                break;
            case R.id.btncopy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "label" is only the clip's description; the clip's text is the whole message.
                clipboard.setPrimaryClip(ClipData.newPlainText("label", msg));
                Toast.makeText(getApplicationContext(), "Status Copied", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnshare:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, msg);
                // The chooser wraps the send intent, so the plain-text intent is its EXTRA_INTENT.
                startActivity(Intent.createChooser(share, "Share Status"));
                break;
            case R.id.btnimage:
                Intent image = new Intent(this, DashboardActivity.class);
                // The editor gets only the text, not the row id or the table.
                image.putExtra("gText", msg);
                startActivity(image);
                break;
        }
    }
}
