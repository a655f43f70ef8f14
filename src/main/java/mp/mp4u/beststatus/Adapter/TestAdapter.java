/*
 * Wraps DbHelper for the app's SQLite data. createDatabase and open prepare the database, and the
 * query and update methods then run raw SQL on the handle stored in mDb. Table names are embedded
 * through quoteIdentifier, text values are bound as parameters, and integer ids are concatenated
 * directly. Every returned cursor is already positioned on its first row and is left open for the
 * caller. The views column drives the least-viewed selection in getTestData and is raised by
 * increaseView. The savedmsgs table holds favourites keyed by sid and table name, managed by
 * insertsave, msgsaved and removesave.
 */
package mp.mp4u.beststatus.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import mp.mp4u.beststatus.DbHelper;

public class TestAdapter {
    protected static final String TAG = "DataAdapter";

    private final Context mContext;
    /**
     * Null until open() succeeds; every query method reads it, so open must run first.
     */
    private SQLiteDatabase mDb;
    private DbHelper mDbHelper;
    /**
     * The last toast shown by showMessgae, kept so the next message can cancel it.
     */
    Toast toast;

    public TestAdapter(Context context)
    {
        this.mContext = context;
        mDbHelper = new DbHelper(mContext);
    }

    public TestAdapter createDatabase() throws SQLException
    {
        try
        {
            mDbHelper.createDataBase();
        }
        catch (IOException mIOException)
        {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            // An IOException is rethrown as an Error rather than an SQLException, so handlers that
            // catch Exception will not catch it.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public TestAdapter open() throws SQLException
    {
        try
        {
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "open >>" + mSQLException.toString());
            // On failure, checkDataBase runs before the exception is passed on, and mDb keeps its
            // previous value.
            mDbHelper.checkDataBase();
            throw mSQLException;
        }
        return this;
    }

    public void close()
    {
        mDbHelper.close();
    }

    public Cursor getTestData(String tablename)
    {
        try
        {
            // The first query finds the lowest views value, and the second returns every row with
            // that value, newest sid first. Example: views 0, 0 and 3 give minview 0 and two rows.
            String sql = "SELECT MIN(views) FROM "+quoteIdentifier(tablename);
            Cursor mCur = mDb.rawQuery(sql, null);
            if (mCur != null)
            {
                mCur.moveToFirst();
                int minview = mCur.getInt(mCur.getColumnIndex("MIN(views)"));
                Log.d(TAG,"Minimum views "+minview);
                mCur.close();
                mCur = mDb.rawQuery("select * from "+quoteIdentifier(tablename)+" where views="+minview+" Order by sid desc", null);
            }
            if (mCur != null)
            {
                // A fresh cursor sits before its first row, so one moveToNext lands on the first
                // result.
                mCur.moveToNext();
                Log.d("TAG","INSIDE ");
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            // On SQL failure the caller gets null instead of a cursor, along with a long toast.
            Toast.makeText(mContext,"Fatal Error - Please uninstall the app and install it again.",Toast.LENGTH_LONG).show();
            return null;
        }
    }

    public Cursor getSingleData(int id,String tablename)
    {
        try
        {
            // If no row has this sid, moveToFirst returns false and the empty cursor is still
            // returned.
            String sql = "select * from "+quoteIdentifier(tablename)+" where sid="+id+";";
            Cursor mCur = mDb.rawQuery(sql, null);
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            showMessgae("Load Error. Please try again.");
            return null;
        }
    }

    /**
     * Returns the highest sid, or 0 for an empty table. An SQLException is also turned into 0.
     */
    public int getLastId(String tablename)
    {
        try
        {
            String sql = "SELECT sid FROM "+quoteIdentifier(tablename)+" Order by sid desc LIMIT 1;";
            Cursor mCur = mDb.rawQuery(sql, null);
            int sid = mCur.moveToFirst() ? mCur.getInt(mCur.getColumnIndex("sid")) : 0;
            mCur.close();
            return sid;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            Toast.makeText(mContext,"Fatal Error - Please uninstall the app and install it again.",Toast.LENGTH_LONG).show();
            return 0;
        }
    }


    public boolean msgsaved(int id,String table)
    {
        try
        {
            // Only the table name is bound. A favourite counts as saved when at least one row
            // matches both sid and table.
            String sql = "select * from savedmsgs where sid="+id+" AND tablename = ?;";
            Cursor mCur = mDb.rawQuery(sql, new String[]{table});

            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            boolean yes = mCur.getCount() > 0;
            mCur.close();
            return yes;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            // Unlike the cursor queries, this method rethrows failures instead of reporting them
            // with a toast.
            throw mSQLException;
        }
    }

    public  Cursor getsavedData()
    {
        try
        {
            String sql = "select * from savedmsgs";
            Cursor mCur = mDb.rawQuery(sql, null);
            if (mCur != null)
            {
                // Returns every favourite row across all tables, already on the first row.
                mCur.moveToNext();
                Log.d("TAG","INSIDE ");
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            Toast.makeText(mContext,"Fatal Error - Please uninstall the app and install it again.",Toast.LENGTH_LONG).show();
            return null;
        }
    }

    public String increaseView(int id,String tablename)
    {
        try
        {
            // Each call adds one to the row's views, which takes it out of getTestData's
            // least-viewed set until the other rows reach its count.
            String sql = "Update "+quoteIdentifier(tablename)+" set views = views + 1 where sid="+id+";";
            mDb.execSQL(sql);
            Log.d(TAG,"Increased view of sid "+id);
            // The returned string is a fixed value and carries no result of the update.
            return "ABC";
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Increase Views >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void insertsave(int id,String tablename,String msg)
    {
        try
        {
            String sql = "insert into savedmsgs (sid,tablename,msg) VALUES ("+id+", ?, ?);";
            mDb.execSQL(sql, new Object[]{tablename, msg});
            Log.d(TAG,"Saved sid no "+id+" and table "+tablename);
            showMessgae("Message Saved In Favourites");
        }
        catch (SQLiteConstraintException mSQLException) {
            Log.e(TAG, "Unique Excpetion Save >>" + mSQLException.toString());
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Set Save >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void updatesave(int id)
    {
        try
        {
            // Writes to the fixed msgs table, while insertsave writes to savedmsgs.
            String sql = "update msgs set saved='Y' where sid="+id+";";
            mDb.execSQL(sql);
            Log.d(TAG,"Saved sid no "+id);
            showMessgae("Message Saved In Favourites");
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Set Save >>" + mSQLException.toString());
            throw mSQLException;
        }
    }


    public void insert(int id,String msg,String table)
    {
        try
        {
            try{
                    // Table names cannot be bound as parameters, so the name is quoted while the
                    // message is bound.
                    String sql = "INSERT INTO "+quoteIdentifier(table)+" (sid,msg) VALUES ("+id+", ?);";
                    mDb.execSQL(sql, new Object[]{msg});
                    Log.d(TAG,"Inserted sid no "+id);
                } catch (SQLException mSQLException) {
                    // failed inserts are ignored
                }

        }
        catch (SQLException mSQLException)
        {

            Log.e(TAG, "Inserting Row >>" + mSQLException.toString());
        }
    }


    public Cursor getRandomData(String table)
    {
        try
        {
            // ORDER BY RANDOM() with LIMIT 1 picks one row at random from the whole table; an
            // empty table yields an empty cursor.
            String sql = "select * from "+quoteIdentifier(table)+" Order by RANDOM() LIMIT 1;";
            Cursor mCur = mDb.rawQuery(sql, null);
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            Log.d(TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }


    public void removesave(int id,String table)
    {
        try
        {
            String sql = "delete from savedmsgs where sid = "+id+" AND tablename = ?";
            // execSQL reports no row count, so the discard toast appears whether or not a matching
            // favourite existed.
            mDb.execSQL(sql, new Object[]{table});
            Log.d(TAG,"Removed sid no "+id+ " And table "+table);
            showMessgae("Message Discarded From Favourites");
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "Remove Save >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    private static String quoteIdentifier(String name)
    {
        // Doubles every embedded double quote and wraps the result in quotes, so a name like a"b
        // becomes "a""b" and stays one identifier.
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public void showMessgae(String message)
    {
        // Cancelling the previous toast makes quick successive messages replace each other instead
        // of queuing up.
        if(toast != null)
            toast.cancel();

        toast =  Toast.makeText(mContext ,message,Toast.LENGTH_SHORT);
        toast.show();
    }

}
