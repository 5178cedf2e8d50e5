/* Part of the Google Mobile Ads stand-in: a loaded full-screen ad. show() reports shown, then
   dismissed, later on the main looper, to the content callback set by then. */
package com.google.android.gms.ads;

public abstract class FullScreenAd {
    public FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Loads an ad of this kind and hands it to the callback later on the main looper. */
    protected static <T extends FullScreenAd> void deliver(T ad, AdLoadCallback<T> callback) {
        MobileAds.later(() -> callback.onAdLoaded(ad));
    }

    protected void present(Runnable beforeShown) {
        MobileAds.later(() -> {
            if (beforeShown != null) {
                beforeShown.run();
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdImpression();
                // Dismissal follows at once in the same task, while the library reports it only
                // when the user closes the ad.
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
