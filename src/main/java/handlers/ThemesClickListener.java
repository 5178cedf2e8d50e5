/*
 * Applies the theme picked by action on the themes screen. A completed pick saves a theme key
 * through FontResultCallback.saveTheme, calls ThemesActivity.finishThemeSelection, then calls the
 * matching select method on the activity. Actions 0, 1 and 3 first show an AppLovin interstitial
 * when one is ready, set a tagged ClickCallback as its listener, and make no pick here. When no ad
 * is ready they pick at once and request a new interstitial. Other actions pick immediately with
 * no ad.
 */
package handlers;

import android.view.View;

import ads.manager.AppLovinAdManager;

import common.FontResultCallback;

import com.ralbevio.softedge.ui.activities.ThemesActivity;

import callbacks.ClickCallback;

public final class ThemesClickListener implements View.OnClickListener {
    public final int action;
    public final ThemesActivity activity;

    public ThemesClickListener(ThemesActivity themesActivity, int action) {
        this.action = action;
        this.activity = themesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (AppLovinAdManager.getInstance().isInterstitialReady()) {
                    AppLovinAdManager.getInstance().showInterstitial();
                    // No theme is saved in this branch; the ClickCallback tagged 17 is set as the
                    // listener after the ad is shown.
                    AppLovinAdManager.getInstance().interstitialAd.setListener(
                            new ClickCallback(this, 17));
                } else {
                    // The key is saved before finishThemeSelection and the select call, so it is
                    // stored by the time they run.
                    FontResultCallback.saveTheme(activity, "light");
                    ThemesActivity.finishThemeSelection(activity);
                    activity.selectLightTheme();
                    // Requests the next interstitial so a later tap can show one.
                    AppLovinAdManager.getInstance().loadInterstitial(activity);
                }
                return;
            case 1:
                if (AppLovinAdManager.getInstance().isInterstitialReady()) {
                    AppLovinAdManager.getInstance().showInterstitial();
                    // Each ad branch passes its own tag: 17, 18 or 19.
                    AppLovinAdManager.getInstance().interstitialAd.setListener(new ClickCallback(this, 18));
                } else {
                    FontResultCallback.saveTheme(activity, "da");
                    ThemesActivity.finishThemeSelection(activity);
                    activity.selectDarkTheme();
                    AppLovinAdManager.getInstance().loadInterstitial(activity);
                }
                return;
            case 2:
                // No ad is offered for this choice; it is applied directly.
                FontResultCallback.saveTheme(activity, "be");
                ThemesActivity.finishThemeSelection(activity);
                activity.selectBlueTheme();
                return;
            case 3:
                if (AppLovinAdManager.getInstance().isInterstitialReady()) {
                    AppLovinAdManager.getInstance().showInterstitial();
                    AppLovinAdManager.getInstance().interstitialAd.setListener(
                            new ClickCallback(this, 19));
                } else {
                    FontResultCallback.saveTheme(activity, "gn");
                    ThemesActivity.finishThemeSelection(activity);
                    activity.selectGreenTheme();
                    AppLovinAdManager.getInstance().loadInterstitial(activity);
                }
                return;
            case 4:
                FontResultCallback.saveTheme(activity, "or");
                ThemesActivity.finishThemeSelection(activity);
                activity.selectOrangeTheme();
                return;
            case 5:
                FontResultCallback.saveTheme(activity, "pi");
                ThemesActivity.finishThemeSelection(activity);
                activity.selectPinkTheme();
                return;
            case 6:
                FontResultCallback.saveTheme(activity, "gv");
                ThemesActivity.finishThemeSelection(activity);
                activity.selectPurpleTheme();
                return;
            default:
                // Default branch: handles action 7 and any other value.
                FontResultCallback.saveTheme(activity, "ru");
                ThemesActivity.finishThemeSelection(activity);
                activity.selectRedTheme();
                return;
        }
    }
}
