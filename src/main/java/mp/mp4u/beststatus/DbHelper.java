/*
 * Builds and holds the app's SQLite message database, kept in the file "status.db". On the first
 * call, createDataBase reads the SQL script from the assets and runs it one statement at a time,
 * all in one transaction, through the helper's own writable connection, which it then closes.
 * openDataBase later opens the same file again for read and write, and close shuts both
 * connections. The helper's version stays 1 and its create and upgrade hooks do nothing, so the
 * tables and rows come only from the script.
 */
package mp.mp4u.beststatus;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's messages database. createDataBase builds it once from the script shipped in the
 * assets; TestAdapter then reads and writes it.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "status.db";
    private static final String DB_SCRIPT = "status.sql";

    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    /**
     * Runs the shipped script when the database does not exist yet; an existing database is left
     * as it is.
     */
    public void createDataBase() throws IOException {
        // Only the file's existence is checked, so once the file is there the script never runs
        // again.
        if (checkDataBase()) {
            return;
        }
        String script;
        try (InputStream in = mContext.getAssets().open(DB_SCRIPT)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and a count that is not positive ends the
            // loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            script = bytes.toString("UTF-8");
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // A statement ends where a semicolon ends a line. Pieces that are only whitespace are
            // skipped: "A;\n\nB;\n" runs "A" and then "\nB;\n".
            for (String statement : script.split(";\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            // Without this mark, endTransaction rolls back everything. An exception from execSQL
            // jumps past the mark, so none of the script is kept.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // This connection is the helper's own. openDataBase opens a separate one on the same
            // file.
            db.close();
        }
    }

    public boolean checkDataBase() {
        return mContext.getDatabasePath(DB_NAME).exists();
    }

    public void openDataBase() throws SQLException {
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // Only openDataBase sets mDataBase, so it stays null if that was never called.
        if (mDataBase != null) {
            mDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
