/* Stand-in for the AppLovin SDK's configuration, handed over when initialisation completes. */
package com.applovin.sdk;

/**
 * Carries no data here, unlike the SDK's configuration with its country code.
 */
public class AppLovinSdkConfiguration {
}
