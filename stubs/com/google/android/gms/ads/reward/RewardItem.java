// Stand-in for the Google Mobile Ads service.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
