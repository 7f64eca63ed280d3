// Stand-in for the Transpera video ad SDK, see README.
package com.transpera.sdk.android.videoad;

import android.app.Activity;

import com.zaldaren.stubs.StandInInterstitial;

public class TransperaAd extends StandInInterstitial {

    public interface Listener {
        void onAdLoaded(TransperaAd ad);

        void onAdFailed(TransperaAd ad);
    }

    private final Listener listener;

    public TransperaAd(Activity activity, String appId, String placementId, Listener listener) {
        super(activity, "Transpera", appId, placementId);
        this.listener = listener;
    }

    public void load() {
        load(() -> listener.onAdLoaded(this), () -> listener.onAdFailed(this));
    }

    public void play() {
        showDialog();
    }
}
