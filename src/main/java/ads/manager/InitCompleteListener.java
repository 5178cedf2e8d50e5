/*
 * Runs once the ads SDK finishes initializing. For kind 0 it starts an interstitial load through
 * the InterstitialManager held as target, and for any other kind it does nothing.
 */
package ads.manager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {

    public final int kind;
    public final Object target;

    public InitCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.kind) {
            case 0:
                ((InterstitialManager) this.target).loadAd();
                default:
                    return;
        }
    }
}
