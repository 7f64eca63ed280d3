// Stand-in for the Jumptap SDK, see README.
package com.jumptap.adtag;

import android.content.Context;

import com.zaldaren.stubs.StandInAd;

public class JtAdView extends StandInAd {

    public interface JtAdViewListener {
        void onAdReceived(JtAdView view);

        void onNoAdFound(JtAdView view);
    }

    private JtAdViewListener listener;

    public JtAdView(Context context, String publisherId, String spotId) {
        super(context, "Jumptap", publisherId, spotId);
    }

    public void setAdViewListener(JtAdViewListener listener) {
        this.listener = listener;
    }

    public void refreshAd() {
        load(() -> listener.onAdReceived(this), () -> listener.onNoAdFound(this));
    }
}
