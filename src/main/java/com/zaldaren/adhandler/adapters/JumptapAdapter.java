package com.zaldaren.adhandler.adapters;

import android.app.Activity;

import com.jumptap.adtag.JtAdView;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

/**
 * Jumptap banner adapter: param1 is the publisher id, param2 the spot id. The view is placed in
 * the layout's hidden "JT" container before it loads; a received ad makes the container shown.
 */
public class JumptapAdapter extends ListeningAdapter implements JtAdView.JtAdViewListener {

    /**
     * Banners only: prepareInterstitialAd and showInterstitialAd stay the base no-ops.
     */
    public JumptapAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
        super(adHandlerLayout, adnetwork);
    }

    @Override
    public void handle() {
        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        Activity activity = activityReference.get();
        if (adHandlerLayout != null && activity != null) {
            JtAdView ad = new JtAdView(activity, network.param1, network.param2);
            ad.setAdViewListener(this);
            // Posted before refreshAd, so the view is queued for the hidden container before any
            // callback arrives; onAdReceived posts it again through onBannerReceived.
            adHandlerLayout.handler.post(new AdHandlerLayout.ViewAdRunnable(adHandlerLayout, ad, network, true));
            ad.refreshAd();
        }
    }

    @Override
    public void onAdReceived(JtAdView view) {
        onBannerReceived(view);
    }

    @Override
    public void onNoAdFound(JtAdView view) {
        onBannerFailed();
    }
}
