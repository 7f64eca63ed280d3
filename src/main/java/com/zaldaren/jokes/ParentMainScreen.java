/*
 * Base activity that sets up the ad library on creation and shows a startup interstitial at most
 * once. AdBanner.showInterstitialOnStartup is shared state: onCreate reads it to decide whether to
 * prepare an interstitial, and the handler clears it after showing one.
 */
package com.zaldaren.jokes;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaldaren.adhandler.AdHandlerData;

public class ParentMainScreen extends Activity {

    private Handler interstitialHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 shows the ad, and only while the startup flag is still set.
            if (msg.what == 1 && AdBanner.showInterstitialOnStartup){
                AdHandlerData.showInterstitialAd();
                // Clearing the static flag stops later messages or new instances from showing the
                // startup interstitial again.
                AdBanner.showInterstitialOnStartup = false;
            }
        }
    }; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(getPackageName(), AdBanner.SHORT_NAME);
        // The handler is registered before the config fetch, so it is in place for messages that
        // follow.
        AdHandlerData.setListener(interstitialHandler);
        AdHandlerData.fetchConfig(this, AdBanner.SHORT_NAME);
        AdHandlerData.setBackgroundColor(Color.TRANSPARENT);
        AdHandlerData.setTextColor(Color.BLUE);
        if(AdBanner.showInterstitialOnStartup)
            AdHandlerData.prepareInterstitialAd(this);
        AdHandlerData.sendZaldarenInfo(this);
        super.onCreate(savedInstanceState);
    }
}
