// Stand-in for the AdColony ad service: shown once, the ad rewards a completed view and expires.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private boolean expired;

    public boolean show() {
        if (expired) {
            return false;
        }
        expired = true;
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
        return true;
    }

    public boolean isExpired() {
        return expired;
    }
}
