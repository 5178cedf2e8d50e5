/*
 * Launch screen. It starts the AppLovin SDK with the max mediation provider, preloads an AppLovin
 * interstitial, gets the InterstitialManager and initializes Mobile Ads with it, shows an AppLovin
 * banner, and then starts SplashCountdownTimer. openNextScreen routes to DashboardActivity when
 * the app's keyboard is both enabled and selected as the default input method, and otherwise to
 * MainActivity.
 */
package com.ralbevio.softedge.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.ralbevio.softedge.KeyboardIME;
import com.ralbevio.softedge.R;

import java.util.List;

import ads.manager.AppLovinAdManager;
import ads.manager.AppLovinInitListener;
import ads.manager.InitCompleteListener;
import ads.manager.InterstitialManager;

import handlers.SplashCountdownTimer;

public class SplashActivity extends AppCompatActivity {
    /**
     * Applies the same two checks as MainActivity: a package-name prefix match over the enabled
     * input methods, then comparing DEFAULT_INPUT_METHOD with KeyboardIME. The second check runs
     * only when the first passes, and it overwrites the flag.
     */
    public final void openNextScreen() {
        boolean enabled = false;
        final InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        final List<InputMethodInfo> mInputMethodProperties = im.getEnabledInputMethodList();
        final int size = mInputMethodProperties.size();
        for (int i = 0; i < size; i++) {
            InputMethodInfo imi = mInputMethodProperties.get(i);
            if (imi.getServiceName().startsWith(getPackageName())) {
                enabled = true;
                break;
            }
        }

        Intent intent;
        if (enabled) {
            ComponentName cn = new ComponentName(this, KeyboardIME.class);
            String str = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            enabled = cn.equals(ComponentName.unflattenFromString(str));
        }

        if (enabled) {
            intent = new Intent(SplashActivity.this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Finishing right after the start keeps the splash off the back stack, so back from the
        // next screen does not return here.
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);
        AppLovinAdManager appLovinAdManager =AppLovinAdManager.getInstance();
        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener());
        appLovinAdManager.loadInterstitial(this);
        InterstitialManager interstitialManager = InterstitialManager.getInstance(this);
        MobileAds.initialize(this, new InitCompleteListener(interstitialManager, 0));

        FrameLayout appBanAdContainer = findViewById(R.id.adViewLayout);
        AppLovinAdManager.showBannerAd(this, appBanAdContainer);

        // The timer is given this activity.
        new SplashCountdownTimer(this).start();
    }
}
