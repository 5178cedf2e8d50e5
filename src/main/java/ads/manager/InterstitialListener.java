/*
 * Lets callers of InterstitialManager.showAd continue once an ad finishes or is unavailable.
 */
package ads.manager;

public interface InterstitialListener {

    void onAdFinished();

    void onAdUnavailable();
}
