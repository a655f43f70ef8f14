/*
 * Keeps one Facebook Audience Network banner, one medium rectangle and one interstitial on the
 * shared Application object, so any activity can reach them through getApplication(). Each create
 * or load method first destroys the ad of the same kind held in its field, then builds a new one
 * from a placement string resource, so each field holds at most one live ad.
 * showFacebookInterstitialAd only displays what loadFacebookInterstitialAd has already loaded.
 * onDestroy releases whichever of the three ads exist.
 */
package mp.mp4u.beststatus;

import android.app.Application;
import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AdmobApplication extends Application {
    /**
     * Set once in onCreate; getContext returns null if called before the application has been
     * created.
     */
    private static Context context;
    public AdView fb_BannerAd;
    public com.facebook.ads.AdView fb_RectangleAd;
    public InterstitialAd fb_InterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The SDK should be initialized before the ad methods below request ads.
     */
    public void initializeAdsSdk() {
        AudienceNetworkAds.initialize(this);
    }

    public void createFacebookBannerAd(RelativeLayout adContainer) {
        // Destroying the earlier banner releases its resources before the field is pointed at the
        // new one.
        if (fb_BannerAd != null) {
            fb_BannerAd.destroy();
            fb_BannerAd = null;
        }
        fb_BannerAd = new AdView(this, getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        // The view is attached to the caller's layout before loading, so the ad fills that space
        // once it arrives.
        adContainer.addView(fb_BannerAd);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Request an ad
        fb_BannerAd.loadAd(fb_BannerAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    public void createFacebookRectangleAd(RelativeLayout adContainer) {

        if (fb_RectangleAd != null) {
            fb_RectangleAd.destroy();
            fb_RectangleAd = null;
        }
        fb_RectangleAd = new com.facebook.ads.AdView(this, getString(R.string.medium_rectangle_fb), AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(fb_RectangleAd);

        // Unlike the banner and interstitial, this request passes no listener, so load results are
        // not observed.
        fb_RectangleAd.loadAd();

    }

    public void loadFacebookInterstitialAd() {

        // Repeated calls replace the interstitial rather than stacking several loaded ones.
        if (fb_InterstitialAd != null) {
            fb_InterstitialAd.destroy();
            fb_InterstitialAd = null;
        }

        fb_InterstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // load a new interstitial
        fb_InterstitialAd.loadAd(fb_InterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public void showFacebookInterstitialAd() {
        // Showing is skipped silently if nothing was loaded, loading has not finished yet, or the
        // loaded ad is no longer valid; for example, calling this right after
        // loadFacebookInterstitialAd usually does nothing.
        if (fb_InterstitialAd != null && fb_InterstitialAd.isAdLoaded()) {
            if (fb_InterstitialAd.isAdInvalidated()) {
                return;
            } else {
                fb_InterstitialAd.show();
            }
        }
    }

    /**
     * Not an Application lifecycle callback; activities such as CategoryActivity call it from
     * their own onDestroy. The fields keep their references after destroy.
     */
    public void onDestroy() {
        if (fb_BannerAd != null) {
            fb_BannerAd.destroy();
        }

        if (fb_RectangleAd != null) {
            fb_RectangleAd.destroy();
        }

        if (fb_InterstitialAd != null) {
            fb_InterstitialAd.destroy();
        }
    }

}
