// Stand-in for the Vungle ad service: an ad is playable once initialised, and playing it ends in a
// successful view.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {

    private static final VunglePub instance = new VunglePub();

    private boolean initialized;
    private EventListener[] listeners = {};

    public static VunglePub getInstance() {
        return instance;
    }

    public boolean init(Context context, String appId) {
        initialized = true;
        return true;
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public boolean isAdPlayable() {
        return initialized;
    }

    public void playAd() {
        if (!initialized) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onAdEnd(true, false);
        }
    }

    public void onResume() {
    }
}
