// Stand-in for the YuMe video ad SDK, see README.
package com.yume.android.sdk;

import android.app.Activity;

import com.zaldaren.stubs.StandInInterstitial;

public class YuMeAd extends StandInInterstitial {

    public interface YuMeListener {
        void onAdPrefetched(YuMeAd ad);

        void onAdError(YuMeAd ad);
    }

    private final YuMeListener listener;

    public YuMeAd(Activity activity, String domainId, String adServerId, YuMeListener listener) {
        super(activity, "YuMe", domainId, adServerId);
        this.listener = listener;
    }

    public void prefetch() {
        load(() -> listener.onAdPrefetched(this), () -> listener.onAdError(this));
    }

    public void playAd() {
        showDialog();
    }
}
