/*
 * Loads Greystripe banners and interstitials and turns the SDK's listener callbacks into
 * ListeningAdapter reports. The constructor that takes a layout serves banners through handle. The
 * constructor that takes an activity and a handler serves interstitials: prepareInterstitialAd
 * fetches the ad and keeps it in fullscreenAd, and showInterstitialAd displays it.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;

import com.greystripe.android.sdk.BannerView;
import com.greystripe.android.sdk.FullscreenAd;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

/**
 * Serves both Greystripe banners and interstitials; param1 is the app id.
 */
public class GreystripeAdapter extends ListeningAdapter {

    /**
     * Set by prepareInterstitialAd; a later prepare replaces it, so show displays the newest
     * fetch.
     */
    private FullscreenAd fullscreenAd;

    public GreystripeAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
        super(adHandlerLayout, adnetwork);
    }

    public GreystripeAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    @Override
    public void handle() {
        Activity activity = activityReference.get();
        // The activity is held weakly; once it is gone, no banner is made and the layout hears
        // nothing for this network.
        if (activity != null) {
            BannerView banner = new BannerView(activity, network.param1);
            banner.setListener(bannerListener);
            // The view reaches the layout only through onReceivedAd and onBannerReceived.
            banner.refresh();
        }
    }

    @Override
    public void prepareInterstitialAd() {
        Activity activity = activityReference.get();
        if (activity != null) {
            fullscreenAd = new FullscreenAd(activity, network.param1);
            fullscreenAd.setListener(fullscreenListener);
            // The result arrives in fullscreenListener: a fetch sends message 1, and a failure
            // prepares the next interstitial network and sends 0.
            fullscreenAd.fetch();
        }
    }

    @Override
    public void showInterstitialAd() {
        // Shows only after a prepare call has created the interstitial.
        if (fullscreenAd != null) {
            fullscreenAd.display();
        }
    }

    private BannerView.BannerListener bannerListener = new BannerView.BannerListener() {
        @Override
        public void onReceivedAd(BannerView view) {
            onBannerReceived(view);
        }

        @Override
        public void onFailedToReceiveAd(BannerView view) {
            onBannerFailed();
        }
    };

    private FullscreenAd.FullscreenListener fullscreenListener = new FullscreenAd.FullscreenListener() {
        @Override
        public void onAdFetched(FullscreenAd ad) {
            onInterstitialReceived();
        }

        @Override
        public void onAdFetchFailed(FullscreenAd ad) {
            onInterstitialFailed();
        }
    };
}
