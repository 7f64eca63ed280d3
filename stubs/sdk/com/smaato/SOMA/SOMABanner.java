// Stand-in for the Smaato SDK, see README.
package com.smaato.SOMA;

import android.content.Context;

import com.zaldaren.stubs.StandInAd;

public class SOMABanner extends StandInAd {

    public interface Listener {
        void onReceiveAd(SOMABanner banner);

        void onFailedToReceiveAd(SOMABanner banner);
    }

    private Listener listener;

    public SOMABanner(Context context, String publisherId, String adSpaceId) {
        super(context, "Smaato", publisherId, adSpaceId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        load(() -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this));
    }
}
