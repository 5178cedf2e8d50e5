/* Stand-in for Google Mobile Ads' AdSize: an anchored adaptive banner as wide as asked and a
   sixth of that tall, kept between 50 and 90 dp. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    AdSize(int width) {
        this.width = width;
        // Width over six, clamped, so 320 gives 53, while the library sizes this per device.
        this.height = Math.max(50, Math.min(90, width / 6));
    }

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
