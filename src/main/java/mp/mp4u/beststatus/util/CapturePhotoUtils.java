/*
 * Saves a bitmap as a JPEG in a folder named after the app-name string at the external storage
 * root, then registers the file with MediaStore. insertImage calls createDirectoryAndSaveFile
 * first and builds the MediaStore row only when a path comes back.
 */
package mp.mp4u.beststatus.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import mp.mp4u.beststatus.AdmobApplication;
import mp.mp4u.beststatus.R;

public class CapturePhotoUtils {

    /**
     * Read once when the class loads, so AdmobApplication's context must be available before this
     * class is first used.
     */
    public static String folderName = AdmobApplication.getContext().getString(R.string.app_name);

    /**
     * Writes the bitmap as a JPEG file, then adds a MediaStore row pointing at it and returns that
     * row's URI as a string; null when the file cannot be written or the row is not added.
     */
    public static final String insertImage(ContentResolver cr, Bitmap source, String title, String description) {

        String savedImagePath = createDirectoryAndSaveFile(source, title);
        if (savedImagePath == null)
            return null;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        // The "_data" column holds the absolute file path, linking the new row to the file written
        // above instead of having the provider create a file.
        values.put("_data", savedImagePath);
        Uri url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return url == null ? null : url.toString();
    }

    private static String createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {
        // For example, an app name of Foo gives <external storage root>/Foo.
        File direct = new File(Environment.getExternalStorageDirectory() + File.separator + folderName);

        if (!direct.exists()) {
            direct.mkdirs();
        }

        File file = new File(direct, fileName + ".jpg");

        // An existing file with the same title is removed first, so saving under one title twice
        // replaces the earlier image.
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream even when compress throws; quality 100 is the
        // highest JPEG setting.
        try (FileOutputStream out = new FileOutputStream(file)) {
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Any write failure yields null, which insertImage passes on as its own null result.
            return null;
        }
        return file.getAbsolutePath();
    }
}
