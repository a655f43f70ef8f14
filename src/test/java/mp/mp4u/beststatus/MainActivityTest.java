/*
 * Drives the launcher screen through Robolectric. It checks the toolbar title, the four buttons
 * and the ad in the banner slot. It checks that drawer rows 1 to 4 each start the expected screen
 * or store link and close the drawer, that back asks before leaving, and that each button starts
 * its screen. Every test builds a fresh MainActivity with launch and reads started intents with
 * shadowOf(main).getNextStartedActivity. That call hands each queued intent out once, so the
 * assertions follow the order of the clicks.
 */
package mp.mp4u.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppHarness {

    @Test
    public void launchShowsTitleButtonsDrawerAndRectangleAd() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals("Best Status", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals("English Status", ((Button) main.findViewById(R.id.btn_englishStatus)).getText());
        assertEquals("Hindi Status", ((Button) main.findViewById(R.id.btn_hindiStatus)).getText());
        assertEquals("Favourites", ((Button) main.findViewById(R.id.btn_favourites)).getText());
        assertEquals("My Creations", ((Button) main.findViewById(R.id.btn_myCreations)).getText());
        ViewGroup ads = main.findViewById(R.id.bannerAdContainer);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // The drawer's list holds five rows. Row 0 is not clicked in the next test.
        assertEquals(5, MainActivity.drawer.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void drawerItemsOpenHomeFavouritesAndStorePagesAndClose() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // expected[position - 1] pairs with rows 1 to 4. Rows 1 and 2 are checked by target class
        // name, and rows 3 and 4 by the intent's data URI.
        String[] expected = {MainActivity.class.getName(), FavortieActivity.class.getName(),
                "market://search?q=pub:mp4u", "market://details?id=mp.mp4u.beststatus"};
        for (int position = 1; position <= 4; position++) {
            // Opened without animation (false), so the rows exist once idle() has run.
            MainActivity.drawer.getDrawerLayout().openDrawer(GravityCompat.START, false);
            idle();
            // The row must be laid out, or findViewHolderForAdapterPosition gives null and the
            // click fails.
            MainActivity.drawer.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
            // the drawer slides shut as frames are drawn: draw them
            for (int frame = 0; frame < 60; frame++) {
                // Nothing draws the views here, so computeScroll is called by hand to move the
                // drawer on each frame. 60 frames of 16 ms give it about one second to shut.
                MainActivity.drawer.getDrawerLayout().computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            Intent started = shadowOf(main).getNextStartedActivity();
            // For position 1, expected[0] is MainActivity's class name. For position 3,
            // expected[2] is the publisher search link, read through getDataString.
            assertEquals(expected[position - 1], position <= 2 ? started.getComponent().getClassName() : started.getDataString());
            assertFalse(MainActivity.drawer.isDrawerOpen());
            if (position == 1) {
                // Only the home row is checked for FLAG_ACTIVITY_CLEAR_TOP. The flags must equal
                // it exactly, so any further flag fails the test.
                assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
            }
        }
    }

    @Test
    public void backAsksToExitYesGoesHomeNoStays() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.onBackPressed();
        // getLatestDialog gives the dialog shown most recently, here the one that onBackPressed
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit !!!", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle lets the dismiss posted by the click run before isShowing is read.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // No queued intent shows that choosing No neither navigates away nor starts anything.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes starts an intent with the home category, and the test checks for that.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.btn_englishStatus).performClick();
        // The English button is checked only for its type extra. The Hindi one below is also
        // checked for its target class.
        assertEquals("eng", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        main.findViewById(R.id.btn_hindiStatus).performClick();
        Intent hindi = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), hindi.getComponent().getClassName());
        assertEquals("hindi", hindi.getStringExtra("type"));
        main.findViewById(R.id.btn_favourites).performClick();
        assertEquals(FavortieActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_myCreations).performClick();
        // My Creations asks for the storage write permission and still starts MyCreationActivity.
        // The permission request is read before the intent.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
