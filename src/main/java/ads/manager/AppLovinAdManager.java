/*
 * Wraps AppLovin MAX ads. A static helper builds an adaptive banner, loads it and adds it to a
 * given container. A shared instance owns one interstitial: loadInterstitial creates and loads it,
 * isInterstitialReady checks it, and showInterstitial displays it. Both paths cast the context to
 * Activity, so callers must pass an activity.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ralbevio.softedge.R;

import callbacks.AppLovinAdListener;

public final class AppLovinAdManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AppLovinAdManager instance;
    public MaxInterstitialAd interstitialAd;

    public static AppLovinAdManager getInstance() {
        if (instance == null) {
            instance = new AppLovinAdManager();
        }
        return instance;
    }

    public static void showBannerAd(Context context, FrameLayout adContainer) {
        MaxAdView adView = new MaxAdView(context.getResources().getString(R.string.applovin_banner), context);
        // The adaptive height comes in dp and is converted to pixels below, while a width of -1
        // (MATCH_PARENT) makes the banner fill the container.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight();
        adView.setLayoutParams(new FrameLayout.LayoutParams(-1, AppLovinSdkUtils.dpToPx(context, heightDp)));
        adContainer.addView(adView);
        adView.loadAd();
    }

    public boolean isInterstitialReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public void loadInterstitial(Context context) {
        // Each call replaces any earlier interstitial. The listener gets kind 2 and this manager
        // so load events can reach back to it.
        this.interstitialAd = new MaxInterstitialAd(context.getResources().getString(R.string.applovin_intersitial), (Activity) context);
        this.interstitialAd.setListener(new AppLovinAdListener(2, this, context));
        this.interstitialAd.loadAd();
    }

    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.showAd();
        } else {
            Log.i("LoadAds", "The interstitial ad wasn't ready yet.");
        }
    }
}
