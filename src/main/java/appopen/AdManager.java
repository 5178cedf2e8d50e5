/*
 * Keeps at most one app-open ad loaded and shows it on request. init starts a load only when no ad
 * is held and none is pending. showAd either reports unavailability at once while starting a load,
 * or installs a content callback, marks isShowing and shows the ad. That callback's finish drops
 * the ad, clears isShowing and loads the next one before the caller's ClickCallback hears the
 * outcome.
 */
package appopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralbevio.softedge.R;

import callbacks.ClickCallback;

/**
 * Loads and shows the app-open ad. One ad is kept loaded; once shown, the next one is loaded.
 */
public final class AdManager {
    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    /** True from a show until the ad is dismissed. */
    public boolean isShowing;

    public AdManager(Application application) {
        this.application = application;
    }

    public void init(Context context) {
        // Skips while a load is pending or an ad is held, so repeated calls cannot start parallel
        // loads.
        if (isLoading || appOpenAd != null) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(context, context.getString(R.string.admob_app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // isLoading is cleared on failure too, so a later init can retry.
                        isLoading = false;
                        Log.i("LoadAds", loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows the ad when the app comes to the foreground; nothing while one is showing.
     */
    public void showAppOpenAd(Activity activity, ClickCallback callback) {
        if (!isShowing) {
            showAd(activity, callback);
        }
    }

    /**
     * Shows the loaded ad on the activity; the callback hears when it is dismissed, or at once
     * that no ad could be shown.
     */
    public void showAd(Activity activity, ClickCallback callback) {
        // The ad is unavailable when one is already showing, none is loaded yet or there is no
        // activity. The load starts with the application context because activity may be null.
        AppOpenAd ad = appOpenAd;
        if (isShowing || ad == null || activity == null) {
            init(application);
            callback.onAdUnavailable();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finish();
                callback.onAdFinished();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                finish();
                callback.onAdUnavailable();
            }
        });
        // Set before show so a second showAd during the display is refused.
        isShowing = true;
        ad.show(activity);
    }

    private void finish() {
        appOpenAd = null;
        isShowing = false;
        init(application);
    }
}
