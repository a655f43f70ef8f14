/*
 * Works the favourites deck and the detail screen against the database built from the shipped
 * script. One test saves two messages from different tables. It then checks that each card, taken
 * from the top in the order saved, opens the detail screen with its own table and row id, and that
 * swiping away both cards empties the deck. The other opens one long message and checks the
 * favourite toggle, copy, share and the hand-off to the editor.
 */
package mp.mp4u.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.daprlabs.aaron.swipedeck.SwipeDeck;

import mp.mp4u.beststatus.Adapter.TestAdapter;

import org.junit.Test;

public class FavouritesDetailTest extends AppHarness {

    @Test
    public void favouritesDeckHoldsEverySavedMessageWithItsOwnTable() {
        SwipeDeck empty = launch(FavortieActivity.class, new Intent(app, FavortieActivity.class)).swipeDeck;
        // Before anything is saved, the deck has no cards.
        assertEquals(0, empty.getChildCount());

        // createDatabase and open are chained here, so each one returns the adapter.
        TestAdapter db = new TestAdapter(app).createDatabase().open();
        db.insertsave(2, "ymsgsarcasm", "Sure, I would love to help. Right after I finish ignoring you.");
        db.insertsave(1, "zlovestatus", "तुम मेरी हर दुआ में शामिल हो।");
        FavortieActivity favourites = launch(FavortieActivity.class, new Intent(app, FavortieActivity.class));
        String[] tables = {"ymsgsarcasm", "zlovestatus"};
        int[] sids = {2, 1};
        for (int card = 0; card < 2; card++) {
            // The top card is always child 0. A click on its lldw view starts DetailActivity for
            // that card.
            favourites.swipeDeck.getChildAt(0).findViewById(R.id.lldw).performClick();
            Intent detail = shadowOf(favourites).getNextStartedActivity();
            assertEquals(tables[card], detail.getStringExtra("tablename"));
            assertEquals(sids[card], detail.getIntExtra("sid", 0));
            // A 200 px drag to the right removes the top card, so the next pass sees the next
            // saved row.
            swipe(favourites.swipeDeck, 200);
        }
        assertEquals(0, favourites.swipeDeck.getChildCount());
    }

    @Test
    public void detailShowsWholeMessageTogglesFavouriteCopiesSharesAndMakesImage() {
        // Row 3 of "ymsglove" comes from the shipped data. Its text is longer than 200 characters,
        // which shows the detail screen holds the whole message.
        DetailActivity detail = launch(DetailActivity.class, new Intent(app, DetailActivity.class).putExtra("sid", 3).putExtra("tablename", "ymsglove"));
        String message = ((TextView) detail.findViewById(R.id.txtquote)).getText().toString();
        assertTrue(message.length() > 200 && message.endsWith("when you are in it."));
        Button favourite = detail.findViewById(R.id.btnfav);
        TestAdapter db = new TestAdapter(app).createDatabase().open();

        // Each click flips the stored state, which is checked through a second adapter on the same
        // file; each flip shows its own toast.
        favourite.performClick();
        assertTrue(db.msgsaved(3, "ymsglove"));
        assertEquals("Message Saved In Favourites", toast());
        favourite.performClick();
        assertFalse(db.msgsaved(3, "ymsglove"));
        assertEquals("Message Discarded From Favourites", toast());

        detail.findViewById(R.id.btncopy).performClick();
        // The clipboard must hold exactly the displayed text.
        assertEquals(message, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copied", toast());

        detail.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The send intent sits inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btnimage).performClick();
        Intent editor = shadowOf(detail).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the same text under "gText".
        assertEquals(message, editor.getStringExtra("gText"));
    }
}
