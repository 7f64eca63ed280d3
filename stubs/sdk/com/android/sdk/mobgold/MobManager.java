// Stand-in for the MobGold SDK, see README.
package com.android.sdk.mobgold;

public class MobManager {

    static String pubId;

    public static void setPubId(String id) {
        pubId = id;
    }
}
