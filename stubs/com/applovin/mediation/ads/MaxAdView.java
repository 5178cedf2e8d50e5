/* Stand-in for AppLovin MAX's MaxAdView: a plain grey banner view. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MaxAdView extends View {
    public final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.GRAY);
    }

    /**
     * Does nothing here, while MAX fetches and shows a banner.
     */
    public void loadAd() {
    }
}
