/*
 * Main hub screen. On create it starts loading a rewarded interstitial, handing this activity to
 * DashboardRewardedAdLoader, and shows an AdMob adaptive banner and an AppLovin banner. Four tiles
 * are wired to DashboardButtonClickListener with codes 0 to 3. Pressing back opens a premium
 * dialog instead of leaving. The activity is itself the reward listener, so earning the reward
 * opens ThemesActivity.
 */
package com.ralbevio.softedge.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.ralbevio.softedge.R;

import ads.manager.AppLovinAdManager;

import handlers.DashboardButtonClickListener;
import handlers.DashboardDialogClickListener;
import handlers.DashboardRewardedAdLoader;

public class DashboardActivity extends AppCompatActivity implements OnUserEarnedRewardListener {

    /**
     * Public field that nothing in this class assigns; onCreate only starts the load and passes
     * this activity to the loader.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public AdView bannerAd;
    public FrameLayout bannerAdLayout;

    @Override
    public final void onBackPressed() {
        // While the activity is not finishing, back shows the premium dialog; ExitActivity is
        // started only when the activity is already finishing.
        if (!isFinishing()) {
            Dialog dialog = new Dialog(DashboardActivity.this, R.style.MaterialAlertDialog_rounded);
            // A transparent window background keeps the default rectangular window from showing
            // behind the dialog's rounded style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Window features have to be requested before setContentView, which is why this comes
            // two lines earlier.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.premium_dilouge);
            dialog.show();
            // The views are looked up after show, inside the dialog's content, not the activity's
            // layout.
            TextView gopremium = dialog.findViewById(R.id.tvgopremium);
            TextView cancel = dialog.findViewById(R.id.tvcancel);

            gopremium.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.button_animation));

            // Both buttons use the same listener class with the dialog passed in, cancel as code 3
            // and go premium as code 0.
            cancel.setOnClickListener(new DashboardDialogClickListener(this,dialog,3));
            gopremium.setOnClickListener(new DashboardDialogClickListener(this,dialog,0));
        } else {
            Intent i = new Intent(DashboardActivity.this, ExitActivity.class);
            startActivity(i);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Loading starts at creation so an ad can be ready by the time a handler wants to show it.
        RewardedInterstitialAd.load(this, getString(R.string.admob_rewarded_intersitial_id),
                new AdRequest.Builder().build(), new DashboardRewardedAdLoader(this));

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
        // Width in dp, for example 1440 px at density 3.5 gives 411.4, which is truncated to 411.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);

        // Start loading the ad
        bannerAd.loadAd(adRequest);

        FrameLayout appBanAdContainer = findViewById(R.id.adViewLayout);
        AppLovinAdManager.showBannerAd(this, appBanAdContainer);


        View changeTheme = findViewById(R.id.ll_changetheme);
        View changeSettings = findViewById(R.id.ll_changesettings);
        View customizeTheme = findViewById(R.id.ll_customizetheme);
        View test = findViewById(R.id.ll_test);


        // Codes 0 to 3 select the action for the change theme, change settings, customize theme
        // and test tiles.
        changeTheme.setOnClickListener(new DashboardButtonClickListener(this,0));
        changeSettings.setOnClickListener(new DashboardButtonClickListener(this,1));
        customizeTheme.setOnClickListener(new DashboardButtonClickListener(this,2));
        test.setOnClickListener(new DashboardButtonClickListener(this,3));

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

    /**
     * The Mobile Ads SDK calls this once the user earns the reward; in this class, this is the
     * only place ThemesActivity is started.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("DashboardActivityAdsss", "User earned reward.");
        startActivity(new Intent(DashboardActivity.this, ThemesActivity.class));
    }
}
