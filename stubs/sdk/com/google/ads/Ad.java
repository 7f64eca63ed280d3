// Stand-in for the AdMob SDK, see README.
package com.google.ads;

public interface Ad {
    void setAdListener(AdListener listener);
}
