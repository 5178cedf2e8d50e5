/*
 * Shows the activity_test_keyboard layout with two banner ads: one placed by AppLovinAdManager
 * into banner_ad_layout, and an AdMob adaptive banner that onCreate builds, sizes and loads into
 * adViewLayout. After that, the AdMob view follows the activity through the matching pause, resume
 * and destroy callbacks.
 */
package com.ralbevio.softedge.ui.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralbevio.softedge.R;

import base.BaseActivity;

import ads.manager.AppLovinAdManager;

public class TestKeyboard extends BaseActivity {

    public AdView adView;
    public FrameLayout adLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_keyboard);

        AppLovinAdManager.showBannerAd(this,findViewById(R.id.banner_ad_layout));

        adLayout = findViewById(R.id.adViewLayout);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banner sizes are given in dp, so the pixel width is divided by density and
        // truncated; for example, 1080 px at density 2.75 gives 392.7, which the cast makes 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The size must be set before loadAd. Here the height is picked for whatever orientation
        // the screen has now.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause runs. The null check covers an onCreate that
        // stopped before adView was assigned.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The ad view is destroyed before the activity's own teardown, for the same null case as
        // in onPause.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
