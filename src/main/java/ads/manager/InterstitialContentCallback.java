/*
 * Resets InterstitialManager after a shown interstitial ends. Both outcomes drop the held ad,
 * start the next load and then notify the listener, so the listener acts only after the reload is
 * already under way.
 */
package ads.manager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The content callback of an interstitial InterstitialManager shows: once the ad is dismissed or
 * fails to show, it is cleared, a new one is loaded and the listener hears the outcome.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialManager manager;
    public final InterstitialListener listener;

    public InterstitialContentCallback(InterstitialManager manager, InterstitialListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first so the manager no longer holds the ad that was just shown.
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
