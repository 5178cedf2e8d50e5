/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback. Its callers take the loaded ad as
   an Object, so it extends the raw AdLoadCallback. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

@SuppressWarnings("rawtypes")
public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
