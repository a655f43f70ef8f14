/*
 * Lets the user style a line of text received in the launching intent and save it as a JPEG image.
 * The text sits in title inside the finalimg layout. A tap on a toolbar icon changes one property:
 * next font, next background colour, next gradient, the size bar, or the colour picker. A long
 * press opens the colour picker or the FontsActivity and GradientActivity pickers, whose results
 * arrive in onActivityResult. Fonts load asynchronously from the Google Play Services font
 * provider on a lazily started thread that onDestroy stops. Saving checks the storage permission,
 * renders finalimg, writes the file, has the media scanner index it and opens PreviewActivity.
 */
package mp.mp4u.beststatus;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import mp.mp4u.beststatus.util.CapturePhotoUtils;

/**
 * Acts as the single click listener for every toolbar icon and for finalimg, and as the listener
 * of the colour picker dialogs. onClick dispatches on view id and onColorSelected dispatches on
 * dialog id.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener, ColorPickerDialogFragment.ColorPickerDialogListener {

    ImageView imgsave, imgfont, imgbg, imgfontsize, imgfontcolor, imghelp, imgback, imggr;
    /**
     * Drawable ids that a tap on imggr steps through in array order, wrapping back to the start
     * after the last entry.
     */
    public static int[] gradients = {
            R.drawable.gr_blueblack,
            R.drawable.gr_redblack,
            R.drawable.gr_redblack2,
            R.drawable.gr_blueblue,
            R.drawable.gr_redblue,
            R.drawable.gr_greenblack,
            R.drawable.gr_darkyellow,
            R.drawable.gr_deepspace2,
            R.drawable.gr_fb,
            R.drawable.gr_greenblack,
            R.drawable.gr_greenyellow,
            R.drawable.gr_redred,
            R.drawable.gr_instagram,
            R.drawable.gr_midnightcity,
            R.drawable.gr_clouds,
            R.drawable.gr_redblue2,
            R.drawable.gr_redblueblack,
            R.drawable.gr_redgrey,
            R.drawable.gr_redyellow2,
            R.drawable.gr_shadownight2,
            R.drawable.gr_blackblue,
            R.drawable.gr_clearsky,
            R.drawable.gr_darkskies,
            R.drawable.gr_silver2,
            R.drawable.gr_skyline,
            R.drawable.gr_violet,
            R.drawable.gr_violetblack,
            R.drawable.gr_yellowred,
            R.drawable.gr_zinc,
            R.drawable.gr_blackblue2,
            R.drawable.gr_greenblack,
            R.drawable.gr_bluewhite,
            R.drawable.gr_clouds2,
            R.drawable.gr_clearsky2,
            R.drawable.gr_greenyellow2,
            R.drawable.gr_blueblue,
            R.drawable.gr_darkskies2,
            R.drawable.gr_fb2,
            R.drawable.gr_greenyellow3,
            R.drawable.gr_greenblack3,
            R.drawable.gr_hydrogen,
            R.drawable.gr_midnightcity2,
            R.drawable.gr_pink,
            R.drawable.gr_greenblue,
            R.drawable.gr_instagram2,
            R.drawable.gr_redwhite,
            R.drawable.gr_shadownight,
            R.drawable.gr_bluewhite2,
            R.drawable.gr_deepspace,
            R.drawable.gr_greenblack2,
            R.drawable.gr_hydrogen2,
            R.drawable.gr_silver,
            R.drawable.gr_violet2,
            R.drawable.gr_zinc2,
            R.drawable.gr_skyline2,
            R.drawable.gr_yellowblack,
            R.drawable.gr_subu,
            R.drawable.gr_violetblack2,
            R.drawable.gr_pink2,
            R.drawable.gr_redwhite2,
            R.drawable.gr_redyellow,
            R.drawable.gr_silverblack,
            R.drawable.gr_subu2

    };

    TextView title;
    ArrayList<String> fontNames;
    private AdmobApplication admobApplication;

    ProgressBar progress;
    SeekBar seekbar;
    RelativeLayout finalimg;

    /**
     * Colour values loaded from R.array.mdcolor_2000 in onCreate. A tap on imgbg walks this array
     * using bgColorIndex.
     */
    int[] matColors;
    /**
     * Set by saveBitMap to the JPEG just written, just before PreviewActivity starts. It is null
     * until a save in this process succeeds.
     */
    public static File savefile;
    Toast toast;
    /**
     * Bitmap of the last rendering made by saveBitMap. It is assigned before the file write, so it
     * changes even when writing then fails.
     */
    public static Bitmap captureImage;
    /**
     * Set in onCreate from the incoming text: "hindi" when isProbablyHindi finds a matching code
     * point, otherwise "english".
     */
    public static String lang = "english";
    private RelativeLayout bannerAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_dashboard);

                // Below API 16 the window flag hides the status bar. Later versions use the decor
                // view's system UI flag instead, and onResume adds the window flag again.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {

                    View decorView = getWindow().getDecorView();
                    // Hide the status bar.
                    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
                    decorView.setSystemUiVisibility(uiOptions);
                }

        imgsave = findViewById(R.id.imgsave);
        imgfont = findViewById(R.id.imgfont);
        imgbg = findViewById(R.id.imgbg);
        imgfontsize = findViewById(R.id.imgfontsize);
        imgfontcolor = findViewById(R.id.imgfontcolor);
        imghelp =
                findViewById(R.id.imghelp);
        imgback = findViewById(R.id.imgback);
        imggr = findViewById(R.id.imggr);
        finalimg = findViewById(R.id.finalimg);
        title = findViewById(R.id.title);
        progress = findViewById(R.id.progress);
        seekbar = findViewById(R.id.seekbar);
        // The bar's progress is used directly as a text size in pixels, so the bar covers 0 to 180
        // px.
        seekbar.setMax(180);

        matColors = getApplicationContext().getResources().getIntArray(R.array.mdcolor_2000);


        Intent i = getIntent();
        // The launching intent must carry gText. A null string would make isProbablyHindi throw
        // when it reads the length.
        String s = i.getStringExtra("gText");

        if (isProbablyHindi(s)) {
            lang = "hindi";
        } else {
            lang = "english";
        }

        title.setText(s);


        // The list of font names that the imgfont tap fetches one at a time by fontIndex through
        // changefont.
        this.fontNames = FontsActivity.getFontArrayOnline(this);


        imgfont.setOnClickListener(this);
        imgbg.setOnClickListener(this);
        imggr.setOnClickListener(this);
        imgsave.setOnClickListener(this);
        imgfontcolor.setOnClickListener(this);
        imgback.setOnClickListener(this);
        imgfontsize.setOnClickListener(this);
        finalimg.setOnClickListener(this);
        imghelp.setOnClickListener(this);


        // Opens FontsActivity with the current text under request code 1, and onActivityResult
        // applies the returned font and text. Without a network only a toast is shown, since fonts
        // come from the online provider.
        imgfont.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clear();
                if (isInternetOn()) {
                    String text = title.getText().toString();

                    Intent i = new Intent(DashboardActivity.this, FontsActivity.class);
                    i.putExtra("text", text);
                    startActivityForResult(i, 1);
                } else {
                    showToast("Please turn on Internet");
                }

                // Consumed, so the plain click handler does not also apply a random font.
                return true;
            }
        });

        // Opens the picker with id 0, starting on the last colour picked there (black at first).
        // onColorSelected then paints finalimg and stores the choice.
        imgbg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clear();
                colorChangeDiaLog(0, DashboardActivity.this.backgroundColor);

                // Consumed, so onClick does not also paint a random background under the picker.
                return true;
            }
        });

        // Opens GradientActivity under request code 2. The chosen drawable id comes back through
        // onActivityResult.
        imggr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clear();
                Intent i = new Intent(DashboardActivity.this, GradientActivity.class);
                startActivityForResult(i, 2);
                // Consumed, so onClick does not also step gradientIndex before GradientActivity opens.
                return true;

            }
        });

    }

    /**
     * Highlights five toolbar icons one after another with TapTargetSequence, with ids 1 to 5 in
     * the order listed. Finishing the walk shows a toast. Cancelling it opens an alert dialog and
     * then highlights that dialog's positive button.
     */
    private void helpsequence() {

        // Sequence example
        new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(findViewById(R.id.imgfont), "Change Fonts", "Click to select random Font.\nLong press to open all Fonts.")
                                // All options below are optional
                                .dimColor(android.R.color.black)                    // Specify a color for the dark background
                                .outerCircleColor(R.color.md_yellow_A700)      // Specify a color for the outer circle
                                .targetCircleColor(android.R.color.black)   // Specify a color for the target circle
                                .transparentTarget(true)                   // Specify whether the target is transparent (displays the content underneath)
                                .textColor(android.R.color.black)            // Specify a color for both the title and description text
                                .id(1),


                        TapTarget.forView(findViewById(R.id.imgbg), "Background color", "Click to select random color.\nLong press to customize color.")
                                .id(2),

                        TapTarget.forView(findViewById(R.id.imggr), "Gradient color", "Click to select random gradient.\nLong press to open all Gradients.")
                                .dimColor(android.R.color.background_dark)                    // Specify a color for the dark background
                                .outerCircleColor(R.color.md_yellow_A700)      // Specify a color for the outer circle
                                .targetCircleColor(android.R.color.black)   // Specify a color for the target circle
                                .transparentTarget(true)                   // Specify whether the target is transparent (displays the content underneath)
                                .textColor(android.R.color.black)            // Specify a color for both the title and description text
                                .id(3),

                        TapTarget.forView(findViewById(R.id.imgfontsize), "Font Size", "Change font size here").id(4)
                                .dimColor(android.R.color.black)                    // Specify a color for the dark background
                                .outerCircleColor(R.color.md_yellow_A700)      // Specify a color for the outer circle
                                .targetCircleColor(android.R.color.black)   // Specify a color for the target circle
                                .transparentTarget(true)                   // Specify whether the target is transparent (displays the content underneath)
                                .textColor(android.R.color.black)            // Specify a color for both the title and description text
                                ,

                        TapTarget.forView(findViewById(R.id.imgfontcolor), "Font Color", "Customize font color").id(5)

                )

                .listener(new TapTargetSequence.Listener() {
                    // This listener will tell us when interesting(tm) events happen in regards
                    // to the sequence
                    @Override
                    public void onSequenceFinish() {
                        showToast("Congratulations! You're ready to roll now!\")");
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {

                        final AlertDialog dialog = new AlertDialog.Builder(DashboardActivity.this)
                                .setTitle("Uh oh")
                                .setMessage("You canceled the sequence")
                                .setPositiveButton("Oops", null).show();
                        // The target is not cancelable, so the user has to tap the highlighted
                        // button. The click handler then closes the dialog.
                        TapTargetView.showFor(dialog,
                                TapTarget.forView(dialog.getButton(DialogInterface.BUTTON_POSITIVE), "Uh oh!", "You canceled the sequence at step " + "")
                                        .cancelable(false)
                                        .tintTarget(false), new TapTargetView.Listener() {
                                    @Override
                                    public void onTargetClick(TapTargetView view) {
                                        super.onTargetClick(view);
                                        dialog.dismiss();
                                    }
                                });
                    }
                }).start();
    }


    /**
     * Shows the size bar starting at the title's current pixel size, truncated to an int. A size
     * above 180 px shows as the bar's maximum. Each move sets the title to the progress value in
     * pixels; for example, dragging to 64 gives a 64 px title. The listener is replaced on every
     * call.
     */
    private void intializeseekbar() {//initialize seekbar to set size


        seekbar.setVisibility(View.VISIBLE);
        seekbar.setProgress((int) title.getTextSize());
        Log.d("TAG", "Size is " + title.getTextSize());
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("TAG", "Size set to " + progress);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);// set text size
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Called before every toolbar action, so the size bar stays visible only while imgfontsize is
     * the last icon tapped.
     */
    public void clear() {
        seekbar.setVisibility(View.GONE);//clear seekbar
    }

    /**
     * The id comes back as dialogId in onColorSelected, and color is the colour the picker opens
     * on. The fragment is shown through the platform fragment manager under the tag "d".
     */
    public void colorChangeDiaLog(int id, int color) {

        ColorPickerDialogFragment colorPickerDialog = ColorPickerDialogFragment.newInstance(id, null,
                null,
                color,
                true);
        colorPickerDialog.setStyle(ColorPickerDialogFragment.STYLE_NORMAL, R.style.LightPickerDialogTheme);

        colorPickerDialog.show(getFragmentManager(), "d");


    }

    @Override
    public void onColorSelected(int dialogId, int color) {

        Log.d("TAG", "Color selected is " + color);

        // The id passed to colorChangeDiaLog comes back as dialogId. 0 means the background picker
        // opened by a long press on imgbg, and 1 means the font colour picker. Other ids are ignored.
        if (dialogId == 0) {
            finalimg.setBackgroundColor(color);
            this.backgroundColor = color;
        } else if (dialogId == 1) {
            title.setTextColor(color);
        }
    }


    /**
     * Returns without doing anything when the storage permission is missing. In that case
     * isStoragePermissionGranted has already asked for it, and onRequestPermissionsResult calls
     * back here after a grant. If the folder named by CapturePhotoUtils.folderName under external
     * storage is absent and cannot be created, the save stops with only a log line.
     */
    private void saveBitMap(Context context, View drawView) {
        //create a file to write bitmap data
        if (isStoragePermissionGranted()) {
            File f = new File(Environment.getExternalStorageDirectory()
                    + File.separator + CapturePhotoUtils.folderName);

            if (!f.exists() && !f.mkdirs()) {
                Log.i("ATG", "Can't create directory to save the image");
            } else {
                showToast("Saving Image");

                // The name is the current time in milliseconds plus .jpg, so saves made in
                // different milliseconds get different files.
                f = new File(f.getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                Bitmap bitmap = getBitmapFromView(drawView);
                captureImage = bitmap;
                try {
                    f.createNewFile();
                    try (FileOutputStream bos = new FileOutputStream(f)) {
                        // Quality 100 is the highest JPEG setting. Try-with-resources closes the
                        // stream even when compress or flush throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                        bos.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    Log.i("TAG", "There was an issue saving the image.");
                    showToast("There was an issue saving the image.");
                    // A failed write stops here. The gallery is not scanned, savefile keeps its
                    // previous value and PreviewActivity does not open.
                    return;
                }
                // Asks the media scanner to index the new file so gallery apps can list it. The
                // completion callback is empty.
                scanGallery(context, f.getAbsolutePath());
                savefile = f.getAbsoluteFile();

                showToast("Image saved to gallery");

                startActivity(new Intent(DashboardActivity.this, PreviewActivity.class));
            }
        }
    }


    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because Bitmap.createBitmap rejects a zero width or height. The background
     * drawable is painted first, or plain white when there is none, and then view.draw paints the
     * view on top.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(false);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Any exception from the scan request is only printed, so the save still goes on to set
     * savefile and open the preview.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On API 23 and later this returns true only when the write permission is held. Otherwise it
     * starts the request with code 1 and returns false, leaving the save to
     * onRequestPermissionsResult. Below API 23 the permission is granted at install time, so it
     * returns true.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues", "Permission is granted");
                return true;
            } else {

                Log.v("ContentValues", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("ContentValues", "Permission is granted");
            showToast("Press Save button again");
            return true;
        }
    }

    /**
     * Retries saving finalimg whenever the first result is a grant, whatever the request code. A
     * denial, or an empty result as when the request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("ContentValues", "Permission: " + permissions[0] + "was " + grantResults[0]);
            //resume tasks needing this permission
            saveBitMap(getApplicationContext(), finalimg);
        }
    }

    /**
     * Cancels the previous toast first, so quick successive messages replace one another instead
     * of queuing. For example, the two "Saving Image" calls on a save tap show as one toast.
     */
    public void showToast(String text) {

        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the full-screen window flag again 1.5 seconds after each resume. The Handler is
        // bound to the main looper, so the runnable runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }, 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from FontsActivity, which returns the font name in sfont and the
        // edited text in text. The text is set first, then changefont hides the title while the
        // font loads.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

             String s = data.getStringExtra("sfont");
             String t = data.getStringExtra("text");

             title.setText(t);
             changefont(s);
            Log.d("TAG", "Font returned is " + s);
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            // A missing extra gives 0, and setBackgroundResource(0) removes the background from
            // finalimg.
            int selectedgr = data.getIntExtra("gradient",0);

            finalimg.setBackgroundResource(selectedgr);

            Log.d("TAG", "Gradient returned is " + selectedgr);

        }
    }

    /**
     * Requests the named font from the Google Play Services font provider, verified against the
     * certificates in R.array.com_google_android_gms_fonts_certs. The fetch is processed on the
     * handler from getHandlerThreadHandler, and the outcome arrives through the callback below.
     */
    private void changefont(String name) {

        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                name,
                R.array.com_google_android_gms_fonts_certs);

        FontsContractCompat.FontRequestCallback fontRequestCallback =
                new FontsContractCompat.FontRequestCallback(){

                    @Override
                    public void onTypefaceRetrieved(Typeface typeface) {
                        title.setTypeface(typeface);
                        title.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTypefaceRequestFailed(int reason) {
                        title.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);

                    }
                };

        // The title stays hidden and the spinner shows until a callback runs. On failure the title
        // shows again in its current font.
        title.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        FontsContractCompat.requestFont(getApplicationContext(), fontRequest, fontRequestCallback, getHandlerThreadHandler());

    }

    /**
     * Created on the first font request and reused by later ones, so all fetches share one "fonts"
     * thread until onDestroy quits it.
     */
    private Handler mHandler;

    /**
     * Starts the HandlerThread before reading its looper, because getLooper returns a looper only
     * once the thread is running.
     */
    private Handler getHandlerThreadHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    @Override
    protected void onDestroy() {
        // The "fonts" thread ends with the activity.
        if (mHandler != null) {
            mHandler.getLooper().quitSafely();
        }
        super.onDestroy();
    }

    /**
     * Looks up an integer array resource named "mdcolor_" plus type at run time; for example, type
     * "500" looks for mdcolor_500. When no such array exists, getIdentifier returns 0 and the
     * method returns black. Otherwise it picks an entry at random: with 10 colours and
     * Math.random() giving 0.73, the index is 7. Black is also the fallback for an entry that is
     * not a colour. The TypedArray is recycled after the read.
     */
    private int getMatColor(String type) {

        int returnColor = Color.BLACK;
        int arrayId = getApplicationContext().getResources().getIdentifier("mdcolor_" + type, "array", getApplicationContext().getPackageName());

        if (arrayId != 0) {
            TypedArray colors = getApplicationContext().getResources().obtainTypedArray(arrayId);
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.BLACK);
            colors.recycle();
        }
        return returnColor;
    }

    /**
     * Next positions in fontNames, matColors and gradients for the tap handlers. Each starts at 1,
     * so the first pass begins at the second entry and the first entry comes only after a wrap.
     */
    int fontIndex = 1;
    int bgColorIndex = 1;
    int fontColorCount = 1;
    int gradientIndex = 1;
    /**
     * Last colour chosen in the background picker, which the next long press opens on. The tap
     * cycles for colours and gradients do not change it.
     */
    int backgroundColor = Color.BLACK;

    @Override
    public void onClick(View v) {
        clear();
        // Each case handles one icon. The finalimg case only hides the size bar, so tapping the
        // image dismisses the bar.
        switch (v.getId()) {
            case R.id.finalimg:
                clear();
                break;
            case R.id.imgfont:

                try {
                    if (isInternetOn()) {
                        // With five names the taps use indices 1, 2, 3, 4, then 0, then 1 again. A
                        // null or empty font list makes this line throw, and the catch below turns
                        // that into a toast.
                        changefont(fontNames.get(fontIndex));

                        fontIndex++;

                        if (fontIndex == fontNames.size()) {
                            fontIndex = 0;
                        }
                    } else {
                        showToast("Please turn on Internet");
                    }
                } catch (Exception e) {

                    Log.e("TAG", "Error is " + e.getMessage());
                    Toast.makeText(getApplicationContext(), "Error in setting font", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.imgbg:

                // Uses the same wrap rule as fonts: with N colours the order is index 1 up to N-1,
                // then 0, then round again.
                finalimg.setBackgroundColor(this.matColors[bgColorIndex]);
                bgColorIndex++;

                if (bgColorIndex == matColors.length) {
                    bgColorIndex = 0;
                }

                break;
            case R.id.imgfontcolor:
                // Opens the picker with id 1, starting on the title's current text colour.
                // onColorSelected applies the choice to the title.
                colorChangeDiaLog(1, title.getCurrentTextColor());
                fontColorCount++;
                break;
            case R.id.imgfontsize:
                intializeseekbar();
                break;
            case R.id.imggr:

                // With G drawables the order is index 1 up to G-1, then 0. A tap on imggr replaces
                // any colour set from imgbg, and a tap on imgbg replaces any gradient.
                finalimg.setBackgroundResource(gradients[gradientIndex]);
                gradientIndex++;

                if (gradientIndex == gradients.length) {
                    gradientIndex = 0;
                }

                break;
            case R.id.imgsave:

                // When the permission is held, saveBitMap shows its own "Saving Image" toast,
                // which replaces this one through showToast.
                showToast("Saving Image");
                saveBitMap(getApplicationContext(), finalimg);

                break;
            case R.id.imghelp:

                helpsequence();
                break;
            case R.id.imgback:
                onBackPressed();
                break;
        }
    }

    /**
     * Required by the colour picker listener interface. Dismissing a picker without choosing
     * leaves everything unchanged.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Returns true as soon as any code point falls between U+0900 and U+0960, inside the
     * Devanagari block. It steps by Character.charCount, so a surrogate pair is read as one code
     * point. "Hello" returns false, empty text returns false, and null throws.
     */
    public static boolean isProbablyHindi(String text) {
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if (c >= 0x0900 && c <= 0x0960)
                return true;
            i += Character.charCount(c);
        }
        return false;
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo returns null when no network is active, which counts as offline. It
     * tests the connection state, not whether the font provider can be reached.
     */
    public boolean isInternetOn() {

        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected)
            return true;
        else
            return false;
    }


}
