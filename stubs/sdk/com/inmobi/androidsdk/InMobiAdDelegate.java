// Stand-in for the InMobi SDK, see README.
package com.inmobi.androidsdk;

import android.location.Location;

import com.inmobi.androidsdk.impl.InMobiAdView;

import java.util.Date;

/** Answers an ad view's load and supplies its site id and targeting. */
public interface InMobiAdDelegate {
    void adRequestCompleted(InMobiAdView view);

    void adRequestFailed(InMobiAdView view);

    String siteId();

    boolean testMode();

    String keywords();

    boolean isLocationInquiryAllowed();

    boolean isPublisherProvidingLocation();

    Location currentLocation();

    Date dateOfBirth();

    GenderType gender();

    int age();

    int income();

    String interests();

    EducationType education();

    EthnicityType ethnicity();

    String areaCode();

    String postalCode();

    String searchString();
}
