/*
 * A RelativeLayout that runs an ad rotation loop. The constructor schedules an InitRunnable on a
 * single-thread scheduler; it builds an AdHandlerManager, fetches its config and, once an Extra
 * exists, calls showAd. showAd asks the manager for a network and posts a HandleAdRunnable to the
 * main-thread handler. handleAd then passes the network to AdHandlerAdapter, calls rollover when
 * that throws, or shows the banner and schedules the next RotateAdRunnable after extra.refreshRate
 * seconds. The volatile flags hasWindow and isInSchedule let visibility changes and screen
 * broadcasts stop the chain and restart it only when it has stopped.
 */
package com.zaldaren.adhandler;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zaldaren.adhandler.adapters.AdHandlerAdapter;
import com.zaldaren.adhandler.obj.Adnetwork;
import com.zaldaren.adhandler.obj.Extra;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdHandlerLayout extends RelativeLayout {
	
    /**
     * Seconds InitRunnable waits before trying again when the fetched config produced no Extra.
     */
    private static final int CHECK_DELAY = 30;
    
    private boolean autoRefresh = true;
    private boolean isFirstAdDelay = false;
    /**
     * Cleared when the window hides, the screen turns off or killAdHandler runs. showAd and
     * InitRunnable read it on the scheduler thread, hence volatile; when they find it false they
     * end the chain instead of scheduling more work.
     */
    private volatile boolean hasWindow;
    /**
     * True while an InitRunnable or RotateAdRunnable chain is pending. The restart paths test it
     * and set it before scheduling, so a restart only starts a chain when none is running.
     */
    private volatile boolean isInSchedule;
    private String mName;
    private String userAgent;
    private ScreenReceiver mReceiver;


    /**
     * Zero means no banner; the constructor then leaves the background alone.
     */
    private int bannerResId = 0;
    
    /**
     * Always refers to this layout itself; pushSubView and prePushSubView add and remove children
     * through it.
     */
    public WeakReference<RelativeLayout> superViewReference;
    
    /**
     * Bound to the looper of the constructing thread, so the HandleAdRunnable posts and therefore
     * handleAd run on that thread rather than on the scheduler thread.
     */
    public final Handler handler = new Handler();
    // Shut down when the layout is detached; what an ad's late callback schedules then is dropped.
    public final ScheduledExecutorService scheduler     = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.DiscardPolicy());
    
    public WeakReference<Activity> activityReference;
    public AdHandlerManager adManager;
    
    /**
     * Candidate chosen by showAd or rollover; pushSubView copies it into activeNetwork once its
     * view is shown.
     */
    public Adnetwork  nextNetwork;
    public Adnetwork activeNetwork;

    public Extra extra;

	/**
	 * The context must be an Activity, or the cast throws ClassCastException. The user agent read
	 * from a throwaway WebView is later handed to the manager for its HTTP request.
	 */
	public AdHandlerLayout(Context context, String name, int bannerBitmapResId) {
        super(context);
        
        this.activityReference = new WeakReference<Activity>((Activity) context);
        this.superViewReference = new WeakReference<RelativeLayout>(this);
        this.mName = name;
        // Both flags start true because this constructor starts the first chain itself.
        this.hasWindow = true;
        this.isInSchedule = true;
        this.bannerResId = bannerBitmapResId;
        this.scheduler.schedule(new InitRunnable(this, mName), 0, TimeUnit.SECONDS);
        
        Log.e("main", "INIT RUNNABLE SHOULD START");
     
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        
        try {
        	WebView wv = new WebView(context);
        	WebSettings ws = wv.getSettings(); 
        	this.userAgent = ws.getUserAgentString();
        	wv.destroy();
        } catch (Exception e) {
        	Log.e("main", "Cannot get/set user agent in AdHandlerLayout", e);
        }

        if (bannerResId != 0) {
           this.setBackgroundResource(bannerResId);
        }
        
	}
	
	public AdHandlerLayout( Context context, String name) {
    	this(context, name, 0);
	}
	
	/**
	 * On VISIBLE, a stopped chain is restarted: without an Extra the init runs again; with one,
	 * rotation starts now or after one refresh period, depending on setFirstAdDelayed. A
	 * ScreenReceiver is also registered. Any other visibility stops the chain and unregisters the
	 * receiver.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		
		Activity activity = this.activityReference.get();
		if (visibility == VISIBLE) {
			hasWindow = true;
			
			if (!isInSchedule) {
				isInSchedule = true;
				
				if (this.extra == null) {
	                scheduler.schedule(new InitRunnable(this, mName), 0, TimeUnit.SECONDS);
				}
				else {
				    if (this.isFirstAdDelay == true) {
				    	this.showThreadedDelayed();
				    }
				    else {
				    	this.showThreadedNow();
				    }
				}
			}
			
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        	filter.addAction(Intent.ACTION_SCREEN_OFF);
        	
        	mReceiver = new ScreenReceiver();
        	
        	activity.registerReceiver(mReceiver, filter);
			
		} else {
			hasWindow = false;
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, for example when the view is hidden before it was ever visible; the
			// exception is only logged.
			try {
			   activity.unregisterReceiver(mReceiver);
			}
			catch (IllegalArgumentException e) {
			   Log.e("main", "Caught IllegalArgumentException while unregistering ScreenReceiver", e);
			}
		}
		
	}	    
	
    /**
     * Only clears the flag; pending work still runs once and ends the chain at its next showAd or
     * InitRunnable step.
     */
    public void killAdHandler() {
		hasWindow = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detached when its activity is destroyed: the scheduler's thread ends with it.
		scheduler.shutdownNow();
	}
	
	
    /**
     * Takes the next network from the manager's iterator. When it is exhausted, resetRollover
     * restarts it and nextNetwork stays null, so the posted handleAd shows the banner and waits
     * one refresh period before trying again.
     */
    public void rollover() {
        nextNetwork = adManager.getRollover();
        
        if (nextNetwork == null) {
           adManager.resetRollover();
        }
        handler.post(new HandleAdRunnable(this));
    }
    
    
    /**
     * Runs on the scheduler thread. With no window it marks the chain stopped; otherwise it takes
     * the manager's first network and posts handleAd to the handler thread.
     */
    private void showAd() {
   	 Log.d("main", "SHOW AD " + this.hasWindow);
        
        if (!hasWindow) {
           isInSchedule = false;
           return;
        }
        
        
        nextNetwork = adManager.getNetwork();
        handler.post(new HandleAdRunnable(this));
    }
    
    public void showThreadedNow() {    
    	 scheduler.schedule(new RotateAdRunnable(this), 0, TimeUnit.SECONDS);
    	
    }
    
    /**
     * With autoRefresh off, the chain ends here. extra must be set before this is called, since
     * refreshRate comes from it; a refreshRate of 30 runs the next showAd 30 seconds later.
     */
    public void showThreadedDelayed() {
        if(!autoRefresh){
        	 isInSchedule = false;
        	 return;
        }
          
       	 scheduler.schedule(new RotateAdRunnable(this), extra.refreshRate, TimeUnit.SECONDS);
    
    }
    
    
    
    private void handleAd() {
        // Notify the shared handler that the view is being refreshed.
        Handler mHandler = AdHandlerData.getAdHandler();
        if (mHandler != null) {
           mHandler.sendEmptyMessage(3);
        }
        
        // Loading needs both a chosen network and connectivity as reported for the activity.
        if (nextNetwork != null && AdHandlerData.isNetworkAvailable(activityReference.get())) {
            
        	// While the layout itself is not VISIBLE, loading is postponed by one refresh period
        	// instead of calling the adapter.
        	if (this.getVisibility() != VISIBLE && this.autoRefresh == true) {
        		this.showThreadedDelayed();
        	}
        	else 
        	{
           	 try {      
                    AdHandlerAdapter.handle(this, nextNetwork);
                    
                } catch (Throwable e) {  // In any case, NEVER crash the host app while handling ad
                    Log.w("main", "Caught an exception in adapter:", e);
                    // Tries the next network in the list by posting another handleAd.
                    rollover();
                }
        	
        	}
        }
        else {
           	 // With bannerResId 0 this clears the background, so the tap handler below ignores
           	 // touches until a banner is set.
           	 this.setBackgroundResource(bannerResId);
           	 this.showThreadedDelayed();
        }
    }
	        
	/**
	 * A press on the layout opens a store search, but only while a background is showing;
	 * pushSubView clears the background once an ad view is in place. Returning false never steals
	 * the gesture, so children still receive every touch.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		switch(ev.getAction()) {
		   case MotionEvent.ACTION_DOWN: {
			   Drawable bg = this.getBackground();
			if (bg != null) {
				try {
                    activityReference.get().startActivity(intent);    
                } catch (Exception e) {
                    Log.w("main", "Could not handle click to " + "market://search?q=pub:ExamplePublisher", e);
                }
			}
		   }
		   break;
		}
		
		return false;
	}
	
	
	
	/**
	 * SCREEN_OFF stops the chain. SCREEN_ON repeats the restart logic of onWindowVisibilityChanged
	 * but registers no receiver.
	 */
	public class ScreenReceiver extends BroadcastReceiver {

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
	            
	        	killAdHandler();
	        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
	        	
	        	hasWindow = true;
				
				if (!isInSchedule) {
					isInSchedule = true;
					  if (extra == null) {
						  scheduler.schedule(new InitRunnable(AdHandlerLayout.this, mName), 0, TimeUnit.SECONDS);
					  }
					  else if (isFirstAdDelay == true) {
					    	showThreadedDelayed();
					    }
					    else {
					    	showThreadedNow();
					    }
					}
	        	
	        	
	        }
	    }

	}
	
	/**
	 * This and the other runnables hold only weak references, so pending tasks do not keep the
	 * layout alive; if it has been collected, they do nothing.
	 */
	private static class HandleAdRunnable implements Runnable {

        private WeakReference<AdHandlerLayout> adHandlerLayoutReference;

        public HandleAdRunnable(AdHandlerLayout adHandlerLayout) {
            this.adHandlerLayoutReference = new WeakReference<AdHandlerLayout>(adHandlerLayout);
        }

        public void run() {
            AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
            if (adHandlerLayout != null) {
                adHandlerLayout.handleAd();
            }
        }
    }
    
    private static class RotateAdRunnable implements Runnable {

        private WeakReference<AdHandlerLayout> adHandlerLayoutReference;

        public RotateAdRunnable(AdHandlerLayout adHandlerLayout) {
            this.adHandlerLayoutReference = new WeakReference<AdHandlerLayout>(adHandlerLayout);
        }

        public void run() {
            AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
            if (adHandlerLayout != null) {
                adHandlerLayout.showAd();
            }
        }
    }
    
    /**
     * Creates the manager only once, so retries reuse it. It checks hasWindow after creating it,
     * so a hidden layout stops before any network request. fetchConfig does blocking I/O here on
     * the scheduler thread. A null Extra, as when no config could be read or fetched, reschedules
     * this same task after CHECK_DELAY seconds.
     */
    private static class InitRunnable implements Runnable {

    	private WeakReference<AdHandlerLayout> adHandlerLayoutReference;
    	private String shortName;

    	public InitRunnable(AdHandlerLayout adHandlerLayout, String shortName) {
    		this.adHandlerLayoutReference = new WeakReference<AdHandlerLayout>(adHandlerLayout);
    		this.shortName = shortName;
    	}

    	public void run() {
    		AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
    		Log.i("main", "INIT RUNNABLE STARTED " + adHandlerLayout);
    		if (adHandlerLayout != null) {
    			Activity activity = adHandlerLayout.activityReference.get();
    			Log.i("main", "INIT ACTIVITY " + activity);
    			if (activity != null) {
    				if (adHandlerLayout.adManager == null) {
    					adHandlerLayout.adManager = new AdHandlerManager(
    							new WeakReference<Context>(activity.getApplicationContext()),
    							shortName,
    							AdHandlerData.getBannerWidth(activity),
    							AdHandlerData.getBannerHeight(activity),
    							AdHandlerData.getAppVersion(activity)
    							);
    					
    					adHandlerLayout.adManager.setUserAgent(adHandlerLayout.userAgent);
    				}

    				if (!adHandlerLayout.hasWindow) {
    					adHandlerLayout.isInSchedule = false;
    					return;
    				}

    				adHandlerLayout.adManager.fetchConfig();
    				adHandlerLayout.extra = adHandlerLayout.adManager.getExtra();
    				Log.i("main", "EXTRA " + adHandlerLayout.extra);
    				if (adHandlerLayout.extra == null) {
    					adHandlerLayout.scheduler.schedule(this, CHECK_DELAY, TimeUnit.SECONDS);
    				} else {
    					adHandlerLayout.showAd();
    				}
    			}
    		}
    	}
    }


	/**
	 * runPrePush selects prePushSubView with the given network; otherwise pushSubView is called.
	 * The two-argument constructor leaves runPrePush false and network null.
	 */
	public static class ViewAdRunnable implements Runnable {
	     private WeakReference<AdHandlerLayout> adHandlerLayoutReference;
	     private ViewGroup nextView;
	     private Adnetwork network;
	     private boolean runPrePush = false;

	     public ViewAdRunnable(AdHandlerLayout adHandlerLayout, ViewGroup nextView) {
	         this.adHandlerLayoutReference = new WeakReference<AdHandlerLayout>(adHandlerLayout);
	         this.nextView = nextView;
	     }
	     
	     public ViewAdRunnable(AdHandlerLayout adHandlerLayout, ViewGroup nextView, Adnetwork network, boolean runPrePush) {
	         this.adHandlerLayoutReference = new WeakReference<AdHandlerLayout>(adHandlerLayout);
	         this.nextView = nextView;
	         this.network = network;
	         this.runPrePush = runPrePush;
	     }

	     public void run() {
	         AdHandlerLayout adHandlerLayout = adHandlerLayoutReference.get();
	         
	         if (this.runPrePush == true) {
	        	 if (adHandlerLayout != null) {
	        		 adHandlerLayout.prePushSubView(nextView, network);
	        	 }
	         }
	         else if (adHandlerLayout != null) {
	             adHandlerLayout.pushSubView(nextView);
	         }
	     }
	 }
	
	

	/**
	 * Does nothing unless nextNetwork is set, then makes it the active network. For id 120, the
	 * view was added hidden earlier by prePushSubView, so containers tagged "JT" are shown and
	 * every other child is removed. For other ids, all children are replaced by nextView, centred
	 * and filling the layout. Clearing the background removes the banner and turns off the tap
	 * handler.
	 */
	public void pushSubView(ViewGroup nextView) {
	
	     RelativeLayout superView = superViewReference.get();

	     if (superView != null && nextNetwork != null) {
	                activeNetwork = nextNetwork;
	                
	                if (activeNetwork.id == 120) {
	                	
	                	int childCount = superView.getChildCount();
	                	// Removals are collected first and done after the loop, because removing
	                	// by index while walking the children would shift the later indices.
	                	ArrayList<View> itemsToRemove = new ArrayList<View>();
	                	
	                	for ( int i = 0; i < childCount; i++) {
	                		 View jtViewContainer = superView.getChildAt(i);

	                		 String tag = (String)jtViewContainer.getTag();
	                		 
	                		 Log.e("main", "PUSH TAG " + tag);
	                		 
	                		 if (tag != null && tag.equals("JT")) {
	                			 Log.e("main", "Jumptap VISIBLE ");
	                			 jtViewContainer.setVisibility(VISIBLE);
	                			 
	                		 }
	                		 else {
	                		     itemsToRemove.add(jtViewContainer);
	                		 }
	                		 
	                	 }
	                	
	                	 for (int i=0;i<itemsToRemove.size();i++) {
	                		 superView.removeView(itemsToRemove.get(i));
	                	 }
	                	
	                }
	                else {
	                	superView.removeAllViews();
	                	
	                	LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	                    
	                    superView.addView(nextView, layoutParams);
	                	
	                }
	     
	           
                this.setBackgroundDrawable(null);
	            
	        }

		
	}
	
	/**
	 * Acts only for id 120. It drops earlier containers tagged "JT" and adds a new invisible
	 * tagged container holding nextView, which pushSubView later reveals. getChildAt returns null
	 * once removals have shortened the child list, which is why the loop breaks on null.
	 */
	public void prePushSubView(ViewGroup nextView, Adnetwork network) {
		RelativeLayout superView = superViewReference.get();

	     if (superView != null && network != null && network.id == 120) {
	         	LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	            
	            RelativeLayout container = new RelativeLayout(this.activityReference.get()); 
                
                int childCount = superView.getChildCount();

           	    for ( int i = 0; i < childCount; i++) {
           	        View jtViewContainer = superView.getChildAt(i);
           	        
           	        if (jtViewContainer == null) {
           	        	break;
           	        }
           		 
           	        String tag = (String)jtViewContainer.getTag();
           	        
           	        if (tag != null && tag.equals("JT")) {
           	            superView.removeView(jtViewContainer);
           	        }
           		 
           	     }
           	    
           	    container.addView(nextView, layoutParams);
           	    container.setTag("JT");
           	    container.setVisibility(INVISIBLE);
	     		
	     		superView.addView(container, layoutParams);
	     		return;
	     	}
	}
	
	
	/**
	 * False makes the next showThreadedDelayed end the chain instead of scheduling a refresh.
	 */
	public void setAutoRefresh(boolean autoRefresh){
		this.autoRefresh = autoRefresh;
	}
	
	/**
	 * Read only on restarts from visibility or screen-on; the first start through InitRunnable
	 * always calls showAd directly.
	 */
	public void setFirstAdDelayed(boolean firstAdDelay){
		this.isFirstAdDelay = firstAdDelay;
	}
	

}
