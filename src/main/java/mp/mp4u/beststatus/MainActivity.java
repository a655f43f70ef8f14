/*
 * Home screen that sets up the toolbar, ads and a navigation drawer, and routes four buttons to
 * the status, favourites and creations screens. loadAds runs early in onCreate because
 * onBackPressed and onDestroy use the admobApplication field it assigns. Drawer clicks are
 * dispatched by position. The back key shows an interstitial ad and then asks before sending the
 * user to the launcher.
 */
package mp.mp4u.beststatus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.karan.churi.PermissionManager.PermissionManager;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btn_englishStatus;
    private Button btn_hindiStatus;
    private Button btn_favourites;
    private Button btn_myCreations;
    /**
     * Static, so each onCreate overwrites it; the drawer's click listener closes the drawer
     * through this field.
     */
    static Drawer drawer;
    ShimmerFrameLayout shimmerFrameLayout;
    PermissionManager permission;

    private RelativeLayout bannerAdContainer;
    private AdmobApplication admobApplication;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white_1000));
        setSupportActionBar(toolbar);
        loadAds();

        drawer = new DrawerBuilder()
                .withActivity(this)
                .withHeader(R.layout.header)
                .withToolbar(toolbar)
                .addDrawerItems(
                        new SecondaryDrawerItem().withIdentifier(1).withName("Home").withIcon(R.drawable.ic_home),
                        new SecondaryDrawerItem().withIdentifier(2).withName("Favourites").withIcon(R.drawable.ic_favorite),
                        new SecondaryDrawerItem().withIdentifier(3).withName("Other Apps").withIcon(R.drawable.ic_archive),
                        new SecondaryDrawerItem().withIdentifier(4).withName("Rate this app").withIcon(R.drawable.ic_star))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Dispatch is on position, not on the identifiers given above; the cases
                        // expect Home through Rate to arrive as positions 1 to 4.
                        switch (position) {
                            case 1:
                                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an
                                // existing MainActivity instead of piling a new home screen on
                                // top.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                drawer.closeDrawer();
                                break;
                            case 2:
                                Intent intent2 = new Intent(MainActivity.this, FavortieActivity.class);
                                startActivity(intent2);
                                drawer.closeDrawer();
                                break;
                            case 3:
                                mp4u.moreApplication(MainActivity.this);
                                drawer.closeDrawer();
                                break;
                            case 4:
                                mp4u.rateApplication(MainActivity.this);
                                drawer.closeDrawer();
                                break;
                        }


                        // Returning true marks the click as handled, so the drawer does not close
                        // by itself; each case calls closeDrawer for that reason.
                        return true;
                    }
                })
                .build();


        btn_englishStatus = findViewById(R.id.btn_englishStatus);
        btn_hindiStatus = findViewById(R.id.btn_hindiStatus);
        btn_favourites = findViewById(R.id.btn_favourites);
        btn_myCreations = findViewById(R.id.btn_myCreations);


        btn_englishStatus.setOnClickListener(this);
        btn_hindiStatus.setOnClickListener(this);
        btn_favourites.setOnClickListener(this);
        btn_myCreations.setOnClickListener(this);

    }


    private void loadAds() {
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        // The cast requires the app's Application class to be AdmobApplication, otherwise onCreate
        // throws ClassCastException.
        admobApplication= (AdmobApplication)getApplication();

        // The SDK is initialised first, then a rectangle ad is placed in bannerAdContainer, then
        // the interstitial that onBackPressed shows is preloaded.
        admobApplication.initializeAdsSdk();
        admobApplication.createFacebookRectangleAd(bannerAdContainer);
        admobApplication.loadFacebookInterstitialAd();

    }
    @Override
    public void onBackPressed() {
        // The preloaded interstitial is shown first and then the exit dialog; super.onBackPressed
        // is never called, so back does not simply finish this activity.
        admobApplication.showFacebookInterstitialAd();
        exitto();
    }
    private void exitto() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle("Exit !!!")
                    .setMessage("Do you really want to Exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes opens the home screen through ACTION_MAIN with CATEGORY_HOME;
                            // this activity is left in the background, not finished.
                            Intent a = new Intent(Intent.ACTION_MAIN);
                            a.addCategory(Intent.CATEGORY_HOME);
                            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(a);
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        } catch (Exception e) {
        }
    }
    @Override
    protected void onDestroy() {
        // Releases ad resources first; this relies on loadAds having set admobApplication in
        // onCreate.
        admobApplication.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both status buttons open CategoryActivity and differ only in the "type" extra, "eng" or
        // "hindi".
        switch (v.getId()) {
            case R.id.btn_englishStatus:
                Intent i = new Intent(this, CategoryActivity.class);
                i.putExtra("type", "eng");
                startActivity(i);

                break;
            case R.id.btn_hindiStatus:
                Intent i2 = new Intent(this, CategoryActivity.class);
                i2.putExtra("type", "hindi");
                startActivity(i2);
                break;
            case R.id.btn_favourites:


                Intent i3 = new Intent(this, FavortieActivity.class);
                i3.putExtra("type", "hindi");
                startActivity(i3);
                break;
            case R.id.btn_myCreations:

                checkPermission();
                    startActivity(new Intent(this, MyCreationActivity.class));

                break;
        }
    }

    /**
     * The anonymous PermissionManager lists only WRITE_EXTERNAL_STORAGE, and that list is what
     * checkAndRequestPermissions checks against this activity.
     */
    private void checkPermission(){
        permission=new PermissionManager() {
            @Override
            public List<String> setPermission() {
                List<String> per=new ArrayList<>();
                per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return per;
            }
        };
        permission.checkAndRequestPermissions(this);
    }
}
