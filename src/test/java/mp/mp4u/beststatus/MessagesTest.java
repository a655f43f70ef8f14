/*
 * Exercises the category lists, the swipe deck of messages, the first-start intro and the copy and
 * detail actions against the app's status database. db() opens that database the way the app does,
 * with TestAdapter's createDatabase and then open. card() reads a text view of the card on top of
 * the deck. Tests change the data directly (views, deletes, saves) before launching QuotesActivity
 * through the harness's quotes helper. They then read the first card, a toast or the queued
 * intent.
 */
package mp.mp4u.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daprlabs.aaron.swipedeck.SwipeDeck;

import mp.mp4u.beststatus.Adapter.TestAdapter;

import org.junit.Test;

public class MessagesTest extends AppHarness {

    private TestAdapter db() {
        return new TestAdapter(app).createDatabase().open();
    }

    /**
     * Child 0 is the card showing. On an empty deck getChildAt(0) is null.
     */
    private static String card(QuotesActivity quotes, int id) {
        return ((TextView) quotes.swipeDeck.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesListEighteenTablesAndOpenTheTappedOne() {
        String[] types = {"eng", "hindi"};
        String[] titles = {"English Status", "Hindi Status"};
        String[][] tables = {CategoryActivity.engtable, CategoryActivity.hinditable};
        for (int t = 0; t < 2; t++) {
            // t indexes types, titles and tables in step, so each language gets its own title and
            // table list.
            CategoryActivity category = launch(CategoryActivity.class, new Intent(app, CategoryActivity.class).putExtra("type", types[t]));
            assertEquals(titles[t], category.getSupportActionBar().getTitle());
            RecyclerView list = category.findViewById(R.id.recyclerView);
            // Both languages list 18 categories.
            assertEquals(18, list.getAdapter().getItemCount());
            // Row 1, the second category, is tapped, so the intent must carry element [1] of both
            // the title array and the table array.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent quotes = nextStarted();
            assertEquals(QuotesActivity.class.getName(), quotes.getComponent().getClassName());
            assertEquals((t == 0 ? CategoryActivity.Categoryeng : CategoryActivity.Categoryhindi)[1], quotes.getStringExtra("title"));
            assertEquals(tables[t][1], quotes.getStringExtra("table"));
        }
    }

    @Test
    public void deckShowsLeastViewedHighestSidFirstTrimmed() {
        // After sid 3 gets a view, the deck holds 2 cards and the first shows sid 2. The viewed
        // row drops behind the others, and the higher sid leads.
        db().increaseView(3, "ymsgsarcasm");
        QuotesActivity sarcasm = quotes("ymsgsarcasm");
        assertEquals(2, sarcasm.swipeDeckAdapter.getCount());
        // The sid text carries a trailing space, so the expected value is "2 ".
        assertEquals("2 ", card(sarcasm, R.id.txtsid));

        String love = card(quotes("ymsglove"), R.id.txtquote);
        // A long message is cut so that, with " ...." appended, it is 205 characters long.
        assertEquals(205, love.length());
        assertTrue(love.endsWith(" ...."));
        String life = card(quotes("ylifestatus"), R.id.txtquote);
        // Long messages are also cut by lines. This one stops after its seventh line, "Life is a
        // dream:", and the marker follows on a new line.
        assertEquals("Life is a song:\nsing it.\nLife is a game:\nplay it.\nLife is a challenge:\nmeet it.\nLife is a dream:\n ....", life);
    }

    @Test
    public void emptyTableShowsEmptyDeck() {
        // Offline first, so no sync request can refill the emptied table.
        offline();
        // The helper's handle is closed before the raw delete opens status.db by its path.
        db().close();
        SQLiteDatabase.openDatabase(app.getDatabasePath("status.db").getPath(), null, 0).execSQL("delete from ycoolstatus");
        QuotesActivity quotes = quotes("ycoolstatus");
        // An empty table gives a deck with no child view at all.
        assertEquals(0, quotes.swipeDeck.getChildCount());
    }

    @Test
    public void introOpensOnFirstStartOnlyAndDoneCloses() throws Exception {
        Intent intent = new Intent(app, QuotesActivity.class).putExtra("title", "T").putExtra("table", "ygodstatus");
        launch(QuotesActivity.class, intent);
        // waitFor polls until the activity has stored firstStart as false. Only then is the intro
        // intent expected in the queue.
        waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firstStart", true));
        Intent intro = nextStarted();
        assertEquals(MyIntro.class.getName(), intro.getComponent().getClassName());

        MyIntro myIntro = launch(MyIntro.class, intro);
        ViewPager pager = find(myIntro.getWindow().getDecorView(), ViewPager.class).get(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the last of the 3 slides makes Done show in place of Next.
        pager.setCurrentItem(2);
        idle();
        // get(2) is the third Button in the decor view's tree. The intro bar is built as skip,
        // next, done, so that is Done.
        Button done = find(myIntro.getWindow().getDecorView(), Button.class).get(2);
        assertEquals("Done", done.getText());
        done.performClick();
        assertTrue(myIntro.isFinishing());

        launch(QuotesActivity.class, intent);
        // The sleep and idle give the second launch time to start an intro. firstStart is now
        // false, so none should come.
        Thread.sleep(200);
        idle();
        Intent next = nextStarted();
        // Passes when nothing is queued or when the next intent is not for MyIntro.
        assertFalse(next != null && next.getComponent().getClassName().equals(MyIntro.class.getName()));
    }

    @Test
    public void swipeLeftCountsAViewSwipeRightSavesOnce() {
        QuotesActivity quotes = quotes("ymsgsarcasm");
        SwipeDeck deck = quotes.swipeDeck;
        // A drag of -200 px throws the top card left. The next card then shows sid 2, and sid 3's
        // view count rises to 1.
        swipe(deck, -200);
        assertEquals("2 ", card(quotes, R.id.txtsid));
        Cursor viewed = db().getSingleData(3, "ymsgsarcasm");
        assertEquals(1, viewed.getInt(viewed.getColumnIndex("views")));

        // Swiping right saves sid 2, the card now on top.
        swipe(deck, 200);
        assertEquals("Message Saved In Favourites", toast());
        TestAdapter db = db();
        assertTrue(db.msgsaved(2, "ymsgsarcasm"));
        // A second insertsave for the same sid and table still leaves one saved row, so each
        // message is saved only once.
        db.insertsave(2, "ymsgsarcasm", "again");
        Cursor saved = db.getsavedData();
        assertEquals(1, saved.getCount());

        // A fresh launch for the same table reflects the view counted above and holds 2 cards.
        assertEquals(2, quotes("ymsgsarcasm").swipeDeckAdapter.getCount());
    }

    @Test
    public void cardCopyAndDetail() {
        QuotesActivity quotes = quotes("ymsglove");
        View card = quotes.swipeDeck.getChildAt(0);
        card.findViewById(R.id.llcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the adapter's message 0, the message behind the top
        // card.
        assertEquals(quotes.swipeDeckAdapter.getmsg(0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copied", toast());

        card.findViewById(R.id.lldw).performClick();
        Intent detail = shadowOf(quotes).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries sid 3, the top card of the love deck, and the table under the
        // key "tablename".
        assertEquals(3, detail.getIntExtra("sid", 0));
        assertEquals("ymsglove", detail.getStringExtra("tablename"));
    }
}
