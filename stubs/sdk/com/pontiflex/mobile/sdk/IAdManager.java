// Stand-in for the Pontiflex SDK, see README.
package com.pontiflex.mobile.sdk;

public interface IAdManager {

    enum RegistrationMode {
        RegistrationAdHoc
    }

    void setRegistrationRequired(boolean required);

    void setRegistrationMode(RegistrationMode mode);

    boolean hasValidRegistrationData();

    void startRegistrationActivity();

    void startMultiOfferActivity();
}
