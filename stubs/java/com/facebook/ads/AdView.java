/*
 * Stand-in for the ad service SDK (not rebuilt): it serves no ad. See README, "Stand-ins".
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An ad slot of the given height that stays empty. */
public class AdView extends View implements Ad {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (adSize.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    /**
     * Every load here reports NO_FILL to the listener at once, inside this call. The SDK asks the
     * ad network and calls back later.
     */
    public void loadAd(LoadAdConfig config) {
        LoadAdConfig.noFill(this, config);
    }

    public void destroy() {
    }
}
