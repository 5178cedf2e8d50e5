/*
 * Sets up the whole process when it starts. It registers itself for activity callbacks and for
 * process lifecycle events, initializes the Google Mobile Ads SDK, creates an AdManager, and
 * stores static handles to the application context and to itself. It then opens the default shared
 * preferences into PrefsManager and registers four font families there. At run time two callback
 * paths work together: onActivityStarted records the activity on screen unless an ad is showing,
 * and the process ON_START event hands that activity to the AdManager to show an app-open ad when
 * adShowing is false.
 */
package com.ralbevio.softedge.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import callbacks.ClickCallback;

import ads.manager.InitCompleteListener;

import appopen.AdManager;

import builders.PrefsBuilder;

import prefs.PrefsManager;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static handle to the application context, assigned only while it is still null, so the first
     * onCreate sets it and later code can reach a context without an activity.
     */
    public static Context appContext;
    public static AppController instance;
    /**
     * While true, onMoveToForeground skips the app-open ad.
     */
    public static boolean adShowing;
    public AdManager adManager;
    /**
     * Activity most recently started while no ad was showing; it is the activity passed to
     * showAppOpenAd.
     */
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new InitCompleteListener(this, 1));
        // The process lifecycle sends ON_START when the app as a whole comes to the foreground,
        // which drives onMoveToForeground through the annotation below.
        ProcessLifecycleOwner.get()
                .getLifecycle().addObserver(this);
        adManager = new AdManager(this);
        if (appContext == null) {
            appContext = getApplicationContext();
        }

        // Initialize the instance if not already done
        if (instance == null) {
            instance = this;
        }
        adManager.init(getApplicationContext());

        // Build the default shared preferences named after the package
        PrefsBuilder builder = new PrefsBuilder(3, 0);
        // The builder's fields are filled here and then resolved by the steps below into a
        // preferences file name and mode.
        builder.context = this;
        builder.mode = MODE_PRIVATE;
        String packageName = getPackageName();
        builder.key = packageName;
        builder.useDefault = true;
        // The context was set to this application on the lines above, so this check does not throw
        // here.
        if (builder.context == null) {
            throw new RuntimeException("Context not set, please set context before building the Prefs instance.");
        }
        // The key falls back to the context's package name only if getPackageName returned an
        // empty string.
        if (TextUtils.isEmpty(packageName)) {
            builder.key = builder.context.getPackageName();
        }
        // useDefault turns the key into "<package>_preferences", e.g.
        // "com.ralbevio.softedge_preferences", which is the file name Android uses for default
        // shared preferences.
        if (builder.useDefault) {
            builder.key = builder.key + "_preferences";
        }
        // A mode of -1 falls back to MODE_PRIVATE.
        if (builder.mode == -1) {
            builder.mode = MODE_PRIVATE;
        }
        // PrefsManager.prefs is a static field, so every caller of PrefsManager shares this one
        // preferences object; it is assigned before the font calls below.
        PrefsManager.prefs = builder.context.getSharedPreferences(builder.key, builder.mode);
        // Called once for each of the four typeface names, with the application as the context.
        PrefsManager.setDefaultFont(AppController.this, "DEFAULT");
        PrefsManager.setDefaultFont(AppController.this, "MONOSPACE");
        PrefsManager.setDefaultFont(AppController.this, "SERIF");
        PrefsManager.setDefaultFont(AppController.this, "SANS_SERIF");

    }

    /**
     * Fires once per trip of the whole app to the foreground, not once per activity start, so
     * moving between activities inside the app does not show an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground
        if(!adShowing) {
            // ClickCallback with code 12 is passed to the ad manager along with the activity
            // recorded by onActivityStarted.
            adManager.showAppOpenAd(currentActivity, new ClickCallback(adManager,12));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While the ad manager reports it is showing, the recorded activity is left unchanged, so
        // the ad's own screen does not replace it.
        if (!adManager.isShowing){
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
