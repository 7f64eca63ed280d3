// Stand-in for the InMobi SDK, see README.
package com.inmobi.androidsdk;

public enum EthnicityType {
    Eth_None
}
