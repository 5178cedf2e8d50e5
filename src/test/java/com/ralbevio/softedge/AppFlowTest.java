/*
 * Drives the companion app's screens under Robolectric, from the launcher intent through the
 * splash, setup, dashboard, test and exit screens, and checks which screen each action opens. The
 * AppTestSupport helpers advance the main looper with idle and idleFor, and report the next
 * started activity by its short class name, or null when none started. Many flows pass through an
 * ad first, so a screen often opens only after idling, and ad references show when an ad was used
 * up or loaded again.
 */
package com.ralbevio.softedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.ralbevio.softedge.ui.activities.DashboardActivity;
import com.ralbevio.softedge.ui.activities.ExitActivity;
import com.ralbevio.softedge.ui.activities.MainActivity;
import com.ralbevio.softedge.ui.activities.SplashActivity;
import com.ralbevio.softedge.ui.activities.TestKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

import com.ralbevio.softedge.controller.AppController;

import ads.manager.InterstitialManager;
import prefs.PrefsManager;

/** The companion app's screens, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest extends AppTestSupport {

    private SplashActivity launch() {
        // Starts the splash just as the launcher would, then idles so that work posted during
        // setup has run before the test looks at it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idle();
        return splash;
    }

    @Test
    public void launchSetsUpTheAppThenTheSplashOpensSetupAfterItsAd() {
        // commit writes synchronously, so reading through the package's default preferences file
        // name sees the value at once, which proves prefs is that file.
        PrefsManager.prefs.edit().putBoolean("probe", true).commit();
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).getBoolean("probe", false));
        // All four Typeface defaults carry the asset path that PrefsManager.FONT_ASSET names.
        for (Typeface font : new Typeface[] {Typeface.DEFAULT, Typeface.MONOSPACE, Typeface.SERIF, Typeface.SANS_SERIF}) {
            assertEquals("fonts/app_font.ttf", ((ShadowLegacyTypeface) Shadow.extract(font)).getFontDescription().getFamilyName());
        }

        SplashActivity splash = launch();
        // The splash adds exactly one banner view to its ad container.
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.adViewLayout)).getChildCount());
        Object appOpenAd = app.adManager.appOpenAd;
        assertNotNull(appOpenAd);
        // At 4900 ms nothing has started. 100 ms more, 5000 ms in all, opens setup, finishes the
        // splash and replaces the app-open ad.
        idleFor(4900);
        assertNull(nextStarted());
        idleFor(100);
        assertNotSame(appOpenAd, app.adManager.appOpenAd);
        assertEquals(".ui.activities.MainActivity", nextStarted());
        assertTrue(splash.isFinishing());
        TextView enable = start(MainActivity.class).findViewById(R.id.tvEnableKeyboard);
        // The setup screen's text also draws in the app font.
        assertEquals("fonts/app_font.ttf", ((ShadowLegacyTypeface) Shadow.extract(enable.getTypeface())).getFontDescription().getFamilyName());
    }

    @Test
    public void launchOpensTheDashboardOnlyWhenTheKeyboardIsEnabledAndTheDefault() {
        // enableKeyboard(false) leaves the keyboard enabled but not the default, as the switch
        // step in the setup test shows; only true opens the dashboard.
        enableKeyboard(false);
        launch().openNextScreen();
        assertEquals(".ui.activities.MainActivity", nextStarted());
        enableKeyboard(true);
        launch().openNextScreen();
        assertEquals(".ui.activities.DashboardActivity", nextStarted());
    }

    @Test
    public void setupEnablesThenSwitchesToTheKeyboardThenOpensTheDashboard() {
        MainActivity main = start(MainActivity.class);
        // With the keyboard not yet enabled, gaining focus shows the enable step. Each later focus
        // gain reads the state again after an enableKeyboard call.
        main.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, main.enableLayout.getVisibility());
        assertEquals(View.GONE, main.switchLayout.getVisibility());
        main.enableKeyboardText.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        // Enabling opens the system input method settings and waits for a result.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", settings.intent.getAction());
        assertEquals(511, settings.requestCode);

        enableKeyboard(false);
        main.onWindowFocusChanged(true);
        assertEquals(View.GONE, main.enableLayout.getVisibility());
        assertEquals(View.VISIBLE, main.switchLayout.getVisibility());
        // Switching neither starts an activity nor finishes the screen.
        main.switchKeyboardText.performClick();
        assertFalse(main.isFinishing());
        assertNull(nextStarted());

        enableKeyboard(true);
        // Once the keyboard is the default, gaining focus opens the dashboard and finishes setup;
        // losing focus afterwards starts nothing.
        main.onWindowFocusChanged(true);
        assertEquals(".ui.activities.DashboardActivity", nextStarted());
        assertTrue(main.isFinishing());
        main.onWindowFocusChanged(false);
        assertNull(nextStarted());
    }

    @Test
    public void backFromSetupOpensTheExitScreen() {
        start(MainActivity.class).onBackPressed();
        assertEquals(".ui.activities.ExitActivity", nextStarted());
    }

    @Test
    public void themesTileOffersTheRewardedAdWhichOpensThemesAndIsThenCleared() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // The dashboard already holds a rewarded interstitial when it starts.
        assertNotNull(dashboard.rewardedInterstitialAd);
        dashboard.findViewById(R.id.ll_changetheme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the offer closes the dialog and opens no screen.
        dialog.findViewById(R.id.tvcancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        dashboard.findViewById(R.id.ll_changetheme).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvgopremium).performClick();
        assertFalse(dialog.isShowing());
        // Accepting closes the dialog. The themes screen opens only after the looper runs, and the
        // rewarded ad reference is then cleared.
        idle();
        assertEquals(".ui.activities.ThemesActivity", nextStarted());
        assertNull(dashboard.rewardedInterstitialAd);
    }

    @Test
    public void themesAndSettingsTilesGoThroughAnInterstitialOrOpenDirectly() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Without a rewarded ad, the themes tile opens its screen at once.
        dashboard.rewardedInterstitialAd = null;
        dashboard.findViewById(R.id.ll_changetheme).performClick();
        assertEquals(".ui.activities.ThemesActivity", nextStarted());
        idle();
        dashboard.findViewById(R.id.ll_changesettings).performClick();
        // The settings tile opens nothing until the looper idles, so it goes through the
        // interstitial path even without a loaded ad.
        assertNull(nextStarted());
        idle();
        assertEquals(".ui.activities.SettingsActivity", nextStarted());

        InterstitialManager interstitials = InterstitialManager.getInstance(dashboard);
        // With an interstitial loaded, the themes tile also waits for the looper, and afterwards
        // an interstitial is held again.
        interstitials.loadAd();
        idle();
        dashboard.findViewById(R.id.ll_changetheme).performClick();
        assertNull(nextStarted());
        idle();
        assertEquals(".ui.activities.ThemesActivity", nextStarted());
        assertNotNull(interstitials.interstitialAd);
    }

    @Test
    public void customizeAndTestTilesOpenAfterTheInterstitial() {
        // The launch runs first so that InterstitialManager.instance is in place before the
        // dashboard is used.
        launch();
        DashboardActivity dashboard = start(DashboardActivity.class);
        InterstitialManager interstitials = InterstitialManager.instance;
        dashboard.findViewById(R.id.ll_customizetheme).performClick();
        // The click hands the dashboard to the shared manager as its context before any screen
        // opens.
        assertSame(dashboard, interstitials.context);
        idle();
        assertEquals(".ui.activities.CustomzeThemeActivity", nextStarted());
        dashboard.findViewById(R.id.ll_test).performClick();
        idle();
        assertEquals(".ui.activities.TestKeyboard", nextStarted());
    }

    @Test
    public void backOnTheDashboardShowsThePremiumDialog() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        dashboard.onBackPressed();
        // The premium choice starts a view intent for the app's store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvgopremium).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        dashboard.onBackPressed();
        // Cancelling on the second back press dismisses the dialog and opens the exit screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(".ui.activities.ExitActivity", nextStarted());
    }

    @Test
    public void testKeyboardScreenHasTwoBannersAndAField() {
        TestKeyboard screen = start(TestKeyboard.class);
        // The two ad containers hold banners from two different ad libraries.
        assertTrue(((FrameLayout) screen.findViewById(R.id.banner_ad_layout)).getChildAt(0) instanceof MaxAdView);
        assertTrue(((FrameLayout) screen.findViewById(R.id.adViewLayout)).getChildAt(0) instanceof AdView);
        EditText field = testField();
        assertTrue(field.isShown());
    }

    @Test
    public void exitScreenRatesStaysOrLeaves() {
        ExitActivity exit = start(ExitActivity.class);
        // Both rate controls open this package's store page.
        for (int control : new int[] {R.id.lavRateUs, R.id.tvRateUs}) {
            exit.findViewById(control).performClick();
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=com.ralbevio.softedge", store.getDataString());
        }
        exit.findViewById(R.id.tvNo).performClick();
        assertTrue(exit.isFinishing());

        exit = start(ExitActivity.class);
        // Yes also finishes the screen.
        exit.findViewById(R.id.tvYes).performClick();
        assertTrue(exit.isFinishing());

        exit = start(ExitActivity.class);
        // Back both finishes the screen and moves its task to the back.
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
        assertTrue(shadowOf(exit).isTaskMovedToBack());
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForegroundButNeverOverAnotherAd() {
        // Setting up the lifecycle initializer makes process foreground and background events
        // reach the ad manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<ExitActivity> screen = Robolectric.buildActivity(ExitActivity.class).setup();
        idle();
        assertNotNull(app.adManager.appOpenAd);
        // The app tracks the resumed screen as currentActivity.
        assertEquals(screen.get(), app.currentActivity);

        screen.pause().stop();
        // Stopping and then resuming counts as a return to the foreground, so the app-open ad
        // shows; after idling it is gone and another one is loaded.
        screen.restart().resume();
        assertTrue(app.adManager.isShowing);
        idle();
        assertFalse(app.adManager.isShowing);
        assertNotNull(app.adManager.appOpenAd);

        // While another ad is flagged as showing, the return does not show the app-open ad.
        AppController.adShowing = true;
        screen.pause().stop();
        screen.restart().resume();
        assertFalse(app.adManager.isShowing);
    }
}
