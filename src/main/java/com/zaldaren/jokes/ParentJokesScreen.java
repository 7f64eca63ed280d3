/*
 * Base activity that, on creation, builds an auto-refreshing ad banner sized by the ad library and
 * adds it to the ad container view.
 */
package com.zaldaren.jokes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;

public class ParentJokesScreen extends Activity {
    
    private RelativeLayout adContainer;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // A view with id adBanner must already be in the current content view when this runs.
        adContainer = (RelativeLayout) findViewById(R.id.adBanner);
        AdHandlerLayout banner = new AdHandlerLayout(this, AdBanner.SHORT_NAME, R.drawable.default_banner);
        banner.setAutoRefresh(true);
        banner.setFirstAdDelayed(false);
        banner.setVisibility(View.VISIBLE);
        // Width and height come from the ad library, so the banner is sized by its settings rather
        // than the layout.
        adContainer.addView(banner, AdHandlerData.getBannerWidth(this), AdHandlerData.getBannerHeight(this));
    }

}
