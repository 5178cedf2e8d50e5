/* Stand-in for Google Mobile Ads' MobileAds (the ad SDK is not rebuilt here): initialisation
   completes later on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Always reports completion with an empty status and starts no adapters, as the library
        // would.
        later(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Runs the task on the main looper after the caller returns, as the SDK's callbacks arrive. */
    public static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
