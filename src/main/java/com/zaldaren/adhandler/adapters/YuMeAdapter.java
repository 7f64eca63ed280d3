/*
 * Prefetches a YuMe video as an interstitial. The SDK's callbacks become message 1 or a rollover
 * to the next interstitial network, and showInterstitialAd plays the ad prefetched last.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;

import com.yume.android.sdk.YuMeAd;
import com.zaldaren.adhandler.obj.Adnetwork;

/**
 * YuMe video interstitial adapter: param1 is the domain id, param2 the ad server id.
 */
public class YuMeAdapter extends ListeningAdapter implements YuMeAd.YuMeListener {

    /**
     * Null until prepareInterstitialAd runs with a live activity.
     */
    private YuMeAd ad;

    public YuMeAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    @Override
    public void prepareInterstitialAd() {
        Activity activity = activityReference.get();
        if (activity != null) {
            ad = new YuMeAd(activity, network.param1, network.param2, this);
            // prefetch only downloads the ad; playAd in showInterstitialAd is what shows it.
            ad.prefetch();
        }
    }

    @Override
    public void showInterstitialAd() {
        if (ad != null) {
            ad.playAd();
        }
    }

    @Override
    public void onAdPrefetched(YuMeAd ad) {
        onInterstitialReceived();
    }

    @Override
    public void onAdError(YuMeAd ad) {
        onInterstitialFailed();
    }
}
