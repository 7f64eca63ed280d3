/*
 * Maps a network's numeric id to a subclass that loads ads from one SDK, and defines the handle,
 * prepareInterstitialAd and showInterstitialAd contract that each subclass fills in. There are two
 * ways to build an adapter. The layout path, used for banners, keeps a weak reference to an
 * AdHandlerLayout and takes its activity and test flag from that layout. The activity path, used
 * for interstitials, has no layout, keeps a Handler for result messages and reads the test flag
 * from AdHandlerData.admanager. getAdapter returns null for unknown ids or SDK classes that fail
 * to load, and the static handle turns that null into an exception.
 */
package com.zaldaren.adhandler.adapters;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.zaldaren.adhandler.AdHandlerData;
import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.adhandler.obj.Adnetwork;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class AdHandlerAdapter {

    /**
     * Weak so that a pending SDK callback does not keep the layout alive; it is null when the
     * adapter was built through the activity constructor.
     */
    protected final WeakReference<AdHandlerLayout> adHandlerLayoutReference;
    /**
     * Weak like the layout reference; on the layout path it wraps whatever activity the layout
     * referenced at construction time, which may already be null.
     */
    protected final WeakReference<Activity> activityReference;
    protected Adnetwork network;
    /**
     * Receives interstitial results as empty messages: in the subclasses here, 1 means an ad is
     * ready and 0 follows a failed load. It is only set by the activity constructor, so it stays
     * null on the layout path.
     */
    protected Handler handler;
    /**
     * Copied once at construction, so later changes to testMode do not reach an existing adapter.
     */
    protected boolean test = false;

    /**
     * Layout path: the layout's activityReference and extra must be non-null, because both are
     * dereferenced here.
     */
    public AdHandlerAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork){
        adHandlerLayoutReference = new WeakReference<AdHandlerLayout>(adHandlerLayout);
        activityReference = new WeakReference<Activity>(adHandlerLayout.activityReference.get());
        this.network = adnetwork;
        test = adHandlerLayoutReference.get().extra.testMode;
    }

    /**
     * Activity path: AdHandlerData.admanager must already exist, because its extra.testMode is
     * read.
     */
    public AdHandlerAdapter(Activity activity, Adnetwork adnetwork, Handler handler) {
		this.network = adnetwork;
        adHandlerLayoutReference = null;
        activityReference = new WeakReference<Activity>(activity);
        this.handler = handler;
        test = AdHandlerData.admanager.extra.testMode;
	}
    
    /**
     * Banner factory for ids 101 to 105, 107, 109, 110 and 120. Class.forName throws
     * ClassNotFoundException when an SDK is absent, and the catch turns that into a logged null.
     * For example, id 120 without JtAdView on the classpath throws, is caught and returns null
     * instead of crashing.
     */
    public static AdHandlerAdapter getAdapter(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork){
    	AdHandlerAdapter ad = null;
    	
        try{
            switch (adnetwork.id){
            case 101:
                if(Class.forName("com.google.ads.AdView") != null)
                    ad = new AdMobAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adHandlerLayout, adnetwork);
                break;

            case 102:
                if(Class.forName("com.millennialmedia.android.MMAdView") != null)
                    ad = new MMediaAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adnetwork);
                break;

            case 103:
                if(Class.forName("com.inmobi.androidsdk.InMobiAdDelegate") != null)
                    ad = new InmobiAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adnetwork);
                break;

            case 104:
                 if(Class.forName("com.smaato.SOMA.SOMABanner") != null)
                     ad = new SmaatoAdapter(adHandlerLayout, adnetwork);
                 else
                     ad = unknownAdNetwork(adnetwork);
                 break;

            case 105:
                if(Class.forName("com.pontiflex.mobile.sdk.AdManager") != null)
                    ad = new PontiflexAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adnetwork);
                break;

            case 107:
                if(Class.forName("com.zaldaren.dhandler.AdLayout")!=null)
                    ad = new ZaldarenAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adnetwork);
                break;

            case 109:
                if(Class.forName("com.greystripe.android.sdk.BannerView")!=null)
                    ad = new GreystripeAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adnetwork);
                break;

            case 110:
                if(Class.forName("com.android.sdk.mobgold.MobRequest")!=null)
                    ad = new MobgoldAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adnetwork);
                break;
                
            case 120:
                if(Class.forName("com.jumptap.adtag.JtAdView")!=null)
                    ad = new JumptapAdapter(adHandlerLayout, adnetwork);
                else
                    ad = unknownAdNetwork(adnetwork);
                break;

            // Any other id, including the interstitial-only 111 and 128, logs and yields null.
            default:
                ad = unknownAdNetwork(adHandlerLayout, adnetwork);

            }
        }catch(ClassNotFoundException e){
            ad = unknownAdNetwork(adHandlerLayout, adnetwork);
        }
    	return ad;
    }
    
    /**
     * Interstitial factory: handles only ids 101, 102, 105, 109, 111 and 128, and passes the
     * handler to each adapter so results can be messaged back.
     */
    public static AdHandlerAdapter getAdapter(Activity activity, Adnetwork adnetwork, Handler handler){
        AdHandlerAdapter ad = null;

        try{
            switch (adnetwork.id){
                case 101:
                    if(Class.forName("com.google.ads.AdView") != null)
                        ad = new AdMobAdapter(activity, adnetwork, handler);
                    else
                        ad = unknownAdNetwork(adnetwork);
                    break;

                case 102:
                    if(Class.forName("com.millennialmedia.android.MMAdView") != null)
                        ad = new MMediaAdapter(activity, adnetwork, handler);
                    else
                        ad = unknownAdNetwork(adnetwork);
                    break;

                case 105:
                     if(Class.forName("com.pontiflex.mobile.sdk.AdManager") != null)
                        ad = new PontiflexAdapter(activity, adnetwork, handler);
                     else{
                         Log.w("main", "Class not found " + adnetwork.id);
                         ad = unknownAdNetwork(adnetwork);
                     }
                     break;

                case 109:
                     if(Class.forName("com.greystripe.android.sdk.BannerView")!=null)
                        ad = new GreystripeAdapter(activity, adnetwork, handler);
                     else
                        ad = unknownAdNetwork(adnetwork);
                     break;

                case 128:
                    // Build.VERSION_CODES.FROYO is API level 8, matching the log text; on older
                    // platforms id 128 yields null.
                    if(isSdkApiMoreOrEquals(Build.VERSION_CODES.FROYO)) {
                        ad = new YuMeAdapter(activity, adnetwork, handler);
                    }
                    else {
                        Log.w("main", "YuMe is not supported. API level less than 8");
                        ad = unknownAdNetwork(adnetwork);
                    }
                    break;

                case 111:
                     if(Class.forName("com.transpera.sdk.android.videoad.TransperaAd") != null)
                        ad = new TransperaAdapter(activity, adnetwork, handler);
                     else
                        ad = unknownAdNetwork(adnetwork);
                     break;

                default:
                    ad = unknownAdNetwork(adnetwork);

            }
        }catch(ClassNotFoundException e){
            // Any SDK class missing for the ids above ends here with a null adapter.
            Log.w("main", "Class not found 2 " + adnetwork.id);
            ad = unknownAdNetwork(adnetwork);
        }
        return ad;
    }

    // Reads SDK_INT reflectively; a missing field counts as unsupported
    private static boolean isSdkApiMoreOrEquals(int apiLevel) {
        boolean isSuitable = false;
        try {
            Field sdkInt = Build.VERSION.class.getDeclaredField("SDK_INT");
            // getInt(null) works because SDK_INT is static. For example, SDK_INT 7 against level 8
            // leaves isSuitable false.
            if(sdkInt.getInt(null) >= apiLevel) {
                isSuitable = true;
            }
        } catch (NoSuchFieldException nsfe) {
            Log.e("main", nsfe.toString());
        } catch (SecurityException se) {
            Log.e("main", se.toString());
        } catch (IllegalAccessException iae) {
            Log.e("main", iae.toString());
        }

        return isSuitable;
    }
    
    /**
     * Logs the id and returns null, which callers treat as no adapter for this network.
     */
    public static AdHandlerAdapter unknownAdNetwork(Adnetwork adNetwork){
        Log.w("main","Unsupported network type: " + adNetwork.id);
        return null;
    }
    
    public static AdHandlerAdapter unknownAdNetwork(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork){
        Log.w("main","Unsupported network type: " + adnetwork.id);
        return null;
    }
    
    /**
     * Builds and runs a layout-path adapter in one step; a null adapter becomes Exception("Invalid
     * adapter"), leaving recovery to the caller.
     */
    public static void handle(AdHandlerLayout adHandlerLayout, Adnetwork adnetwork) throws Throwable{
    	AdHandlerAdapter ad = getAdapter(adHandlerLayout, adnetwork);
    	
    	if(ad != null)
    		ad.handle();
    	else
    		throw new Exception("Invalid adapter");
    }

    /**
     * Banner entry point on the layout path; it starts loading, and the SDK callbacks report the
     * outcome later.
     */
    public abstract void handle();

    /**
     * Interstitial entry point on the activity path; readiness or failure is signalled through
     * handler.
     */
    public abstract void prepareInterstitialAd();

    /**
     * Meant to run after prepareInterstitialAd has loaded an ad.
     */
    public abstract void showInterstitialAd();
}
