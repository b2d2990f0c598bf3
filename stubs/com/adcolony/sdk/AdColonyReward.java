// Stand-in for the AdColony ad service.
package com.adcolony.sdk;

public class AdColonyReward {
}
