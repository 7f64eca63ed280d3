// Stand-in helper shared by the ad SDK stand-ins, see README.
package com.zaldaren.stubs;

import android.app.Activity;

/**
 * A stand-in SDK's interstitial: loads as StandInAd does and shows as a plain dialog naming the
 * network and the ids it was given.
 */
public class StandInInterstitial {

    private final Activity activity;
    private final String network;
    private final String[] ids;

    public StandInInterstitial(Activity activity, String network, String... ids) {
        this.activity = activity;
        this.network = network;
        this.ids = ids;
    }

    protected void load(Runnable ok, Runnable failed) {
        StandInAd.answer(ok, failed, ids);
    }

    protected void showDialog() {
        StandInAd.showDialog(activity, network, ids);
    }
}
