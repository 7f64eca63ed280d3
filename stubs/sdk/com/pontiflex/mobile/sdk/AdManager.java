// Stand-in for the Pontiflex SDK, see README.
package com.pontiflex.mobile.sdk;

import android.content.Context;

import com.zaldaren.stubs.StandInAd;

/** No one ever registers here; the registration form and the offers each show as a plain dialog. */
public class AdManager implements IAdManager {

    private final Context context;

    AdManager(Context context) {
        this.context = context;
    }

    public void setRegistrationRequired(boolean required) {
    }

    public void setRegistrationMode(RegistrationMode mode) {
    }

    public boolean hasValidRegistrationData() {
        return false;
    }

    public void startRegistrationActivity() {
        StandInAd.showDialog(context, "Pontiflex", "registration");
    }

    public void startMultiOfferActivity() {
        StandInAd.showDialog(context, "Pontiflex", "offers");
    }
}
