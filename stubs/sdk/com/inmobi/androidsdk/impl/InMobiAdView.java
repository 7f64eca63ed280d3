// Stand-in for the InMobi SDK, see README.
package com.inmobi.androidsdk.impl;

import android.app.Activity;
import android.content.Context;

import com.inmobi.androidsdk.InMobiAdDelegate;
import com.zaldaren.stubs.StandInAd;

public class InMobiAdView extends StandInAd {

    private final InMobiAdDelegate delegate;

    private InMobiAdView(Activity activity, InMobiAdDelegate delegate) {
        super(activity, "InMobi", delegate.siteId());
        this.delegate = delegate;
    }

    public static InMobiAdView requestAdUnitWithDelegate(Context context, InMobiAdDelegate delegate, Activity activity, int adUnit) {
        return new InMobiAdView(activity, delegate);
    }

    public void loadNewAd() {
        load(() -> delegate.adRequestCompleted(this), () -> delegate.adRequestFailed(this));
    }

    /** Each load answers once, so there is nothing more to stop. */
    public void stopReceivingNotifications() {
    }
}
