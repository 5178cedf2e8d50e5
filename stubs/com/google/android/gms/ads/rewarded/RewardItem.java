/* Stand-in for Google Mobile Ads' RewardItem: the reward a user earned. */
package com.google.android.gms.ads.rewarded;

/**
 * Carries no amount or type, unlike the library's RewardItem.
 */
public class RewardItem {
}
