// Stand-in for the Greystripe SDK, see README.
package com.greystripe.android.sdk;

import android.content.Context;

import com.zaldaren.stubs.StandInAd;

public class BannerView extends StandInAd {

    public interface BannerListener {
        void onReceivedAd(BannerView view);

        void onFailedToReceiveAd(BannerView view);
    }

    private BannerListener listener;

    public BannerView(Context context, String appId) {
        super(context, "Greystripe", appId);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        load(() -> listener.onReceivedAd(this), () -> listener.onFailedToReceiveAd(this));
    }
}
