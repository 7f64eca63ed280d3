// Stand-in for the Greystripe SDK, see README.
package com.greystripe.android.sdk;

import android.app.Activity;

import com.zaldaren.stubs.StandInInterstitial;

public class FullscreenAd extends StandInInterstitial {

    public interface FullscreenListener {
        void onAdFetched(FullscreenAd ad);

        void onAdFetchFailed(FullscreenAd ad);
    }

    private FullscreenListener listener;

    public FullscreenAd(Activity activity, String appId) {
        super(activity, "Greystripe", appId);
    }

    public void setListener(FullscreenListener listener) {
        this.listener = listener;
    }

    public void fetch() {
        load(() -> listener.onAdFetched(this), () -> listener.onAdFetchFailed(this));
    }

    public void display() {
        showDialog();
    }
}
