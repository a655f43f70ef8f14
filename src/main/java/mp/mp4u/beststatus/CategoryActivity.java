/*
 * Shows the status categories for one language, chosen by the "type" string in the launching
 * intent. It picks a pair of parallel arrays, display names and matching table names, and hands
 * both to catadapter, which lists them vertically. The toolbar's up arrow acts like the back
 * button. During creation it also initializes the ad SDK through the shared AdmobApplication, and
 * on destroy it releases the ads that object holds.
 */
package mp.mp4u.beststatus;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mp.mp4u.beststatus.Adapter.catadapter;

public class CategoryActivity extends AppCompatActivity {

    /**
     * Parallel arrays: cat[i] is the label shown for the entry whose table name is table[i]. Both
     * are set in onCreate before setupRecyclerView reads them.
     */
    public String[] cat, table;

    /**
     * Matched index by index with engtable (18 entries each); for example, index 3 "Gym Status"
     * pairs with "ygymquotes". Reordering one array without the other breaks that pairing.
     */
    public static String[] Categoryeng = {
            "Love Status",
            "Motivational Status",
            "Sarcasm Status",
            "Gym Status",
            "Mother Status",
            "Girls Attitude Status",
            "Birthday Status",
            "Friendship Status",
            "Father Status",
            "Funny Status",
            "Sad Status",
            "Life Status",
            "Breakup Status",
            "Cool Status",
            "Cute Status Girls",
            "Angry Status",
            "Nature Status",
            "God Status"
    };

    /**
     * Matched index by index with hinditable, 18 entries each; index 12 "Bewafa Status" pairs with
     * "zbewafastatus".
     */
    public static String[] Categoryhindi = {
            "Attitude Status",
            "Dosti Status",
            "Funny Status",
            "Girls attitude status",
            "Love Status",
            "Sad Status",
            "Mother Status",
            "Father Status",
            "Girls Love Status",
            "Girls Sad Status",
            "Life Status",
            "Birthday Status",
            "Bewafa Status",
            "Cool Status",
            "One Line Status",
            "Feeling Status",
            "Cute Status Girls",
            "God Status"
    };

    /**
     * Passed unchanged to catadapter, which decides how each name is used.
     */
    public static String[] engtable = {
            "ymsglove",
            "ymsgmotivational",
            "ymsgsarcasm",
            "ygymquotes",
            "ymotherquotes",
            "ymsgattitudegirls",
            "ybirthdaystatus",
            "yfriendshipstatus",
            "yfatherstatus",
            "yfunnystatus",
            "ysadstatus",
            "ylifestatus",
            "ybreakupstatus",
            "ycoolstatus",
            "ycutestatusgirls",
            "yangrystatus",
            "ynaturestatus",
            "ygodstatus"
    };

    public static String[] hinditable = {
            "zattitudestatus",
            "zdostistatus",
            "zfunnystatus",
            "zmsgattitudegirls",
            "zlovestatus",
            "zsadstatus",
            "zmotherstatus",
            "zfatherstatus",
            "zmsglovegirls",
            "zmsgsadgirls",
            "zlifestatus",
            "zbirthdaystatus",
            "zbewafastatus",
            "zcoolstatus",
            "zonelinestatus",
            "zfeelingstatus",
            "zcutestatusgirls",
            "zgodstatus"
    };


    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);


        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        String type = getIntent().getStringExtra("type");

        // The match is exact and case-sensitive; any other value, such as "english" or "Hindi",
        // selects the English lists.
        if (type.equals("hindi")) {

            getSupportActionBar().setTitle("Hindi Status");

            cat = Categoryhindi;
            table = hinditable;

        } else {
            getSupportActionBar().setTitle("English Status");
            cat = Categoryeng;
            table = engtable;

        }


        recyclerView = findViewById(R.id.recyclerView);


        // Must run after cat and table are chosen above, since the adapter is built from them.
        setupRecyclerView(recyclerView);

        loadAds();

    }

    private RelativeLayout bannerAdContainer;
    private AdmobApplication admobApplication;

    /**
     * Keeps the shared application object in a field, because onDestroy needs it later.
     */
    private void loadAds() {
        //banner ad
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        admobApplication = (AdmobApplication) getApplication();
        admobApplication.initializeAdsSdk();
    }




    //setup adapter
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The application context is passed rather than the activity.
        catadapter Adapter = new catadapter(getApplicationContext(), cat, table);

        recyclerView.setAdapter(Adapter);
    }

    @Override
    protected void onDestroy() {
        // admobApplication is set in loadAds during onCreate. This destroys the ads held on the
        // shared application object, including ones another screen created there.
        admobApplication.onDestroy();
        super.onDestroy();
    }

}
