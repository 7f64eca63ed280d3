// Stand-in for the AdMob SDK, see README.
package com.google.ads;

import android.location.Location;

import java.util.Set;

/** What an ad request asks for; the stand-in serves the same box whatever it holds. */
public class AdRequest {

    public enum ErrorCode {
        NO_FILL
    }

    public void setTesting(boolean testing) {
    }

    public void setKeywords(Set<String> keywords) {
    }

    public void setLocation(Location location) {
    }
}
