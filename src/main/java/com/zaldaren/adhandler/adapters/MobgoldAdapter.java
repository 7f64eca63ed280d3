/*
 * Creates a MobRequest banner with param1 as the publisher id and treats it as received at once.
 * handle calls onReceiveAd directly, which resets the rollover and posts the view to the layout.
 * onFailedToReceiveAd rolls the layout over. Both interstitial methods are empty.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.sdk.mobgold.MobManager;
import com.android.sdk.mobgold.MobRequest;
import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

public class MobgoldAdapter extends AdHandlerAdapter {

    public MobgoldAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
		super(adHandlerLayout, adnetwork);
	}

    public MobgoldAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    /**
     * Holds the last banner built by handle; each call replaces it.
     */
    private MobRequest banner;
    
    @Override
    public void handle() {
        // The publisher id is set statically before any view is created, even if the layout turns
        // out to be gone.
        MobManager.setPubId(network.param1);

        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if(adHandlerLayout != null){
            Activity activity = adHandlerLayout.activityReference.get();
            if(activity != null){
                banner = new MobRequest(activity);
                // Fills the parent's width with a fixed height of 90 pixels.
                banner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 90));
                banner.setVisibility(View.VISIBLE);
                // No load callback is awaited; the view is handed to the layout straight away.
                this.onReceiveAd(banner);
            }
        }
    }

    @Override
    public void prepareInterstitialAd() {
    }

    @Override
    public void showInterstitialAd() {

    }

    public void onReceiveAd(final MobRequest adView) {
        Log.d("main", "MobGold success ");
        adView.setVisibility(View.VISIBLE);

        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if(adHandlerLayout != null) {
            // The shared AdHandlerData.admanager must be set, since it is dereferenced before
            // posting.
            AdHandlerData.admanager.resetRollover();
            adHandlerLayout.handler.post(new AdHandlerLayout.ViewAdRunnable(adHandlerLayout, adView));
            adHandlerLayout.showThreadedDelayed();
        }
    }

    public void onFailedToReceiveAd(MobRequest adView) {
        Log.d("main", "MobGold failure");

        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if(adHandlerLayout != null){
            adHandlerLayout.rollover();
        }
    }
}
