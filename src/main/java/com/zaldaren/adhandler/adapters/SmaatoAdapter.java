/*
 * Requests one Smaato banner on each handle call and passes the SDK's answer to ListeningAdapter.
 * A received banner becomes the layout's view, and a failure moves the layout on to the next
 * network.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;

import com.smaato.SOMA.SOMABanner;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

/**
 * Smaato banner adapter: param1 is the publisher id, param2 the ad space id.
 */
public class SmaatoAdapter extends ListeningAdapter implements SOMABanner.Listener {

    public SmaatoAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
        super(adHandlerLayout, adnetwork);
    }

    @Override
    public void handle() {
        Activity activity = activityReference.get();
        if (activity != null) {
            SOMABanner banner = new SOMABanner(activity, network.param1, network.param2);
            banner.setListener(this);
            // The banner itself is the view that is shown, handed over in onReceiveAd once it has
            // loaded.
            banner.fetchAd();
        }
    }

    @Override
    public void onReceiveAd(SOMABanner banner) {
        onBannerReceived(banner);
    }

    @Override
    public void onFailedToReceiveAd(SOMABanner banner) {
        onBannerFailed();
    }
}
