// Stand-in for the Offertoro offer service.
package com.offertoro.sdk.interfaces;

public interface VideoOfferListener {

    void onOTRVideosInitSuccess();

    void onOTRVideosInitFail(String error);

    void onOTRVideoAvailability(boolean available);

    void onOTRVideoStart();

    void onOTRVideoCredited(double amount);
}
