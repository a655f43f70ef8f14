/*
 * Stand-in for the fonts provider of Google Play services (a host that this machine lacks):
 * it serves the font files in stubs/fonts, one family a file named after it. The start command
 * and the tests register it as Google Play services: package com.google.android.gms, authority
 * com.google.android.gms.fonts, signed with that package's own certificate (no certificate of its
 * own). See README, "Stand-ins".
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class FontsProvider extends ContentProvider {
    private static final File FONTS = new File("stubs/fonts");

    private static File[] fonts() {
        File[] files = FONTS.listFiles();
        Arrays.sort(files);
        return files;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The query is a family name: its file's index, or "not found". */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX,
                Columns.VARIATION_SETTINGS, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE});
        File[] fonts = fonts();
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].getName().replaceFirst("\\.[^.]*$", "").equals(selectionArgs[0])) {
                cursor.addRow(new Object[]{i, i, 0, null, 400, 0, Columns.RESULT_CODE_OK});
                return cursor;
            }
        }
        cursor.addRow(new Object[]{0, 0, 0, null, 400, 0, Columns.RESULT_CODE_FONT_NOT_FOUND});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fonts()[(int) ContentUris.parseId(uri)], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
