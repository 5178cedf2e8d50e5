/*
 * Ad listener for the dashboard path to settings. It implements both the app's
 * InterstitialListener and AppLovin's MaxAdListener, so one object serves either ad source. Each
 * end state (finished, unavailable, hidden, display failed, load failed) starts SettingsActivity
 * from the holder's activity. Display or click sets the global AppController.adShowing flag, and
 * hiding clears it.
 */
package handlers;

import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ralbevio.softedge.controller.AppController;
import com.ralbevio.softedge.ui.activities.SettingsActivity;

import ads.manager.InterstitialListener;

public final class SettingsAdListener implements InterstitialListener, MaxAdListener {
    public final DashboardButtonClickListener holder;

    public SettingsAdListener(DashboardButtonClickListener dashboardButtonClickListener) {
        this.holder = dashboardButtonClickListener;
    }

    @Override
    public final void onAdFinished() {
        holder.activity.startActivity(new Intent(holder.activity, SettingsActivity.class));
    }

    @Override
    public final void onAdUnavailable() {
        holder.activity.startActivity(new Intent(holder.activity, SettingsActivity.class));
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // A click also marks an ad as showing; only onAdHidden clears the flag.
        AppController.adShowing = true;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        holder.activity.startActivity(new Intent(holder.activity, SettingsActivity.class));
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AppController.adShowing = true;
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AppController.adShowing = false;
        // The flag is cleared before navigating, so adShowing is already false when
        // SettingsActivity starts.
        holder.activity.startActivity(new Intent(holder.activity, SettingsActivity.class));
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        holder.activity.startActivity(new Intent(holder.activity, SettingsActivity.class));
    }

    /**
     * A load alone opens nothing; navigation waits until the ad is hidden or fails.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
