/* Stand-in for AppLovin MAX's MaxInterstitialAd: a load always succeeds later on the main looper;
   showing reports displayed, then hidden, later on the main looper, and uses the ad up. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.ads.MobileAds;

public class MaxInterstitialAd implements MaxAd {
    public final String adUnitId;
    public MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports a load on the main looper and never calls onAdLoadFailed, as MAX does when no
     * ad fills.
     */
    public void loadAd() {
        MobileAds.later(() -> {
            ready = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        MobileAds.later(() -> {
            listener.onAdDisplayed(this);
            listener.onAdHidden(this);
        });
    }
}
