/*
 * Lets the user pick one of eight themes, each shown as a radio button and a clickable row.
 * onCreate inflates the layout, loads an AppLovin banner and an AdMob portrait adaptive banner,
 * and gives each row a ThemesClickListener with its own index. It then reads the stored theme code
 * from PrefsManager and ticks the matching button. The select methods are the single place that
 * sets the checked state, each one ticking one button and clearing the other seven.
 * finishThemeSelection is static and takes the activity, so the listener can call it to store two
 * flags and hand off to FontResultCallback.
 */
package com.ralbevio.softedge.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import common.FontResultCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralbevio.softedge.R;

import base.BaseActivity;

import ads.manager.AppLovinAdManager;

import prefs.PrefsManager;

import handlers.ThemesClickListener;

public class ThemesActivity extends BaseActivity {

    public RadioButton blueThemeButton;
    public RadioButton greenThemeButton;
    public RadioButton darkThemeButton;
    public RadioButton orangeThemeButton;
    public RadioButton purpleThemeButton;
    public RadioButton redThemeButton;
    public RadioButton pinkThemeButton;
    public RadioButton lightThemeButton;
    public AdView adView;
    public FrameLayout bannerLayout;
    /**
     * Holds this activity, set at the start of onCreate, for the calls that need a Context.
     */
    public ThemesActivity self;

    /**
     * Stores true under "pref_101" and then under "pref_102", then calls
     * FontResultCallback.onThemeChanged with false. Both writes need PrefsManager.prefs to be
     * built first; if it is null, a RuntimeException is thrown before anything is written.
     */
    public static void finishThemeSelection(ThemesActivity themesActivity) {
        SharedPreferences sharedPreferences = PrefsManager.prefs;
        if (sharedPreferences == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("pref_101", true);
        edit.apply();
        // The prefs field is read and checked again here. The first flag has already been applied
        // by this point, so a failure here would leave only "pref_101" stored.
        SharedPreferences sharedPreferences2 = PrefsManager.prefs;
        if (sharedPreferences2 == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
        }
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        edit2.putBoolean("pref_102", true);
        edit2.apply();
        // Runs only after both flags have been applied, so the callback sees them stored.
        FontResultCallback.onThemeChanged(themesActivity, false);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or all the button and row lookups
        // return null.
        setContentView(R.layout.fragment_themes);
        self = this;

        lightThemeButton = findViewById(R.id.rbLightTheme);
        darkThemeButton = findViewById(R.id.rbDarkTheme);
        blueThemeButton = findViewById(R.id.rbBluTheme);

        greenThemeButton = findViewById(R.id.rbGreenTheme);
        purpleThemeButton = findViewById(R.id.rbPurpleTheme);
        redThemeButton = findViewById(R.id.rbRedTheme);
        pinkThemeButton = findViewById(R.id.rbPinkTheme);
        orangeThemeButton = findViewById(R.id.rbOrngeTheme);

        // In this layout the AppLovin banner goes into adViewLayout and the AdMob view goes into
        // banner_ad_layout.
        AppLovinAdManager.showBannerAd(this,findViewById(R.id.adViewLayout));

        bannerLayout = findViewById(R.id.banner_ad_layout);
        adView = new AdView(self);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        bannerLayout.addView(adView);

        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixel width to dp for the adaptive size. For example, 720 px at density 2.0
        // gives 360 dp; a fractional result is truncated by the cast.
        int adWidth = (int) (widthPixels / density);
        // Unlike the current-orientation variant, this size is always chosen for portrait.
        AdSize adSize =
                AdSize.getPortraitAnchoredAdaptiveBannerAdSize(self, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // The index passed to each listener follows this mapping: 0 light, 1 dark, 2 blue, 3
        // green, 4 orange, 5 pink, 6 purple, 7 red. This is not the order in which the buttons are
        // declared, so a new theme needs a new row, a new index and a new select method kept in
        // step.
        findViewById(R.id.rlLight).setOnClickListener(new ThemesClickListener(this, 0));
        findViewById(R.id.rlDark).setOnClickListener(new ThemesClickListener(this, 1));
        findViewById(R.id.rlBlue).setOnClickListener(new ThemesClickListener(this, 2));
        findViewById(R.id.rlGreen).setOnClickListener(new ThemesClickListener(this, 3));
        findViewById(R.id.rlOrange).setOnClickListener(new ThemesClickListener(this, 4));
        findViewById(R.id.rlPink).setOnClickListener(new ThemesClickListener(this, 5));
        findViewById(R.id.rlPurple).setOnClickListener(new ThemesClickListener(this, 6));
        findViewById(R.id.rlRed).setOnClickListener(new ThemesClickListener(this, 7));

        // Restores the checked button from the stored theme code. The codes are "light", "da",
        // "gn", "ru", "be", "or", "pi" and "gv". Since they are distinct, at most one branch
        // matches. If the stored code matches none of them, every button is left in its layout
        // default. The name is fetched again for each comparison.
        if (PrefsManager.getThemeName(self).equals("light")) {
            selectLightTheme();
        }
        if (PrefsManager.getThemeName(self).equals("da")) {
            selectDarkTheme();
        }
        if (PrefsManager.getThemeName(self).equals("gn")) {
            selectGreenTheme();
        }
        if (PrefsManager.getThemeName(self).equals("ru")) {
            selectRedTheme();
        }
        if (PrefsManager.getThemeName(self).equals("be")) {
            selectBlueTheme();
        }
        if (PrefsManager.getThemeName(self).equals("or")) {
            selectOrangeTheme();
        }
        if (PrefsManager.getThemeName(self).equals("pi")) {
            selectPinkTheme();
        }
        if (PrefsManager.getThemeName(self).equals("gv")) {
            selectPurpleTheme();
        }
    }

    /**
     * Sets all eight buttons explicitly, so after the call only the blue button is checked,
     * whatever the state was before. The other seven select methods follow the same pattern for
     * their own button.
     */
    public final void selectBlueTheme() {
        lightThemeButton.setChecked(false);
        blueThemeButton.setChecked(true);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);



    }

    public final void selectDarkTheme() {
        lightThemeButton.setChecked(false);
        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(true);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);

    }

    public final void selectGreenTheme() {
        lightThemeButton.setChecked(false);
        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(true);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectLightTheme() {
        lightThemeButton.setChecked(true);
        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectOrangeTheme() {
        lightThemeButton.setChecked(false);
        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(true);
    }

    public final void selectPinkTheme() {
        lightThemeButton.setChecked(false);
        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(true);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectPurpleTheme() {
        lightThemeButton.setChecked(false);
        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(true);
        orangeThemeButton.setChecked(false);
    }

    public final void selectRedTheme() {
        lightThemeButton.setChecked(false);
        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(true);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad resumes after super.onResume, once the activity is in the foreground again.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onPause() {
        // The ad is paused before the activity's own pause runs. The null check guards against an
        // onCreate that failed before adView was set.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The ad view is released before super.onDestroy, which ends this activity's use of it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
