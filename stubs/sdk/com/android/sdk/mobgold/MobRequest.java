// Stand-in for the MobGold SDK, see README.
package com.android.sdk.mobgold;

import android.app.Activity;

import com.zaldaren.stubs.StandInAd;

/** A banner for the publisher id set in MobManager; it shows once it is made visible. */
public class MobRequest extends StandInAd {

    public MobRequest(Activity activity) {
        super(activity, "MobGold", MobManager.pubId);
    }
}
