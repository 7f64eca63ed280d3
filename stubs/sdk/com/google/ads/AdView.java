// Stand-in for the AdMob SDK, see README.
package com.google.ads;

import android.app.Activity;

import com.zaldaren.stubs.StandInAd;

public class AdView extends StandInAd implements Ad {

    private AdListener listener;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity, "AdMob", adUnitId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load(() -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL));
    }
}
