/*
 * Shows full-screen offers through IAdManager on the activity path only; handle does nothing, so
 * on the layout path this adapter displays no banner. prepareInterstitialAd creates the manager
 * from the application and signals readiness with message 1 at once. showInterstitialAd then opens
 * either the registration screen or the multi-offer screen.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.pontiflex.mobile.sdk.AdManagerFactory;
import com.pontiflex.mobile.sdk.IAdManager;
import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

public class PontiflexAdapter extends AdHandlerAdapter{

    public PontiflexAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
		super(adHandlerLayout, adnetwork);
	}

    public PontiflexAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    /**
     * Static, so all instances share the manager from the most recent prepare; calling show before
     * any prepare throws an exception that the catch logs.
     */
    private static IAdManager adManager;
    
    @Override
    public void handle() {
        //do nothing
    }

    @Override
    public void prepareInterstitialAd() {

        Activity activity = activityReference.get();
        if(activity != null){
            adManager = AdManagerFactory.createInstance(activity.getApplication());
            adManager.setRegistrationRequired(false);
            adManager.setRegistrationMode(IAdManager.RegistrationMode.RegistrationAdHoc);
            if(handler != null){
                // Readiness is reported as soon as the manager is configured, without waiting for
                // any load.
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public void showInterstitialAd() {
        try{
              // Registration opens only when no valid registration data exists and AdHandlerData
              // asks for registration first; otherwise the multi-offer screen opens.
              if(!adManager.hasValidRegistrationData() && AdHandlerData.isPontiflexRegistrationFirst()) {
                  adManager.startRegistrationActivity();
              }
              else {
                  adManager.startMultiOfferActivity();
              }
        }catch(Exception e){
              Log.e("main", "Pontiflex form is not shown.", e);
        }
    }

    public void onReceiveAd(){

    }

    public void onFailedToReceiveAd() {
        //do nothing
    }
}
