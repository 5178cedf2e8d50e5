/*
 * Routes dashboard button taps, picked by action, through an ad before the next screen opens. For
 * action 0, a loaded rewarded interstitial is offered in a dialog. Otherwise, as for action 1, it
 * tries an InterstitialManager ad, then an AppLovin interstitial, and opens the target screen
 * directly only when neither is ready. The ThemesAdListener or SettingsAdListener handed to the ad
 * opens the screen when the ad ends or fails. Action 2 and all other values show an interstitial
 * with a tagged ClickCallback.
 */
package handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ads.manager.AppLovinAdManager;
import ads.manager.InterstitialManager;

import com.ralbevio.softedge.R;
import com.ralbevio.softedge.ui.activities.DashboardActivity;
import com.ralbevio.softedge.ui.activities.SettingsActivity;
import com.ralbevio.softedge.ui.activities.ThemesActivity;

import callbacks.ClickCallback;

public final class DashboardButtonClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; fixed for each listener instance.
     */
    public final int action;
    public final DashboardActivity activity;

    public DashboardButtonClickListener(DashboardActivity dashboardActivity, int action) {
        this.action = action;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A loaded rewarded ad is offered through a dialog instead of being shown at once.
                if (activity.rewardedInterstitialAd != null) {
                    Dialog dialog = new Dialog(activity, R.style.MaterialAlertDialog_rounded);
                    // Clears the window background, so only the layout's own background is drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // No title: a window feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.watchad_dilouge);
                    dialog.show();
                    // Views are looked up after setContentView, because findViewById searches the
                    // content set there.
                    TextView textView = dialog.findViewById(R.id.tvgopremium);
                    // Cancel uses dialog action 1, which only dismisses; the other view uses
                    // action 2, which dismisses and then shows the rewarded ad.
                    dialog.findViewById(R.id.tvcancel).setOnClickListener(new DashboardDialogClickListener(activity, dialog, 1));
                    textView.setOnClickListener(new DashboardDialogClickListener(activity, dialog, 2));
                } else {
                    Log.d("DashboardActivityAdsss", "The rewarded ad wasn't ready yet.");
                    if (InterstitialManager.getInstance(activity).interstitialAd != null) {
                        // The listener opens ThemesActivity when the ad finishes or is
                        // unavailable; this return skips the shared one below.
                        InterstitialManager.getInstance(activity).showAd(new ThemesAdListener(this));
                        return;
                    } else if (AppLovinAdManager.getInstance().isInterstitialReady()) {
                        AppLovinAdManager.getInstance().showInterstitial();
                        // The listener is attached after showInterstitial, on the same
                        // interstitialAd, and opens ThemesActivity when the ad is hidden or fails.
                        AppLovinAdManager.getInstance().interstitialAd.setListener(new ThemesAdListener(this));
                    } else {
                        // With no ad ready, the screen opens at once and a new interstitial is
                        // requested for later taps.
                        activity.startActivity(new Intent(activity, ThemesActivity.class));
                        AppLovinAdManager.getInstance().loadInterstitial(activity);
                    }
                }
                return;
            case 1:
                // Same fallback chain as action 0, without the rewarded step, ending at
                // SettingsActivity.
                if (InterstitialManager.getInstance(activity).interstitialAd != null) {
                    InterstitialManager.getInstance(activity).showAd(new SettingsAdListener(this));
                    return;
                } else if (AppLovinAdManager.getInstance().isInterstitialReady()) {
                    AppLovinAdManager.getInstance().showInterstitial();
                    AppLovinAdManager.getInstance().interstitialAd.setListener(new SettingsAdListener(this));
                } else {
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    AppLovinAdManager.getInstance().loadInterstitial(activity);
                }
                return;
            case 2:
                // Differs from the default branch only in the tag given to ClickCallback, 14
                // instead of 15.
                InterstitialManager.getInstance(activity).showAd(new ClickCallback(this, 14));
                return;
            default:
                InterstitialManager.getInstance(activity).showAd(new ClickCallback(this, 15));
                return;
        }
    }
}
