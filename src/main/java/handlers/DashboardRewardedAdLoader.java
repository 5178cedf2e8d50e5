/*
 * Receives the result of a rewarded interstitial load for the dashboard and stores it in the
 * activity's rewardedInterstitialAd field. DashboardButtonClickListener reads that field to decide
 * whether to offer the ad dialog.
 */
package handlers;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.ralbevio.softedge.ui.activities.DashboardActivity;

import ads.manager.FullScreenAdCallback;

public final class DashboardRewardedAdLoader extends RewardedInterstitialAdLoadCallback {
    public final DashboardActivity activity;

    public DashboardRewardedAdLoader(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("DashboardActivityAdsss", loadAdError.toString());
        // Clearing the field sends the next themes tap down the interstitial fallback path instead
        // of the dialog.
        this.activity.rewardedInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        this.activity.rewardedInterstitialAd = rewardedInterstitialAd;
        // A FullScreenAdCallback tagged 1, carrying this loader, receives the full-screen events
        // of the ad once shown.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
    }
}
