/* Stand-in for Google Mobile Ads' RewardedInterstitialAd: every load succeeds; show() gives the
   reward first, then reports shown and dismissed. */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        deliver(new RewardedInterstitialAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward always comes, before the shown callback, while the library grants it only
        // after enough watching.
        present(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
