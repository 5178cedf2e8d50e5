/* Stand-in for Google Mobile Ads' InitializationStatus: what an initialisation reports. */
package com.google.android.gms.ads.initialization;

/**
 * A class with no adapter status map here, while the library's is an interface.
 */
public class InitializationStatus {
}
