/*
 * Onboarding screen that leads the user to enable this app's keyboard and then select it as the
 * current input method. On every window focus change it checks both conditions again. If the
 * keyboard is not enabled it shows the enable step; if it is enabled it shows the switch step; and
 * once it is also the default it opens DashboardActivity and finishes. The switch and enable texts
 * use MainActivityClickListener codes 0 and 1. The screen also shows AppLovin and AdMob banners
 * and calls MobileAds.initialize with InitCompleteListener code 2.
 */
package com.ralbevio.softedge.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralbevio.softedge.KeyboardIME;
import com.ralbevio.softedge.R;

import java.util.List;

import ads.manager.AppLovinAdManager;
import ads.manager.InitCompleteListener;

import handlers.MainActivityClickListener;

/**
 * @noinspection ALL
 */
public class MainActivity extends AppCompatActivity {

    public AppCompatTextView switchKeyboardText;
    public AppCompatTextView enableKeyboardText;
    public AppCompatImageView switchImage;
    public LinearLayout enableLayout;
    public LinearLayout switchLayout;

    public AdView bannerAd;
    public FrameLayout bannerAdLayout;

    /**
     * Returns true as soon as an enabled input method's service class name starts with this
     * package name, for example a service com.ralbevio.softedge.KeyboardIME under package
     * com.ralbevio.softedge. It tells only that one of the app's keyboards is enabled, not that it
     * is the selected one.
     */
    public final boolean isKeyboardEnabled() {
        final InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        final List<InputMethodInfo> mInputMethodProperties = im.getEnabledInputMethodList();
        final int N = mInputMethodProperties.size();
        for (int i = 0; i < N; i++) {
            InputMethodInfo imi = mInputMethodProperties.get(i);
            if (imi.getServiceName().startsWith(getPackageName())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_switch);

        FrameLayout appBanAdContainer = findViewById(R.id.adViewLayout);
        AppLovinAdManager.showBannerAd(this, appBanAdContainer);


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
        // Width in dp, for example 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Unlike the portrait call used on other screens, this size follows the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);

        // Start loading the ad
        bannerAd.loadAd(adRequest);


        enableKeyboardText = findViewById(R.id.tvEnableKeyboard);
        switchKeyboardText = findViewById(R.id.tvSwitchKeyboard);
        enableLayout = findViewById(R.id.llEnableLayout);
        switchLayout = findViewById(R.id.llSwitchLayout);
        switchImage = findViewById(R.id.ivSwitch);


        // The listener is given this activity with code 2.
        MobileAds.initialize(this, new InitCompleteListener(this, 2));

        switchKeyboardText.setOnClickListener(new MainActivityClickListener(this, 0));
        enableKeyboardText.setOnClickListener(new MainActivityClickListener(this, 1));

    }

    /**
     * Runs on both gaining and losing focus, so the layout catches up with changes made in system
     * settings or the input method picker while this screen was covered.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("MainActivity", "onWindowFocusChanged: " + hasFocus);
        Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.button_animation);
        if (isKeyboardEnabled()) {
            ComponentName cn = new ComponentName(this, KeyboardIME.class);
            // DEFAULT_INPUT_METHOD holds a flattened component name, so unflattening it and
            // comparing with KeyboardIME tells whether this keyboard is the selected one.
            String str = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            boolean enabled = cn.equals(ComponentName.unflattenFromString(str));
            // Not again once finishing: focus is lost right after the launch.
            if (enabled && !isFinishing()) {
                switchKeyboardText.clearAnimation();
                switchImage.setImageResource(R.drawable.img_selected_theme);
                Intent intent = new Intent(MainActivity.this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
            // These steps run even after the dashboard launch above. Making the enable text
            // unclickable stops it from being used again once that step is done.
            enableKeyboardText.clearAnimation();
            enableKeyboardText.setClickable(false);
            enableLayout.setVisibility(View.GONE);
            switchLayout.setVisibility(View.VISIBLE);
            switchKeyboardText.startAnimation(animation);

        } else {
            // When the keyboard is not enabled, only the enable step shows and its text animates.
            enableLayout.setVisibility(View.VISIBLE);
            switchLayout.setVisibility(View.GONE);
            enableKeyboardText.startAnimation(animation);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish this screen; it opens ExitActivity on top of it.
        Intent i = new Intent(MainActivity.this, ExitActivity.class);
        startActivity(i);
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
