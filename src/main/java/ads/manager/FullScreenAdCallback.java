/*
 * Handles full-screen ad lifecycle events for two owners, chosen by kind. Kind 0 serves an AdMob
 * interstitial loaded through InterstitialLoadCallback, and any other kind serves the dashboard's
 * rewarded interstitial. When an ad is dismissed or fails to show, the owner's ad reference is
 * cleared, so a spent ad is not shown twice and the next request loads a fresh one. The remaining
 * events only log.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import handlers.DashboardRewardedAdLoader;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    /**
     * Cast to InterstitialLoadCallback when kind is 0 and to DashboardRewardedAdLoader otherwise,
     * so the callback and kind must match or the casts throw ClassCastException.
     */
    public final AdLoadCallback callback;
    public final int kind;

    public FullScreenAdCallback(AdLoadCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((InterstitialLoadCallback) this.callback).owner.interstitialAd = null;
                Log.d("TAG", "The ad was dismissed.");
                return;
            default:
                Log.d("DashboardActivityAdsss", "Ad dismissed fullscreen content.");
                ((DashboardRewardedAdLoader) this.callback).activity.rewardedInterstitialAd = null;
                return;
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                ((InterstitialLoadCallback) this.callback).owner.interstitialAd = null;
                Log.d("TAG", "The ad failed to show.");
                return;
            default:
                Log.e("DashboardActivityAdsss", "Ad failed to show fullscreen content.");
                ((DashboardRewardedAdLoader) this.callback).activity.rewardedInterstitialAd = null;
                return;
        }
    }

    public void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                Log.d("DashboardActivityAdsss", "Ad showed fullscreen content.");
                return;
        }
    }

    /**
     * Only kind 1 logs clicks and impressions. Every other kind, including 0, falls back to the
     * base class.
     */
    public void onAdClicked() {
        switch (this.kind) {
            case 1:
                Log.d("DashboardActivityAdsss", "Ad was clicked.");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    public void onAdImpression() {
        switch (this.kind) {
            case 1:
                Log.d("DashboardActivityAdsss", "Ad recorded an impression.");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }
}
