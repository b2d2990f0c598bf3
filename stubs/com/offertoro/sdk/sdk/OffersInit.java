// Stand-in for the Offertoro offer service. Credits come from Offertoro's server, so this one never
// credits by itself: it keeps the listeners, and whoever plays the server calls the stored one.
package com.offertoro.sdk.sdk;

import android.app.Activity;
import com.offertoro.sdk.interfaces.OfferWallListener;
import com.offertoro.sdk.interfaces.VideoOfferListener;

public class OffersInit {

    private static final OffersInit instance = new OffersInit();

    private OfferWallListener offerWallListener;
    private VideoOfferListener videoOfferListener;

    public static OffersInit getInstance() {
        return instance;
    }

    public void create(Activity activity) {
    }

    public OfferWallListener getOfferWallListener() {
        return offerWallListener;
    }

    public void setOfferWallListener(OfferWallListener listener) {
        offerWallListener = listener;
    }

    public VideoOfferListener getVideoOfferListener() {
        return videoOfferListener;
    }

    public void setVideoOfferListener(VideoOfferListener listener) {
        videoOfferListener = listener;
    }

    public void showOfferWall(Activity activity) {
        offerWallListener.onOTOfferWallOpened();
        offerWallListener.onOTOfferWallClosed();
    }

    public void showVideoOffer(Activity activity) {
        videoOfferListener.onOTRVideoStart();
    }
}
