/* Stand-in for the AppLovin SDK (the ad SDK is not rebuilt here): initialisation completes later
   on the main looper. */
package com.applovin.sdk;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    public String mediationProvider;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Always completes with an empty configuration and does no network work.
        MobileAds.later(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
