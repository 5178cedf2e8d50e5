package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.manager.InterstitialListener;
import ads.manager.InterstitialManager;

/**
 * The content callback of an interstitial InterstitialManager shows: once the ad is dismissed or
 * fails to show, it is cleared, a new one is loaded and the listener hears the outcome.
 */
public final class d_2 extends FullScreenContentCallback {
    public final InterstitialManager manager;
    public final InterstitialListener listener;

    public d_2(InterstitialManager manager, InterstitialListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.interstitialAd = null;
        manager.loadAd();
        listener.onAdFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.interstitialAd = null;
        manager.loadAd();
        listener.onAdUnavailable();
    }
}
