/*
 * Loads banner and interstitial ads through com.google.ads, using network.param1 as the ad unit
 * id, optional comma-separated keywords and optional location. handle builds an AdView whose
 * simpleListener posts the view to the layout on success or asks the layout to roll over on
 * failure. prepareInterstitialAd loads an InterstitialAd. On success its listener sends message 1;
 * on failure it prepares the next rollover network and sends 0. showInterstitialAd does nothing
 * until prepare has created the ad.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;
import com.zaldaren.adhandler.util.LocationUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdMobAdapter extends AdHandlerAdapter
{
	public AdMobAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
		super(adHandlerLayout, adnetwork);
	}

    public AdMobAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }
    
    @Override
    public void handle() {
    	
    	// Declared before the try so both catch blocks can call rollover on it; the early returns
    	// mean it is non-null whenever loading starts.
    	AdHandlerLayout adHandlerLayout = null;
    	Activity activity = null;
    	
    	try{
    		adHandlerLayout = adHandlerLayoutReference.get();
    	    if(adHandlerLayout == null){
    	    	Log.d("main", "AdMob adHandlerLayout null");
    	    	return;
    	    }
    	    else{
                activity = adHandlerLayout.activityReference.get();
    	
    	    	if(activity == null){
    	    		Log.d("main", "AdMob activity null");
    	    		return;
    	    	}
    	    }
            // network.param1 is passed as the ad unit id for a standard banner.
            AdView ad = new AdView(activity, AdSize.BANNER, network.param1);
            ad.setAdListener(simpleListener);
            AdRequest request = new AdRequest();
            request.setTesting(test);
            // The keyword string is split on commas, so "games,puzzle" becomes the set {games,
            // puzzle}; spaces after commas are kept and duplicates collapse in the HashSet. An
            // empty string skips keyword targeting.
            if(!network.keywords.equals("")){
                String[] splitArray = network.keywords.split(",");
                List<String> list = Arrays.asList(splitArray);
                Set<String> keywords = new HashSet<String>(list);
                request.setKeywords(keywords);
            }
            if(network.location){
                // init runs before getCurrentLocation so the location helper is set up for this
                // activity.
                LocationUtil.init(activity);
                request.setLocation(LocationUtil.getCurrentLocation());
            }
            // loadAd returns at once; the outcome arrives later through simpleListener.
            ad.loadAd(request);
            
    	}catch(IllegalArgumentException ex){
            // Invalid arguments and any other failure while building the request both move the
            // layout on to the next network.
            adHandlerLayout.rollover();
    	}catch(Exception e){
            adHandlerLayout.rollover();
    	}
    }

    @Override
    public void prepareInterstitialAd() {
        // The failure path below needs the shared manager, so nothing is loaded without it.
        if(AdHandlerData.admanager == null) return;

        Activity activity = activityReference.get();

        try{
            mInterstitial = new InterstitialAd(activity, network.param1);
            mInterstitial.setAdListener(interstitialListener);
            AdRequest adRequest = new AdRequest();
            adRequest.setTesting(test);
            if(!network.keywords.equals("")){
                String[] splitArray = network.keywords.split(",");
                List<String> list = Arrays.asList(splitArray);
                Set<String> keywords = new HashSet<String>(list);
                adRequest.setKeywords(keywords);
            }
            if(network.location){
                LocationUtil.init(activity);
                adRequest.setLocation(LocationUtil.getCurrentLocation());
            }
            mInterstitial.loadAd(adRequest);

        }catch(IllegalArgumentException ex){
            // Reported as a failed load: the next interstitial network is prepared, then message 0.
            AdHandlerData.admanager.prepareInterstitialAd(activityReference, AdHandlerData.admanager.getInterstitialRollover(), handler);
            if(handler != null){
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void showInterstitialAd() {
        // Null until prepareInterstitialAd has run, so calling show first does nothing.
        if(mInterstitial != null){
            mInterstitial.show();
        }
    }

    private AdListener simpleListener = new AdListener() {
    	@Override
    	public void onDismissScreen(Ad ad) {}
    	@Override
    	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errCode) {
    		Log.d("main", "AdMob failure");
    		// Detaching the listener keeps any later callback for this view from triggering a
    		// second rollover.
    		ad.setAdListener(null);
            AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
            if(adHandlerLayout != null)
                adHandlerLayout.rollover();
    	}
    	@Override
    	public void onLeaveApplication(Ad ad) {}
    	@Override
    	public void onPresentScreen(Ad ad) {}
    	@Override
    	public void onReceiveAd(Ad ad){
	    	Log.d("main", "AdMob success");
	    	AdView adView = (AdView) ad;
	    	AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
	    	if(adHandlerLayout != null) {
                // A success resets the rollover chain, then the view is posted to the layout's
                // handler for display rather than added from this callback.
                adHandlerLayout.adManager.resetRollover();
                adHandlerLayout.handler.post(new AdHandlerLayout.ViewAdRunnable(adHandlerLayout, adView));
                adHandlerLayout.showThreadedDelayed();
	    	}
	    }
    };

    /**
     * Created by prepareInterstitialAd and read by showInterstitialAd; each prepare replaces it.
     */
    InterstitialAd mInterstitial;

    private AdListener interstitialListener = new AdListener() {
        @Override
        public void onDismissScreen(Ad ad) {}
        @Override
        public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errCode){
            Log.d("main", "INTER FAILED");
            ad.setAdListener(null);

            // The manager supplies the next interstitial network, and preparing it continues the
            // chain before message 0 reports this failure.
            Adnetwork rollover = AdHandlerData.admanager.getInterstitialRollover();
            AdHandlerData.admanager.prepareInterstitialAd(activityReference, rollover, handler);
            if(handler != null){
                handler.sendEmptyMessage(0);
            }
        }
        @Override
        public void onLeaveApplication(Ad ad) {}
        @Override
        public void onPresentScreen(Ad ad) {}
        @Override
        public void onReceiveAd(Ad ad){
            Log.d("main", "INTER RECEIVED");
            ad.setAdListener(null);

            // A success resets the interstitial rollover, then message 1 tells the handler the ad
            // can be shown.
            AdHandlerData.admanager.resetInterstitialRollover();
            if(handler != null){
                handler.sendEmptyMessage(1);
            }
        }
    };
}
