/*
 * Ad listener for the dashboard path to themes, serving both the app's InterstitialListener and
 * AppLovin's MaxAdListener. Each end state (finished, unavailable, hidden, display failed, load
 * failed) starts ThemesActivity from the holder's activity. Display or click sets
 * AppController.adShowing, which is cleared only when the ad is hidden.
 */
package handlers;

import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ralbevio.softedge.controller.AppController;
import com.ralbevio.softedge.ui.activities.ThemesActivity;

import ads.manager.InterstitialListener;

public final class ThemesAdListener implements InterstitialListener, MaxAdListener {
    public final DashboardButtonClickListener holder;

    public ThemesAdListener(DashboardButtonClickListener dashboardButtonClickListener) {
        this.holder = dashboardButtonClickListener;
    }

    @Override
    public final void onAdFinished() {
        holder.activity.startActivity(new Intent(holder.activity, ThemesActivity.class));
    }

    @Override
    public final void onAdUnavailable() {
        holder.activity.startActivity(new Intent(holder.activity, ThemesActivity.class));
    }


    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // A click also counts as an ad showing; the flag stays set until onAdHidden.
        AppController.adShowing = true;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        holder.activity.startActivity(new Intent(holder.activity, ThemesActivity.class));
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AppController.adShowing = true;
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // The flag is cleared before navigating, so adShowing is false when ThemesActivity starts.
        AppController.adShowing = false;
        holder.activity.startActivity(new Intent(holder.activity, ThemesActivity.class));
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        holder.activity.startActivity(new Intent(holder.activity, ThemesActivity.class));
    }

    /**
     * A load alone opens nothing; navigation waits until the ad is hidden or fails.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
