/*
 * Drives DashboardActivity, the image editor, through a user's actions and checks the results.
 * Font tests follow a font fetch and the round trip through FontsActivity. Colour, size and
 * gradient tests read the values back from the title and image views. Save tests grant the storage
 * permission, find the JPEG on external storage and follow the hand-off to PreviewActivity and
 * MyCreationActivity through the editor's static savefile and captureImage fields.
 */
package mp.mp4u.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class EditorTest extends AppHarness {

    /**
     * Starts the editor the way DetailActivity does, with the message under "gText".
     */
    private DashboardActivity editor(String text) {
        return launch(DashboardActivity.class, new Intent(app, DashboardActivity.class).putExtra("gText", text));
    }

    private static TextView title(DashboardActivity editor) {
        return editor.findViewById(R.id.title);
    }

    private static int background(DashboardActivity editor) {
        // Works only while the image's background is a plain colour; after a gradient is set, the
        // cast throws.
        return ((ColorDrawable) editor.findViewById(R.id.finalimg).getBackground()).getColor();
    }

    private static int createdFrom(View view) {
        // Robolectric records the resource id a drawable was inflated from, so gradients are
        // compared by that id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensWithTheMessageAndItsScriptsFontList() {
        DashboardActivity english = editor("Keep calm");
        assertEquals("Keep calm", title(english).getText().toString());
        assertEquals("Lobster", english.fontNames.get(0));
        // A message in Devanagari switches the static lang to "hindi" and changes the first font
        // offered.
        DashboardActivity hindi = editor("माँ है तो सब कुछ है।");
        assertEquals("hindi", DashboardActivity.lang);
        assertEquals("Lohit Devanagari", hindi.fontNames.get(0));
    }

    @Test
    public void fontTapFetchesTheNextFamilyFromTheProviderOfflineAsksForInternet() throws Exception {
        DashboardActivity editor = editor("Keep calm");
        // The wait ends when the title is visible again after the fetch; by then the progress view
        // must be gone and a typeface set.
        editor.findViewById(R.id.imgfont).performClick();
        waitFor(() -> title(editor).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, title(editor).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.progress).getVisibility());
        assertNotNull(title(editor).getTypeface());

        // With no active network, a tap fetches nothing and only shows the toast.
        offline();
        editor.findViewById(R.id.imgfont).performClick();
        assertEquals("Please turn on Internet", toast());
    }

    @Test
    public void fontListShowsEachFamilyInItsFontAndHandsTheChoiceBack() throws Exception {
        DashboardActivity editor = editor("Keep calm");
        // A long press starts FontsActivity for a result. Its request intent is used to launch a
        // real FontsActivity.
        editor.findViewById(R.id.imgfont).performLongClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        FontsActivity fonts = launch(FontsActivity.class, request);
        RecyclerView list = fonts.findViewById(R.id.my_recycler_view);
        // The cards fill in their sample text later. Once the third card has its text, the first
        // three must read "This is Font 1" to "3" and each must have a typeface.
        waitFor(() -> "This is Font 3".contentEquals(((TextView) list.getChildAt(2).findViewById(R.id.txtTitle)).getText()));
        for (int i = 0; i < 3; i++) {
            TextView card = list.getChildAt(i).findViewById(R.id.txtTitle);
            assertEquals("This is Font " + (i + 1), card.getText().toString());
            assertNotNull(card.getTypeface());
        }

        // Done with no font chosen only shows a toast and returns nothing.
        shadowOf(fonts).clickMenuItem(R.id.action_done);
        assertEquals("Font is not selected", toast());
        // The second card is the chosen family, and the edited demo text comes back with it.
        list.getChildAt(1).performClick();
        ((EditText) fonts.findViewById(R.id.etdemo)).setText("Stay cool");
        shadowOf(fonts).clickMenuItem(R.id.action_done);
        Intent chosen = shadowOf(fonts).getResultIntent();
        assertEquals("Dancing Script", chosen.getStringExtra("sfont"));

        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, chosen);
        // The title text changes as soon as the result arrives; the font is applied later, so the
        // test waits for the title to show again.
        assertEquals("Stay cool", title(editor).getText().toString());
        waitFor(() -> title(editor).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, title(editor).getVisibility());

        // An unknown family name: the wait is for the progress view to disappear, and the title
        // must still end up visible.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("sfont", "No Such Font").putExtra("text", "Stay cool"));
        waitFor(() -> editor.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, title(editor).getVisibility());
    }

    @Test
    public void hindiFontCardsShowTheHindiSample() throws Exception {
        // Set before the launch so that the new FontsActivity sees it.
        DashboardActivity.lang = "hindi";
        FontsActivity fonts = launch(FontsActivity.class, new Intent(app, FontsActivity.class).putExtra("text", "माँ"));
        RecyclerView list = fonts.findViewById(R.id.my_recycler_view);
        TextView second = list.getChildAt(1).findViewById(R.id.txtTitle);
        waitFor(() -> second.getText().length() > 0);
        // With "hindi", card n's sample is the hindifont string followed by n, so the second card
        // ends in " 2".
        assertEquals(app.getString(R.string.hindifont) + " 2", second.getText().toString());
    }

    /** Moves the picker's red bar to full and presses OK. */
    private static void pick(DashboardActivity editor, int dialogId) {
        idle();
        // Every picker is found under the tag "d". Its "id" argument tells which colour it edits:
        // 0 for the background, 1 for the font colour.
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) editor.getFragmentManager().findFragmentByTag("d");
        assertEquals(dialogId, picker.getArguments().getInt("id"));
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        List<SeekBar> bars = find(dialog.getWindow().getDecorView(), SeekBar.class);
        // The last three bars are taken as red, green and blue, so red is third from the end. The
        // background then comes out exactly Color.RED, while the font colour still comes out
        // Color.WHITE.
        bars.get(bars.size() - 3).setProgress(255);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // commitNow removes the old fragment at once, so the next pick finds the new dialog under
        // "d".
        editor.getFragmentManager().beginTransaction().remove(picker).commitNow();
    }

    @Test
    public void backgroundAndFontColours() {
        DashboardActivity editor = editor("Keep calm");
        int[] colours = app.getResources().getIntArray(R.array.mdcolor_2000);
        editor.findViewById(R.id.imgbg).performClick();
        // The first tap moves the background to entry 1 of mdcolor_2000.
        assertEquals(colours[1], background(editor));

        editor.findViewById(R.id.imgbg).performLongClick();
        pick(editor, 0);
        assertEquals(Color.RED, background(editor));

        editor.findViewById(R.id.imgfontcolor).performClick();
        pick(editor, 1);
        assertEquals(Color.WHITE, title(editor).getCurrentTextColor());
    }

    @Test
    public void fontSizeBarStartsAtTheSizeAndSetsIt() {
        DashboardActivity editor = editor("Keep calm");
        editor.findViewById(R.id.imgfontsize).performClick();
        SeekBar bar = editor.findViewById(R.id.seekbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar starts at the text size in pixels, truncated; setting it to 150 makes the size
        // exactly 150 px.
        assertEquals((int) title(editor).getTextSize(), bar.getProgress());
        bar.setProgress(150);
        assertEquals(150f, title(editor).getTextSize(), 0);
    }

    @Test
    public void gradientTapAndGradientGrid() {
        DashboardActivity editor = editor("Keep calm");
        View image = editor.findViewById(R.id.finalimg);
        editor.findViewById(R.id.imggr).performClick();
        // A tap moves to gradients[1]. Choosing grid card 3 later gives gradients[3], so a grid
        // position is used directly as the array index.
        assertEquals(DashboardActivity.gradients[1], createdFrom(image));

        editor.findViewById(R.id.imggr).performLongClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        GradientActivity grid = launch(GradientActivity.class, request);
        ((RecyclerView) grid.findViewById(R.id.my_recycler_view)).getChildAt(3).performClick();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        assertEquals(DashboardActivity.gradients[3], createdFrom(image));
    }

    @Test
    public void helpWalksThroughFiveTargets() {
        DashboardActivity editor = editor("Keep calm");
        editor.findViewById(R.id.imghelp).performClick();
        int[] targets = {R.id.imgfont, R.id.imgbg, R.id.imggr, R.id.imgfontsize, R.id.imgfontcolor};
        for (int id : targets) {
            // Two seconds of looper time lets the next target appear. The newest TapTargetView is
            // the last one found in layout order.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            List<TapTargetView> shown = find(editor.getWindow().getDecorView(), TapTargetView.class);
            TapTargetView tap = shown.get(shown.size() - 1);
            int[] at = new int[2], from = new int[2];
            editor.findViewById(id).getLocationOnScreen(at);
            tap.getLocationOnScreen(from);
            // The target's screen position is made relative to the overlay, and 5 px inward lands
            // inside the target's top-left corner.
            float x = at[0] - from[0] + 5, y = at[1] - from[1] + 5;
            tap.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            tap.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the fifth target, the walkthrough ends with a toast.
        assertTrue(toast().startsWith("Congratulations!"));
    }

    private File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).listFiles();
        // A missing folder counts as empty rather than null, so a count can be checked before the
        // first save.
        return files == null ? new File[0] : files;
    }

    /** Save in the editor, the permission granted: the intent that opens the preview. */
    private Intent save(String text) {
        // With the permission granted in advance, the click saves straight away instead of asking.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashboardActivity editor = editor(text);
        editor.findViewById(R.id.imgsave).performClick();
        // Null when no preview started, which is how a failed save is detected.
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void saveWritesAJpegToTheAppFolderAndOpensPreview() {
        DashboardActivity editor = editor("Keep calm");
        editor.findViewById(R.id.imgsave).performClick();
        // Without the permission, the click only asks for it and writes nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, saved().length);

        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A granted result with request code 1 carries out the save that was put off.
        editor.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, saved().length);
        assertTrue(saved()[0].getName().endsWith(".jpg") && saved()[0].length() > 0);
        assertEquals("Image saved to gallery", toast());
        assertEquals(PreviewActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveOrShareThatCannotWriteItsFileIsNotReportedAsDone() throws Exception {
        PreviewActivity preview = launch(PreviewActivity.class, save("Keep calm"));
        File folder = DashboardActivity.savefile.getParentFile();
        // a file now stands where the app's folder was
        assertTrue(DashboardActivity.savefile.delete() && folder.delete() && folder.createNewFile());
        // With the folder's path taken by a file, insertImage cannot write: sharing starts
        // nothing, and a new save opens no preview and shows the failure toast.
        preview.findViewById(R.id.btnshare).performClick();
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertNull(save("Keep calm"));
        assertEquals("There was an issue saving the image.", toast());
    }

    @Test
    public void previewShowsTheSavedImageAndSharesItByContentUri() {
        PreviewActivity preview = launch(PreviewActivity.class, save("Keep calm"));
        // The preview shows the same bitmap that the save placed in captureImage.
        assertEquals(DashboardActivity.captureImage, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imgpreview)).getDrawable()).getBitmap());
        preview.findViewById(R.id.btnshare).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        // The shared stream must be a content URI rather than a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void myCreationsListsSavedImagesNewestFirstAndOpensOne() {
        MyCreationActivity none = launch(MyCreationActivity.class, new Intent(app, MyCreationActivity.class));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());

        save("First");
        // Moving the first file back 60 s gives the two saves distinct times, so the second save
        // sorts first.
        saved()[0].setLastModified(System.currentTimeMillis() - 60000);
        save("Second");
        File newest = DashboardActivity.savefile;
        MyCreationActivity creations = launch(MyCreationActivity.class, new Intent(app, MyCreationActivity.class));
        RecyclerView grid = creations.findViewById(R.id.my_recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Card 1 is the older image, so opening it replaces savefile; card 0 then brings back the
        // newest.
        grid.getChildAt(1).performClick();
        assertEquals(PreviewActivity.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!DashboardActivity.savefile.equals(newest));
        grid.getChildAt(0).performClick();
        assertEquals(newest, DashboardActivity.savefile);
    }
}
