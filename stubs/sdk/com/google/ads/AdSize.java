// Stand-in for the AdMob SDK, see README.
package com.google.ads;

public enum AdSize {
    BANNER
}
