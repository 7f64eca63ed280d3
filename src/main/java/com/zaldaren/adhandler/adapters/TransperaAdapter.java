/*
 * Loads a Transpera video as an interstitial. prepareInterstitialAd loads it, and the SDK's
 * callbacks become message 1 or a rollover to the next network. showInterstitialAd then plays the
 * loaded ad.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;

import com.transpera.sdk.android.videoad.TransperaAd;
import com.zaldaren.adhandler.obj.Adnetwork;

/**
 * Transpera video interstitial adapter: param1 is the app id, param2 the placement id.
 */
public class TransperaAdapter extends ListeningAdapter implements TransperaAd.Listener {

    /**
     * Null until a prepare call, so show does nothing before one.
     */
    private TransperaAd ad;

    public TransperaAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    @Override
    public void prepareInterstitialAd() {
        Activity activity = activityReference.get();
        // With no live activity, nothing loads and no message is sent.
        if (activity != null) {
            ad = new TransperaAd(activity, network.param1, network.param2, this);
            ad.load();
        }
    }

    @Override
    public void showInterstitialAd() {
        if (ad != null) {
            ad.play();
        }
    }

    @Override
    public void onAdLoaded(TransperaAd ad) {
        onInterstitialReceived();
    }

    @Override
    public void onAdFailed(TransperaAd ad) {
        onInterstitialFailed();
    }
}
