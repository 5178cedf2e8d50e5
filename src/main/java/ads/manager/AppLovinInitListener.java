/*
 * Receives the AppLovin SDK initialization callback and only logs that it finished, without
 * loading any ad.
 */
package ads.manager;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.i("LoadAds", "onSdkInitialized: sdk initialized");
    }
}
