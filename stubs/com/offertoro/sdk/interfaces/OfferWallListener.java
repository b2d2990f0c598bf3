// Stand-in for the Offertoro offer service.
package com.offertoro.sdk.interfaces;

public interface OfferWallListener {

    void onOTOfferWallInitSuccess();

    void onOTOfferWallInitFail(String error);

    void onOTOfferWallOpened();

    void onOTOfferWallCredited(double coins, double otherCoins);

    void onOTOfferWallClosed();
}
