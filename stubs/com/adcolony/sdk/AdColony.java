// Stand-in for the AdColony ad service: an interstitial is filled at once after configure.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    private static boolean configured;
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        configured = true;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (!configured) {
            return false;
        }
        listener.onRequestFilled(new AdColonyInterstitial());
        return true;
    }
}
