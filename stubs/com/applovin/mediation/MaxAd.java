/* Stand-in for AppLovin MAX's MaxAd: the ad a listener hears about. */
package com.applovin.mediation;

/**
 * Declares no methods here, unlike MAX's MaxAd, which gives the ad unit id, format and network.
 */
public interface MaxAd {
}
