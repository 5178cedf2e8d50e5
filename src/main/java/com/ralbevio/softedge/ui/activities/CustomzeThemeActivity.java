/*
 * Theme color picker screen whose ColorPickerView starts at white. The picker's change listener
 * and the save and cancel handlers all receive this activity, and the public selectedColor field
 * starts at white. Save and cancel use the same CustomizeThemeClickListener class, told apart by
 * code 0 for save and 1 for cancel. The screen also shows an AdMob adaptive banner sized to the
 * screen width and an AppLovin banner in a second container. The AdMob banner is paused, resumed
 * and destroyed along with the activity.
 */
package com.ralbevio.softedge.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralbevio.softedge.R;

import ads.manager.AppLovinAdManager;

import handlers.CustomizeThemeClickListener;
import handlers.SelectedColorListener;

public class CustomzeThemeActivity extends AppCompatActivity {
    public AdView bannerAd;
    public FrameLayout bannerAdLayout;
    public final int initialColor = Color.WHITE;
    /**
     * Public field, initialized to the same white as initialColor.
     */
    public int selectedColor = Color.WHITE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customze_theme);

        ColorPickerView colorPickerView = findViewById(R.id.color_picker_view);
        colorPickerView.setColor(initialColor, true);
        // The listener receives the whole activity rather than a single value.
        colorPickerView.addOnColorChangedListener(new SelectedColorListener(this));

        View btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new CustomizeThemeClickListener(this,0));

        View btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new CustomizeThemeClickListener(this,1));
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
        // Converts the screen width to density-independent pixels, for example 1080 px at density
        // 2.625 gives 411.4, which the int cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Uses the portrait anchored size whatever the current orientation is.
        AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);

        // Start loading the ad
        bannerAd.loadAd(adRequest);

        FrameLayout appBanAdContainer = findViewById(R.id.adViewLayout);
        // The AppLovin banner goes into its own container, separate from the AdMob layout above.
        AppLovinAdManager.showBannerAd(this, appBanAdContainer);
    }
    @Override
    public final void onDestroy() {
        // The null check guards the case where onCreate did not reach the point of creating the
        // banner.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, mirroring
        // the lifecycle order.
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
