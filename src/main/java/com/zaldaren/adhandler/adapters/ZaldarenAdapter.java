/*
 * Builds an AdLayout banner for the app id in param1, styled with the colours stored in
 * AdHandlerData, and reports its load result to ListeningAdapter.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;

import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;
import com.zaldaren.dhandler.AdLayout;

/**
 * House ads banner adapter: param1 is the app id; the ad takes the background and text colours
 * set in AdHandlerData.
 */
public class ZaldarenAdapter extends ListeningAdapter implements AdLayout.Listener {

    public ZaldarenAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
        super(adHandlerLayout, adnetwork);
    }

    @Override
    public void handle() {
        Activity activity = activityReference.get();
        if (activity != null) {
            AdLayout ad = new AdLayout(activity, network.param1);
            // The colours are read at each handle call, so setBackgroundColor and setTextColor
            // must run before a banner is requested to affect that banner.
            ad.setBackgroundColor(AdHandlerData.getBackgroundColor());
            ad.setTextColor(AdHandlerData.getTextColor());
            ad.setListener(this);
            // The view reaches the layout only once onReceiveAd passes it to onBannerReceived.
            ad.loadAd();
        }
    }

    @Override
    public void onReceiveAd(AdLayout ad) {
        onBannerReceived(ad);
    }

    @Override
    public void onFailedToReceiveAd(AdLayout ad) {
        onBannerFailed();
    }
}
