/*
 * One object serves as both InterstitialListener and MaxAdListener, and every final outcome
 * funnels into run, which performs the follow-up chosen by code on target. A shown ad triggers run
 * when it finishes or is hidden. A failure to load or show triggers it at once, so the follow-up
 * happens whether or not an ad appears.
 */
package callbacks;

import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ralbevio.softedge.controller.AppController;
import com.ralbevio.softedge.ui.activities.CustomzeThemeActivity;
import com.ralbevio.softedge.ui.activities.TestKeyboard;
import com.ralbevio.softedge.ui.activities.ThemesActivity;

import ads.manager.AppLovinAdManager;
import ads.manager.InterstitialListener;

import common.FontResultCallback;

import handlers.CustomizeThemeClickListener;
import handlers.DashboardButtonClickListener;
import handlers.SplashCountdownTimer;
import handlers.ThemesClickListener;

/**
 * What follows an ad, whether it showed or not; the code says what, the target is whom it is for:
 * 12 nothing (the app-open ad), 13 save the custom colour, 14 open Customize theme, 15 open Test
 * keyboard, 16 leave the splash, 17 to 19 apply the light, dark or green theme.
 */
public final class ClickCallback implements InterstitialListener, MaxAdListener {
    public final Object target;
    public final int code;

    public ClickCallback(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    public void run() {
        // Each case casts target to the type its code expects; a mismatched pair throws
        // ClassCastException.
        switch (code) {
            case 13:
                // true saves the selected colour before the colour screen closes.
                FontResultCallback.handleCustomizeClick(((CustomizeThemeClickListener) target).activity, true);
                return;
            case 14:
                DashboardButtonClickListener customize = (DashboardButtonClickListener) target;
                customize.activity.startActivity(new Intent(customize.activity, CustomzeThemeActivity.class));
                return;
            case 15:
                DashboardButtonClickListener test = (DashboardButtonClickListener) target;
                test.activity.startActivity(new Intent(test.activity, TestKeyboard.class));
                return;
            case 16:
                ((SplashCountdownTimer) target).activity.openNextScreen();
                return;
            case 17:
            case 18:
            case 19:
                // As ThemesClickListener does when no ad is ready.
                ThemesActivity activity = ((ThemesClickListener) target).activity;
                // Example: code 18 stores the theme code "da" and drops any custom colour, then
                // ends the theme selection and applies the dark theme.
                FontResultCallback.saveTheme(activity, code == 17 ? "light" : code == 18 ? "da" : "gn");
                ThemesActivity.finishThemeSelection(activity);
                if (code == 17) {
                    activity.selectLightTheme();
                } else if (code == 18) {
                    activity.selectDarkTheme();
                } else {
                    activity.selectGreenTheme();
                }
                // Starts the next interstitial load once the theme is applied.
                AppLovinAdManager.getInstance().loadInterstitial(activity);
                return;
            // Code 12 and any unlisted code do nothing.
            default:
        }
    }

    @Override
    public void onAdFinished() {
        run();
    }

    @Override
    public void onAdUnavailable() {
        run();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppController.adShowing = true;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AppController.adShowing = false;
        // A shown AppLovin ad runs the follow-up on hide, after the flag is cleared.
        run();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        AppController.adShowing = true;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Load and display failures run the follow-up at once, so it does not wait for an ad.
        run();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        run();
    }
}
