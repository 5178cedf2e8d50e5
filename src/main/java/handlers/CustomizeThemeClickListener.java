/*
 * Handles clicks on the theme-customizing screen, with the behavior picked by action. Action 0
 * shows an interstitial through InterstitialManager, passing a ClickCallback tagged 13 that
 * carries this listener. Any other value calls FontResultCallback.handleCustomizeClick with false
 * straight away.
 */
package handlers;

import android.view.View;

import ads.manager.InterstitialManager;

import common.FontResultCallback;

import com.ralbevio.softedge.ui.activities.CustomzeThemeActivity;

import callbacks.ClickCallback;

public final class CustomizeThemeClickListener implements View.OnClickListener {
    public final int action;
    public final CustomzeThemeActivity activity;

    public CustomizeThemeClickListener(CustomzeThemeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                InterstitialManager.getInstance(activity).showAd(new ClickCallback(this, 13));
                return;
            default:
                FontResultCallback.handleCustomizeClick(activity, false);
                return;
        }
    }
}
