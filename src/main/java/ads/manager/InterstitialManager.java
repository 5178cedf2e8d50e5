/*
 * Singleton that loads and shows AdMob interstitials using the context from the latest getInstance
 * call. loadAd starts an asynchronous load whose callback fills interstitialAd. showAd shows that
 * ad when present and otherwise only starts a load, so the first request after startup, or after
 * an ad is cleared, shows nothing and gets no listener call.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralbevio.softedge.R;

public final class InterstitialManager {

    /**
     * Lazily created and unsynchronized. It keeps the context of the latest getInstance call, so
     * ads show on the activity that asks for them, not on a finished one.
     */
    public static InterstitialManager instance;
    public Context context;
    public InterstitialAd interstitialAd;
    /**
     * Incremented by each showAd that finds an ad. Starting at 2, it reaches 3 on the first call,
     * which already passes the greater-than-1 check.
     */
    public int showCounter = 2;

    public InterstitialManager(Context context) {
        this.context = context;
    }

    public static InterstitialManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialManager(context);
        }
        instance.context = context;
        return instance;
    }

    public final void loadAd() {
        InterstitialAd.load(context, context.getResources().getString(R.string.admob_intersitial_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    public final void showAd(InterstitialListener listener) {
        if (interstitialAd != null) {
            if (++showCounter > 1) {
                interstitialAd.show((Activity) this.context);
                this.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this, listener));
                return;
            }
            listener.onAdUnavailable();
            return;
        }
        loadAd();
    }
}
