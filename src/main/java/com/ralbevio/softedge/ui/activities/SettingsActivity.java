/*
 * Settings screen for five keyboard toggles, stored as booleans in the KEYBOARD_PREFS shared
 * preferences file. onCreate reads each value into its CheckBox, then wires each surrounding row
 * to SettingsToggleClickListener with codes 0 to 4 in the same order: capitalisation, double-space
 * full stop, vibrate, sound and popup. It also shows AppLovin and AdMob banners, and the AdMob one
 * follows the activity's pause, resume and destroy.
 */
package com.ralbevio.softedge.ui.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralbevio.softedge.R;

import java.util.ArrayList;
import java.util.List;

import ads.manager.AppLovinAdManager;

import handlers.SettingsToggleClickListener;

import prefs.PrefsManager;

public class SettingsActivity extends AppCompatActivity {
    private List<Integer> ids = new ArrayList<>();

    /**
     * Public so the toggle listener, which receives this activity, can reach the boxes.
     */
    public CheckBox capitalizeCheckBox,doubleSpaceCheckBox,vibrateCheckBox,soundCheckBox,popupCheckBox;

    public AdView bannerAd;
    public FrameLayout bannerAdLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_settings);

        FrameLayout appBanAdContainer = findViewById(R.id.adViewLayout);
        AppLovinAdManager.showBannerAd(this, appBanAdContainer);

        capitalizeCheckBox = findViewById(R.id.cbCaptilize);
        doubleSpaceCheckBox = findViewById(R.id.cbDoubleSpace);
        vibrateCheckBox = findViewById(R.id.cbVibrate);
        soundCheckBox = findViewById(R.id.cbSound);
        popupCheckBox = findViewById(R.id.cbPopup);

        // A key that has never been written yields the default given here. A fresh install
        // therefore shows capitalisation, double space, sound and popup on, and vibrate off.
        // Android returns the same SharedPreferences object for the same name, so the repeated
        // lookups share one instance.
        capitalizeCheckBox.setChecked(getSharedPreferences(PrefsManager.KEYBOARD_PREFS,
                MODE_PRIVATE).getBoolean("auto_capitalisation", true));
        doubleSpaceCheckBox.setChecked(getSharedPreferences(PrefsManager.KEYBOARD_PREFS,
                MODE_PRIVATE).getBoolean("double_space_full_stop", true));
        vibrateCheckBox.setChecked(getSharedPreferences(PrefsManager.KEYBOARD_PREFS,
                MODE_PRIVATE).getBoolean("vibrate_on_key_press", false));
        soundCheckBox.setChecked(getSharedPreferences(PrefsManager.KEYBOARD_PREFS,
                MODE_PRIVATE).getBoolean("sound_on_key_press", true));
        popupCheckBox.setChecked(getSharedPreferences(PrefsManager.KEYBOARD_PREFS,
                MODE_PRIVATE).getBoolean("popup_on_key_press", true));


        bannerAdLayout = findViewById(R.id.banner_ad_layout);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        bannerAdLayout.addView(bannerAd);

        // Get the Google ad banner AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp, for example 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);

        // Start loading the ad
        bannerAd.loadAd(adRequest);

        // Clicks are taken on the row containers, not the checkboxes; the code 0 to 4 picks which
        // of the five toggles is handled.
        findViewById(R.id.rlCaptilize).setOnClickListener(new SettingsToggleClickListener(this, 0));
        findViewById(R.id.rlDoubleSpace).setOnClickListener(new SettingsToggleClickListener(this, 1));
        findViewById(R.id.rlVibrate).setOnClickListener(new SettingsToggleClickListener(this, 2));
        findViewById(R.id.rlSound).setOnClickListener(new SettingsToggleClickListener(this, 3));
        findViewById(R.id.rlPopup).setOnClickListener(new SettingsToggleClickListener(this, 4));

    }
    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
