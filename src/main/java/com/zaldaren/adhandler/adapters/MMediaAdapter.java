/*
 * Builds an MMAdView banner with keywords, the banner size from AdHandlerData and optional
 * location, adds it to the layout and requests an ad with this adapter as the listener.
 * MMAdReturned resets the rollover and posts the view to the layout, and MMAdFailed rolls over.
 * The click and overlay callbacks only log, and the interstitial methods do nothing.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.millennialmedia.android.MMAdView;
import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;
import com.zaldaren.adhandler.util.LocationUtil;

import java.util.Hashtable;

public class MMediaAdapter extends AdHandlerAdapter implements MMAdView.MMAdListener{

    public MMediaAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
		super(adHandlerLayout, adnetwork);
	}

    public MMediaAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    @Override
    public void handle() {

    	AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if(adHandlerLayout != null){
            Activity activity = adHandlerLayout.activityReference.get();
            if(activity != null){
                try{
                    // Hashtable rejects null values, so network.keywords must be non-null here.
                    Hashtable<String, String> parameters = new Hashtable<String, String>();
                    parameters.put("keywords", network.keywords);
                    parameters.put("height", Integer.toString(AdHandlerData.BANNER_HEIGHT));
                    parameters.put("width",  Integer.toString(AdHandlerData.BANNER_WIDTH));

                    // The cast requires the layout's context to be an Activity; test is passed as
                    // the SDK's test-mode argument.
                    MMAdView adview = new MMAdView((Activity)adHandlerLayout.getContext(), network.param1, "MMBannerAdTop", -1, test, parameters);
                    adHandlerLayout.addView(adview);

                    // The listener is attached before callForAd, so both result callbacks reach
                    // this adapter.
                    adview.setListener(this);
                    if(network.location){
                        LocationUtil.init(activity);
                        adview.updateUserLocation(LocationUtil.getCurrentLocation());
                    }
                    adview.callForAd();
                    adview.setHorizontalScrollBarEnabled (false);
                    adview.setVerticalScrollBarEnabled (false);
                }catch(IllegalArgumentException ex){
                    // Only IllegalArgumentException triggers a rollover here; other exceptions
                    // propagate out of handle.
                    adHandlerLayout.rollover();
				}
            }
        }
    }

    @Override
    public void prepareInterstitialAd() {
        if(AdHandlerData.admanager == null) return;
    }

    @Override
    public void showInterstitialAd() {

    }

    @Override
    public void MMAdFailed(MMAdView adview) {
        Log.i("main", "Millennial Ad View Failed");
		// Clearing the listener keeps a late callback from rolling over twice.
		adview.setListener(null);

        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if(adHandlerLayout != null){
            adHandlerLayout.rollover();
        }
    }

    @Override
    public void MMAdReturned(MMAdView adview) {
        Log.i("main", "Millennial Ad View Returned");
		adview.setListener(null);
		adview.setVisibility(View.VISIBLE);

        AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
        if(adHandlerLayout != null){
            // Resets through the shared AdHandlerData.admanager, which must be set, then posts the
            // view to the layout's handler.
            AdHandlerData.admanager.resetRollover();
            adHandlerLayout.handler.post(new AdHandlerLayout.ViewAdRunnable(adHandlerLayout, adview));
            adHandlerLayout.showThreadedDelayed();
        }
    }

    @Override
    public void MMAdClickedToNewBrowser(MMAdView adview) {
        Log.i("main", "Millennial Ad clicked, new browser launched");
    }

    @Override
    public void MMAdClickedToOverlay(MMAdView adview) {
        Log.i("main", "Millennial Ad Clicked to overlay");
    }

    @Override
    public void MMAdOverlayLaunched(MMAdView adview) {
        Log.i("main", "Millennial Ad Overlay Launched");
    }
}
