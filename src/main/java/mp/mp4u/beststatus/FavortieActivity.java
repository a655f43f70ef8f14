/*
 * Gathers every saved favourite, from any table, into three parallel lists (message text, source
 * table and row id) and gives them to a swipe deck adapter. Index i of each list describes the
 * same saved row, so the lists are filled together in the cursor's row order. The database is
 * opened before the read, and the cursor is closed as soon as the lists are full.
 */
package mp.mp4u.beststatus;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daprlabs.aaron.swipedeck.SwipeDeck;

import java.util.ArrayList;

import mp.mp4u.beststatus.Adapter.SwipeDeckAdapterFav;
import mp.mp4u.beststatus.Adapter.TestAdapter;

/**
 * The deck of every saved message, whatever its table. Swiping only moves through the deck.
 */
public class FavortieActivity extends AppCompatActivity {
    SwipeDeck swipeDeck;
    TestAdapter testAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Favourites");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        testAdapter = new TestAdapter(getApplicationContext());
        testAdapter.createDatabase();
        testAdapter.open();

        // msgs.get(i), tables.get(i) and sids.get(i) always describe one row, because one loop
        // pass adds to all three.
        ArrayList<String> msgs = new ArrayList<>();
        ArrayList<String> tables = new ArrayList<>();
        ArrayList<Integer> sids = new ArrayList<>();
        // getsavedData leaves the cursor on its first row, or after the last when nothing is saved.
        Cursor cursor = testAdapter.getsavedData();
        // A null cursor leaves all three lists empty, so the deck gets no cards.
        while (cursor != null && !cursor.isAfterLast()) {
            msgs.add(cursor.getString(cursor.getColumnIndex("msg")));
            tables.add(cursor.getString(cursor.getColumnIndex("tablename")));
            sids.add(cursor.getInt(cursor.getColumnIndex("sid")));
            cursor.moveToNext();
        }
        if (cursor != null)
            cursor.close();

        swipeDeck = findViewById(R.id.swipe_deck);
        // The adapter receives the activity together with the lists.
        swipeDeck.setAdapter(new SwipeDeckAdapterFav(msgs, tables, sids, this));
        swipeDeck.setLeftImage(R.id.left_image2);
        swipeDeck.setRightImage(R.id.right_image2);
    }
}
