/*
 * Holds static state shared by the app's screens and the ad adapters, plus small helpers around
 * it. fetchConfig must run first: it builds the shared AdHandlerManager, and prepareInterstitialAd
 * does nothing while that manager is null. prepareInterstitialAd asks the manager to prepare an
 * interstitial network and passes along the Handler set through setListener, so the adapter can
 * post its result there. showInterstitialAd then shows whatever adapter has been stored in
 * interstitialAdapter. ZaldarenAdapter reads the colour fields when it builds its banner.
 */
package com.zaldaren.adhandler;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.zaldaren.adhandler.adapters.AdHandlerAdapter;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * State shared by the app's screens and the ad adapters: the config of the main screen, the
 * interstitial adapter and the listener that hears of it (message 1 = ready, 0 = failed).
 */
public class AdHandlerData {

    /**
     * Banner size in dip; getBannerWidth and getBannerHeight scale it to pixels for the screen's
     * density.
     */
    public static final int BANNER_WIDTH = 320;
    public static final int BANNER_HEIGHT = 50;
    private static final boolean PONTIFLEX_REGISTRATION_FIRST = false;

    /**
     * Null until fetchConfig runs; prepareInterstitialAd and the adapters' interstitial callbacks
     * go through it.
     */
    public static AdHandlerManager admanager;
    public static AdHandlerAdapter interstitialAdapter;

    /**
     * Set by setListener and handed to each interstitial adapter; it stays null until then, and
     * the adapters check for null before sending.
     */
    private static Handler listener;
    private static int backgroundColor;
    private static int textColor;

    public static void setListener(Handler handler) {
        listener = handler;
    }

    public static Handler getAdHandler() {
        return listener;
    }

    /**
     * Makes the shared manager for the given short name and fetches its config (or reads the
     * cached one).
     */
    public static void fetchConfig(Activity activity, String name) {
        // The manager gets a weak reference to the application context, not the activity.
        admanager = new AdHandlerManager(new WeakReference<Context>(activity.getApplicationContext()),
                name, getBannerWidth(activity), getBannerHeight(activity), getAppVersion(activity));
        admanager.fetchConfig();
    }

    /**
     * Starts loading the first interstitial network of the config; the adapter reports to the
     * listener.
     */
    public static void prepareInterstitialAd(Activity activity) {
        if (admanager == null) return;
        // Reset first so the rollover read next is the first interstitial network, not wherever an
        // earlier chain of failures stopped.
        admanager.resetInterstitialRollover();
        admanager.prepareInterstitialAd(new WeakReference<Activity>(activity),
                admanager.getInterstitialRollover(), listener);
    }

    public static void showInterstitialAd() {
        if (interstitialAdapter != null) {
            interstitialAdapter.showInterstitialAd();
        }
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static void setTextColor(int color) {
        textColor = color;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getBannerWidth(Context context) {
        return dipToPixels(context, BANNER_WIDTH);
    }

    public static int getBannerHeight(Context context) {
        return dipToPixels(context, BANNER_HEIGHT);
    }

    private static int dipToPixels(Context context, int dip) {
        // Rounds to the nearest pixel: 320 dip at density 1.5 gives 480 + 0.5 = 480.5, truncated
        // to 480, and 50 dip at density 0.75 gives 37.5 + 0.5 = 38.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("main", "No package info for " + context.getPackageName(), e);
            // An empty version still works for the manager and for the info request.
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isPontiflexRegistrationFirst() {
        return PONTIFLEX_REGISTRATION_FIRST;
    }

    /**
     * Reports this app's package and version to the ad server, off the main thread.
     */
    public static void sendZaldarenInfo(Activity activity) {
        final String packageName = activity.getPackageName();
        final String version = getAppVersion(activity);
        // A separate thread because the HTTP call blocks; failures are only logged and nothing
        // reports back.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Both values are URL-encoded in UTF-8 before they go into the query string.
                    String url = String.format("http://ad2.adserver.example/info.php?platform=android&package=%s&version=%s",
                            URLEncoder.encode(packageName, "UTF-8"), URLEncoder.encode(version, "UTF-8"));
                    // Consuming the entity reads the response to its end and closes its stream.
                    EntityUtils.consume(new DefaultHttpClient().execute(new HttpGet(url)).getEntity());
                } catch (IOException e) {
                    Log.e("main", "Caught IOException in sendZaldarenInfo()", e);
                }
            }
        }.start();
    }
}
