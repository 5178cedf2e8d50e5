/*
 * Waits five seconds on the splash screen; it ticks every second but does nothing per tick. Then
 * it shows an ad through the application's adManager with a ClickCallback tagged 16, or opens the
 * next screen directly when the application is not an AppController.
 */
package handlers;

import android.app.Application;
import android.os.CountDownTimer;

import com.ralbevio.softedge.controller.AppController;
import com.ralbevio.softedge.ui.activities.SplashActivity;

import callbacks.ClickCallback;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity splashActivity) {
        super(5000L, 1000L);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        Application application = activity.getApplication();
        // The instanceof check guards the cast below and gives a path with no ad.
        if (!(application instanceof AppController)) {
            activity.openNextScreen();
            return;
        }
        ((AppController) application).adManager.showAd(activity, new ClickCallback(this, 16));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
