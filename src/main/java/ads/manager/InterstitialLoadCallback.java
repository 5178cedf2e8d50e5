/*
 * Receives the result of InterstitialManager.loadAd. A loaded ad is stored on the owning manager
 * and given a kind 0 full-screen callback. A failed load clears the stored ad, so the next showAd
 * starts another load.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialManager owner;

    public InterstitialLoadCallback(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.owner.interstitialAd = ad;
        Log.i("LoadAds", "onAdLoaded");
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("LoadAds", loadAdError.getMessage());
        this.owner.interstitialAd = null;
    }
}
