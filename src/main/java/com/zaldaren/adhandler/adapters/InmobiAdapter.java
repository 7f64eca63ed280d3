/*
 * Requests a banner through InMobiAdView and serves as its delegate. handle starts the request,
 * and adRequestCompleted or adRequestFailed passes the result to the layout. The other delegate
 * methods supply the site id, test flag, keywords and neutral targeting values. handleNotification
 * is set by handle and cleared by the first callback, so only one result per request reaches the
 * layout. Both interstitial methods do nothing.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.inmobi.androidsdk.EducationType;
import com.inmobi.androidsdk.EthnicityType;
import com.inmobi.androidsdk.GenderType;
import com.inmobi.androidsdk.InMobiAdDelegate;
import com.inmobi.androidsdk.impl.InMobiAdView;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

import java.util.Date;

public class InmobiAdapter extends AdHandlerAdapter implements InMobiAdDelegate {
    /**
     * True only between handle and the first result callback; it guards against repeated
     * notifications.
     */
    private boolean handleNotification = false;
    /**
     * Passed as the ad unit argument of requestAdUnitWithDelegate.
     */
    public int adUnit = 9;

    public InmobiAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) {
        super(adHandlerLayout, adnetwork);
    }

    public InmobiAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
        super(activity, adnetwork, handler);
    }

    @Override
    public void prepareInterstitialAd() {

    }

    @Override
    public void showInterstitialAd() {

    }

    @Override
    public void handle() {
        AdHandlerLayout adHandlerLayout =  adHandlerLayoutReference.get();
        if(adHandlerLayout != null){
            Activity activity = adHandlerLayout.activityReference.get();
            if(activity != null){
                handleNotification = true;
                Log.d("main", "REQUESTING INMOBI ");
                final Context context =  activity.getApplicationContext();
                // This adapter is the delegate, so the SDK reads siteId, testMode and the
                // targeting values from the methods below.
                InMobiAdView inmobiAd = InMobiAdView.requestAdUnitWithDelegate(context, this, activity, adUnit);
                inmobiAd.loadNewAd();
            }
        }
    }

    @Override
    public void adRequestCompleted(InMobiAdView referenceView) {
        if (handleNotification){
            Log.d("main", "Inmobi Received");
            handleNotification = false;

            AdHandlerLayout adHandlerLayout =  adHandlerLayoutReference.get();
            if(adHandlerLayout != null){
                adHandlerLayout.adManager.resetRollover();
                adHandlerLayout.handler.post(new AdHandlerLayout.ViewAdRunnable(adHandlerLayout, referenceView));
                adHandlerLayout.showThreadedDelayed();
                // Notifications stop only after the view was posted; if the layout is gone, the
                // cleared flag still blocks later callbacks.
                referenceView.stopReceivingNotifications();
            }
        }
    }

    @Override
    public void adRequestFailed(InMobiAdView referenceView) {
        if(handleNotification) {
            handleNotification = false;
            Log.d("main", "Inmobi failed ");
            // Stopped before the layout check, so a failed view sends no more callbacks even when
            // the layout is already gone.
            referenceView.stopReceivingNotifications();

            AdHandlerLayout adHandlerLayout =  adHandlerLayoutReference.get();
            if(adHandlerLayout != null){
                adHandlerLayout.rollover();
            }
        }
    }

    /**
     * Neutral targeting values: -1 for age and income, None enums, no birth date and null strings.
     */
    @Override
    public Date dateOfBirth() {
        return null;
    }

    @Override
    public GenderType gender() {
        return GenderType.G_None;
    }

    @Override
    public int age() {
        return -1;
    }

    @Override
    public String interests() {
        return null;
    }

    @Override
    public EducationType education() {
        return EducationType.Edu_None;
    }

    @Override
    public EthnicityType ethnicity() {
        return EthnicityType.Eth_None;
    }

    @Override
    public String areaCode() {
        return null;
    }

    @Override
    public String postalCode() {
        return null;
    }

    @Override
    public Location currentLocation() {
        return null;
    }

    @Override
    public boolean isPublisherProvidingLocation() {
        return false;
    }

    @Override
    public boolean testMode() {
        // Uses the flag captured when the adapter was constructed.
        return test;
    }

    @Override
    public int income() {
        return -1;
    }

    @Override
    public String keywords() {
        // Handed over as the raw comma-separated string, unlike the split set used for the
        // com.google.ads request.
        return network.keywords;
    }

    @Override
    public boolean isLocationInquiryAllowed() {
        // Location inquiry follows the network's location setting, while currentLocation itself
        // supplies none.
        return network.location;
    }

    @Override
    public String searchString() {
        return null;
    }

    @Override
    public String siteId() {
        // network.param1 serves as the site id.
        return network.param1;
    }
}
