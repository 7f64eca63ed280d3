package com.zaldaren.adhandler.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, for ad requests that may use it.
 */
public class LocationUtil {

    private static LocationManager locationManager;

    public static void init(Context context) {
        // Until init runs, getCurrentLocation returns null.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last known location of the enabled providers, or null.
     */
    public static Location getCurrentLocation() {
        Location current = null;
        if (locationManager != null) {
            // Only enabled providers are asked.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Only a strictly newer fix wins, so on equal times the provider met first stays.
                if (location != null && (current == null || location.getTime() > current.getTime())) {
                    current = location;
                }
            }
        }
        return current;
    }
}
