// Stand-in for the Pontiflex SDK, see README.
package com.pontiflex.mobile.sdk;

import android.app.Application;

public class AdManagerFactory {

    public static IAdManager createInstance(Application application) {
        return new AdManager(application);
    }
}
