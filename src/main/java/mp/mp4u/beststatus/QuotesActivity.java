/*
 * Shows one table's messages as a swipe deck read from a local database and pulls newer messages
 * from a server. onCreate opens TestAdapter, reads the rows for the "table" extra and feeds them
 * to SwipeDeckAdapter. A left swipe counts a view and a right swipe saves the message. When
 * online, sync asks the server for rows after the last stored sid, and showList parses the reply,
 * inserts each row and shows a toast.
 */
package mp.mp4u.beststatus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daprlabs.aaron.swipedeck.SwipeDeck;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mp.mp4u.beststatus.Adapter.SwipeDeckAdapter;
import mp.mp4u.beststatus.Adapter.TestAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotesActivity extends AppCompatActivity {
    SwipeDeck swipeDeck;
    TestAdapter testAdapter;
    private CheckBox dragCheckbox;
    /**
     * Both come from the launching Intent; table selects the database table for reads and writes
     * and the server query, and is passed on when the activity restarts itself.
     */
    String title,table;
    JSONArray jsonArray = null;
    String jsonText;
    /**
     * Server rows as strings, refilled on each showList; the deck uses its own local lists built
     * from the database instead.
     */
    List<String> sids = new ArrayList<>();
    List<String> messages = new ArrayList<>();
    Toast toast;
    int isUpdate = 0;
    int position=0;
    SwipeDeckAdapter swipeDeckAdapter;
    private AdmobApplication admobApplication;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);

        loadAds();

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        table = intent.getStringExtra("table");
        // Show the intro screen on the first start
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                Boolean firstStart = pref.getBoolean("firstStart", true);
                if (firstStart) {
                    Intent intent = new Intent(QuotesActivity.this, MyIntro.class);
                    startActivity(intent);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("firstStart", false);
                    editor.apply();
                }
            }
        });
        t.start();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        testAdapter = new TestAdapter(getApplicationContext());
        // createDatabase runs before open, and the opened adapter is kept in a field because the
        // swipe callbacks and showList write through it later.
        testAdapter.createDatabase();
        testAdapter.open();

        Cursor cursor = testAdapter.getTestData(table);

        // A null cursor skips the deck, the swipe callbacks and the sync.
        if (cursor != null) {
            Log.d("TAG", cursor.getCount() + " d");
            ArrayList<String> msgs = new ArrayList<>();
            ArrayList<Integer> sids = new ArrayList<>();

            msgs.clear();
            sids.clear();
            // Rows are copied in cursor order, so msgs and sids share indexes, and the swipe
            // callbacks use that to map a card position back to its row.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                msgs.add(cursor.getString(cursor.getColumnIndex("msg")));
                sids.add(cursor.getInt(cursor.getColumnIndex("sid")));
                cursor.moveToNext();
            }
            cursor.close();
            Log.d("TAG", sids.toString());
            Log.i("last", testAdapter.getLastId(table) + " is last");
            swipeDeck = findViewById(R.id.swipe_deck);
            swipeDeckAdapter = new SwipeDeckAdapter(msgs, table, sids, this);
            if (swipeDeck != null) {
                swipeDeck.setAdapter(swipeDeckAdapter);
            }
            position=0;
            swipeDeck.setCallback(new SwipeDeck.SwipeDeckCallback() {

                @Override
                public void cardSwipedLeft(long position2) {
                    Log.i("MainActivity", "card was swiped left, position in adapter: " + position2);
                    int p = (int) position2;
                    // Matches every sixth card after the first, for example positions 6, 12 and
                    // 18, and only logs; p > 0 excludes position 0.
                    if (p % 6 == 0 && p > 0) {
                        Log.d("Division", "YES SHOW INterstitial ad " + p);
                    }
                    // Stores the index after the swiped card; swiping card 3 sets 4.
                    position=p+1;
                    Integer sid = (Integer) swipeDeckAdapter.getsid(p);
                    Log.d("TAG ID", "ID IS " + sid);
                    // A left swipe counts a view for this sid, while a right swipe saves the
                    // message with its sid.
                    testAdapter.increaseView(sid, table);
                }

                @Override
                public void cardSwipedRight(long position2) {
                    Log.i("MainActivity", "card was swiped right, position in adapter: " + position2);
                    int p = (int) position2;
                    if (p % 6 == 0 && p > 0) {
                        Log.d("Division", "YES SHOW INterstitial ad " + p);
                    }
                    position=p+1;
                    Integer sid = (Integer) swipeDeckAdapter.getsid(p);
                    String msg = swipeDeckAdapter.getmsg(p).toString();
                    Log.d("TAG ID", "ID IS " + sid);
                    testAdapter.insertsave(sid, table, msg);
                }

            });
            swipeDeck.setLeftImage(R.id.left_image2);
            swipeDeck.setRightImage(R.id.right_image2);

            // Sync starts only on a connected network, after the deck already shows the local
            // rows.
            if (isInternetOn()) {
                sync(); //sync latest data
            }
        }
    }


    private void loadAds() {
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        admobApplication= (AdmobApplication)getApplication();

        admobApplication.initializeAdsSdk();
        admobApplication.createFacebookBannerAd(bannerAdContainer);

    }
    private RelativeLayout bannerAdContainer;
    private void sync() {
        // The last id that TestAdapter reports for the table becomes the server's sid query
        // parameter.
        final int sid = testAdapter.getLastId(table);
        Log.d("Last", sid + " ss");

        getData(sid);


    }

    private void getData(final int sid) {


        final AsyncTask<String, Void, String> mTask = new AsyncTask<String, Void, String>() {
            private Exception exception;
            HttpURLConnection connection = null;

            @Override
            public void onPreExecute() {
            }

            // Asks the messages server for this table's messages after sid; null on a network error.
            @Override
            public String doInBackground(String... params) {
                try {
                    connection = (HttpURLConnection) new URL(getString(R.string.messages_url) + "?table=" + table + "&sid=" + sid).openConnection();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder body = new StringBuilder();
                    // Lines are joined with no separator, which a JSON body does not need.
                    for (String line; (line = reader.readLine()) != null; ) {
                        body.append(line);
                    }
                    return body.toString();
                } catch (IOException e) {
                    exception = e;
                    return null;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            @Override
            public void onPostExecute(String result) {


                // A null reply, from an IO error in doInBackground, skips both branches.
                if (result != "" && result != null) {
                    jsonText = result;

                    showList();
                }
                // With isUpdate at 1, an empty reply toasts and restarts this activity with the
                // same title and table so the deck rereads the database.
                if(result==""&&isUpdate==1)
                {
                    if (!isFinishing())
                        showToast("Sync Complete");
                    Intent intent=new Intent(QuotesActivity.this,QuotesActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("table",table);
                    startActivity(intent);
                    finish();

                }

            }
        };

        // Runs with no params; table and sid are captured from the enclosing scope.
        mTask.execute();


    }

    /**
     * Expects jsonText to be an array of objects with "sid" and "msg", for example
     * [{"sid":"42","msg":"Hi"}] stores row 42 in the table. A malformed element raises
     * JSONException, which is only printed, and rows inserted before it stay inserted.
     */
    public void showList() {
        try {
            jsonArray = new JSONArray(jsonText);
            Log.d("TAG", "JSON array created");
            sids.clear();
            messages.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);

                sids.add(jsonObj.getString("sid"));
                messages.add(jsonObj.getString("msg"));
                //Enter in DB
                testAdapter.insert(Integer.parseInt(jsonObj.getString("sid")), jsonObj.getString("msg"), table);
            }
            // When isUpdate is 1 the activity restarts so the deck rebuilds from the updated
            // table; otherwise new rows are stored but the current deck only shows them on a later
            // start.
            if (isUpdate == 1) {
                if (!isFinishing())
                    showToast("Messages Updated");
                Intent intent=new Intent(this,QuotesActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("table",table);
                startActivity(intent);
                finish();


            } else {
                if (!isFinishing())
                    showToast("New Messages Loaded.");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showToast(String message) {
        // The previous toast is cancelled first so quick messages don't queue, and nothing is
        // shown once the activity is finishing.
        if (!isFinishing()) {
            if (toast != null)
                toast.cancel();
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.show();

        }
    }

    /**
     * Reports network connectivity only; getData can still fail on a connected network and pass
     * null to onPostExecute.
     */
    public boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            return true;
        }

        return false;
    }
    @Override
    protected void onDestroy() {
        // Releases ad resources first; this relies on loadAds having set admobApplication in
        // onCreate.
        admobApplication.onDestroy();
        super.onDestroy();
    }
}
