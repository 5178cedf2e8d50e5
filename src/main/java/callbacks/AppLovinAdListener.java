/*
 * Keeps the AppLovin interstitial cycling when no screen listener is set. Display and hide toggle
 * AppController.adShowing, and a hide or a display failure asks the manager to load again with the
 * stored context.
 */
package callbacks;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ralbevio.softedge.controller.AppController;

import ads.manager.AppLovinAdManager;

/**
 * The AppLovin interstitial's own listener until a screen sets one for a show: it logs the load
 * and, once an ad has been seen or has failed to show, loads the next one.
 */
public final class AppLovinAdListener implements MaxAdListener {
    /**
     * Stored but not read by any callback here.
     */
    public final int kind;
    public final AppLovinAdManager manager;
    public final Context context;

    public AppLovinAdListener(int kind, AppLovinAdManager manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.i("LoadAds", "AppLovin interstitial loaded");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Only logged; no retry is made from a load failure here.
        Log.i("LoadAds", "AppLovin interstitial failed to load: " + adUnitId);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppController.adShowing = true;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // The flag is cleared before the reload, so the app no longer counts an ad as showing
        // while the next one loads.
        AppController.adShowing = false;
        manager.loadInterstitial(context);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        manager.loadInterstitial(context);
    }
}
