// Stand-in for the Millennial Media SDK, see README.
package com.millennialmedia.android;

import android.app.Activity;
import android.location.Location;

import com.zaldaren.stubs.StandInAd;

import java.util.Hashtable;

public class MMAdView extends StandInAd {

    public interface MMAdListener {
        void MMAdReturned(MMAdView adview);

        void MMAdFailed(MMAdView adview);

        void MMAdClickedToNewBrowser(MMAdView adview);

        void MMAdClickedToOverlay(MMAdView adview);

        void MMAdOverlayLaunched(MMAdView adview);
    }

    private MMAdListener listener;

    public MMAdView(Activity activity, String apid, String adType, int refreshDelay, boolean testMode, Hashtable<String, String> metaValues) {
        super(activity, "MMedia", apid);
    }

    public void setListener(MMAdListener listener) {
        this.listener = listener;
    }

    public void updateUserLocation(Location location) {
    }

    public void callForAd() {
        load(() -> listener.MMAdReturned(this), () -> listener.MMAdFailed(this));
    }
}
