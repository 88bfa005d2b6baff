// Stand-in for the ad service's banner view. No network: a loaded banner shows one solid
// placeholder colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public String adUnitId;
    public boolean loaded;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Unlike the real AdView, needs no AdRequest or ad size.
     */
    public void loadAd() {
        loaded = true;
        setBackgroundColor(0xFFE0A030);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        loaded = false;
        destroyed = true;
        setBackground(null);
    }
}
