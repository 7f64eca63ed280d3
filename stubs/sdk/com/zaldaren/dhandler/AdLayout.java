// Stand-in for the publisher's own house-ad SDK, see README.
package com.zaldaren.dhandler;

import android.content.Context;

import com.zaldaren.stubs.StandInAd;

/** A house ad; its box takes the background and text colours it is given. */
public class AdLayout extends StandInAd {

    public interface Listener {
        void onReceiveAd(AdLayout ad);

        void onFailedToReceiveAd(AdLayout ad);
    }

    private Listener listener;

    public AdLayout(Context context, String appId) {
        super(context, "Zaldaren", appId);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this));
    }
}
