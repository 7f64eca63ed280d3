package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

/**
 * Base of the adapters whose SDK answers a load later through a listener: tells the layout how a
 * banner load went, or the interstitial listener how an interstitial load went. A network without
 * banners or without interstitials leaves that side empty.
 */
abstract class ListeningAdapter extends AdHandlerAdapter {

    /**
     * Banner side: reports go to the layout held by adHandlerLayoutReference.
     */
    ListeningAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
        super(adHandlerLayout, adnetwork);
    }

    /**
     * Interstitial side: reports go to the given handler, which may be null.
     */
    ListeningAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    @Override
    public void handle() {
    }

    @Override
    public void prepareInterstitialAd() {
    }

    @Override
    public void showInterstitialAd() {
    }

    /**
     * The banner loaded: the rollover starts again from the first network, the layout shows the
     * view on its handler's thread and schedules the next refresh.
     */
    protected void onBannerReceived(ViewGroup view) {
        Log.d("main", "Network " + network.id + " success");
        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if (adHandlerLayout != null) {
            // Reset before the next refresh is scheduled, so that refresh begins at the first
            // network again.
            adHandlerLayout.adManager.resetRollover();
            // Posted so the view is added on the handler's thread, whatever thread the SDK called
            // back on.
            adHandlerLayout.handler.post(new AdHandlerLayout.ViewAdRunnable(adHandlerLayout, view));
            adHandlerLayout.showThreadedDelayed();
        }
    }

    /** The banner failed: the layout moves on to the next network. */
    protected void onBannerFailed() {
        Log.d("main", "Network " + network.id + " failure");
        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if (adHandlerLayout != null) {
            adHandlerLayout.rollover();
        }
    }

    /** The interstitial is ready: message 1. */
    protected void onInterstitialReceived() {
        Log.d("main", "INTER RECEIVED " + network.id);
        // AdHandlerData.fetchConfig must have run, since admanager is read here without a null
        // check.
        AdHandlerData.admanager.resetInterstitialRollover();
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /** The interstitial failed: the next interstitial network is prepared, then message 0. */
    protected void onInterstitialFailed() {
        Log.d("main", "INTER FAILED " + network.id);
        Adnetwork rollover = AdHandlerData.admanager.getInterstitialRollover();
        // The next network is asked for before message 0 goes out, so a listener sees the failure
        // with the retry already under way.
        AdHandlerData.admanager.prepareInterstitialAd(activityReference, rollover, handler);
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
