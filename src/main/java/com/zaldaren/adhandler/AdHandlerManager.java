/*
 * Loads and holds the ad configuration for one name. fetchConfig reads cached JSON from
 * SharedPreferences named after mName, downloads fresh JSON when the cache is missing or older
 * than mConfigExpireTimeout, and parses it into extra, a sorted banner network list and an
 * optional interstitial list. Callers walk each list with its own iterator: getNetwork returns the
 * head, getRollover steps through the rest, and resetRollover starts again, rotating the list when
 * extra.rotation is set. Nothing here is synchronized, so one thread should drive each instance.
 */
package com.zaldaren.adhandler;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.zaldaren.adhandler.adapters.AdHandlerAdapter;
import com.zaldaren.adhandler.obj.Adnetwork;
import com.zaldaren.adhandler.obj.Extra;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdHandlerManager {

    private String mName;
    private String mWidth;
    private String mHeight;
    
    private WeakReference<Context> mContextReference;
    private String mUserAgent;
    
    private String mVersion;
    
    private List<Adnetwork>      networks;
    private List<Adnetwork> interNetworks;
    private Iterator<Adnetwork>      rollover;
    private Iterator<Adnetwork> interRollover;
    
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, which is twenty minutes. A value of -1 forces a download on
     * every fetchConfig call. The field is static, so setConfigExpireTimeout changes it for every
     * instance.
     */
    private static long mConfigExpireTimeout = 20 * 60 * 1000;  
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int SOCKET_TIMEOUT = 150;
    
    public Extra extra;
    
    
    public AdHandlerManager(WeakReference<Context> context, String name, int width, int height, String version) {
        this.mName = name;
        this.mVersion = version;
        this.mContextReference = context;
        this.mWidth = Integer.toString(width);
        this.mHeight = Integer.toString(height);
       
    }
    
    public AdHandlerManager(WeakReference<Context> context, String name, int width, int height, String version, String backgroundColor) {
        this.mName = name;
        this.mVersion = version;
        this.mContextReference = context;
        this.mWidth = Integer.toString(width);
        this.mHeight = Integer.toString(height);
       
    }
    
    public static void setConfigExpireTimeout(long timeout) {
        mConfigExpireTimeout = timeout;
    }
    
    /**
     * Blocks on network I/O, so it must run off the main thread, as InitRunnable does. A collected
     * context returns at once and leaves the parsed state unchanged. With a twenty-minute timeout
     * and a cache written at time t, a call at t+19 minutes uses the cache and one at t+20 minutes
     * downloads.
     */
    public void fetchConfig() {
        Context c = mContextReference.get();
        
        if (c == null) return;
        
        SharedPreferences prefs = c.getSharedPreferences(mName, Context.MODE_PRIVATE);
        String response = prefs.getString("xim_config", null);
        long timestamp = prefs.getLong("xim_timestamp", -1);
        
        String r = "Preferencess:" + mName + " (XIM_CONFIG):" + " \"" + response + "\""
            + ", \"" + "(XIM_TIMESTAMP):" + timestamp;
        Log.d("main", r);
        
        // If config old or nonexistent, fetch from server.
        // Otherwise, use the cached one.
        if (response == null || mConfigExpireTimeout == -1
                || System.currentTimeMillis() >= (timestamp + mConfigExpireTimeout)) {
            Log.i("main", "No config found, fetching new");
            DefaultHttpClient httpclient = new DefaultHttpClient();
            String url = String.format("https://ad2.adserver.example/ad.php?width=%s&height=%s&platform=android&name=%s&version=%s&libversion=%s",
                    mWidth, mHeight, mName, mVersion, "2.2");
            HttpGet httpget = new HttpGet(url);
            
            // The header is sent only when setUserAgent supplied a value.
            if (mUserAgent != null) {
            	 httpget.setHeader("User-Agent", mUserAgent);
            }
            
            try {
                // Fetch the config response
                HttpResponse httpResponse = httpclient.execute(httpget);
                HttpEntity entity = httpResponse.getEntity();

                // Write the content of a successful response into a temporary variable
                if (entity != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    InputStream instream = entity.getContent();
                    response = convertStreamToString(instream);
                    // Cache the new config information
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("xim_config", response);
                    editor.putLong("xim_timestamp", System.currentTimeMillis());
                    editor.commit();
                }
            } catch (ClientProtocolException e1) {
                Log.e("main", "Caught ClientProtocolException in fetchConfig()", e1);
            } catch (IOException e1) {
                Log.e("main", "Caught IOException in fetchConfig()", e1);
            }
        }

        // A null response here leaves extra and both network lists as they were.
        parseConfigurationString(response);

    }

    public Extra getExtra() {
        return extra;
    }

    /**
     * Returns null when no interstitial list was parsed or its iterator is used up;
     * resetInterstitialRollover starts it again.
     */
    public Adnetwork getInterstitialRollover() {
        if (interRollover == null) {
            return null;
        }
        if (interRollover.hasNext()) {
        	return interRollover.next();
        }
        else {
        	return null;
        }
    }

    public void resetInterstitialRollover() {
    	
        if (interNetworks != null) {
        	interRollover = interNetworks.iterator();
        }
    }
    

    /**
     * The adapter is stored in the shared static AdHandlerData.interstitialAdapter, replacing any
     * previous one; a null network leaves it untouched.
     */
    public void prepareInterstitialAd (WeakReference<Activity> activity, Adnetwork network, Handler mHandler) {
    	Activity localActivity = activity.get();
    	
    	if (network != null) {
    		
    		AdHandlerData.interstitialAdapter = AdHandlerAdapter.getAdapter(localActivity, network, mHandler);
    		
    		if (AdHandlerData.interstitialAdapter != null) {
    		   AdHandlerData.interstitialAdapter.prepareInterstitialAd();
    		}
    	}
    	
    }
    	
    /**
     * Always returns the head of the sorted list, whatever the rollover position is, and advances
     * rollover by one so that a following getRollover skips the head. With a fresh iterator over
     * [A, B, C], this returns A, then getRollover returns B, then C, then null.
     */
    public Adnetwork getNetwork() {
        if (networks == null) {
            return null;
        }
        Iterator<Adnetwork> it = networks.iterator();
        Adnetwork current = null;
        if (it.hasNext()) {
            current = it.next();
        }
       
        if (rollover != null && rollover.hasNext()) {
        	rollover.next();
        }
        
        return current;
    }
    
    
    public Adnetwork getRollover() {
        if (rollover == null) {
           return null;
        }
        
        Adnetwork nextNet;
        if (rollover.hasNext()) {
        	nextNet = rollover.next();
        	Log.d("main", "NEXT IS  " + nextNet.id);
        	return nextNet;
        }
        else {
        	return null;
        }
        
        
    }
    
    /**
     * With rotation on, the entries left in the old iterator are counted and the list is rotated
     * right by that count before restarting. For [A, B, C] with only A consumed, i is 2 and the
     * list becomes [B, C, A], so getNetwork now returns B. An exhausted iterator gives i = 0 and
     * leaves the order unchanged.
     */
    public void resetRollover() {
        if (networks != null) {
        	 if (extra != null && extra.rotation) {
        		 int i = 0;
        		 
        		 while (rollover != null && rollover.hasNext()) {
        			 rollover.next();
        			 i++;
        		 }
        		 
        		 
        		 Collections.rotate(networks, i);
        	 }
        	 
        	rollover = networks.iterator();
        }
    }

    
    /**
     * @param is
     *            inputstream containing the config response from the server
     * @return String containing the info from the response
     */
    private String convertStreamToString(InputStream is) {
        /*
         * To convert the InputStream to String we use the
         * BufferedReader.readLine() method. We iterate until the BufferedReader
         * return null which means there's no more data to read. Each line will
         * appended to a StringBuilder and returned as String.
         */
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            Log.e("main", "Caught IOException in convertStreamToString()", e);
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.e("main", "Caught IOException in convertStreamToString()", e);
                return null;
            }
        }
        return sb.toString();
    }
    
    /**
     * "extra" and "networks" are required. A missing "extra" sets a default Extra and leaves
     * networks unchanged. A missing "networks" replaces the Extra already parsed with a default
     * one. "inetworks" is optional.
     */
    private void parseConfigurationString(String responseString) {
        /*
         * Fills extra, networks and interNetworks from a string in JSON format
         * containing the "extra", "networks" and "inetworks" sections.
         */
        if (responseString != null) {
            JSONObject json;
            JSONObject extraJson;
            JSONArray rationsJson;
            try {
                json = new JSONObject(responseString);

                extraJson = json.getJSONObject("extra");
                parseExtraJson(extraJson);

                rationsJson = json.getJSONArray("networks");
                parseNetworksJson(rationsJson);
                
                rationsJson = json.optJSONArray("inetworks");
                if (rationsJson != null) {
                    parseInterstitialNetworksJson(rationsJson);
                }

            } catch (JSONException e) {
                Log.e("main", "Unable to parse response from JSON. " + "This may or may not be fatal.", e);
                // A non-null default Extra lets InitRunnable go on to showAd instead of retrying.
                this.extra = new Extra();
            }
        }
    }
    
    /**
     * Fields are read in order, so a failure keeps the values read before it and leaves later ones
     * at their Extra defaults. extra is replaced even then.
     */
    private void parseExtraJson(JSONObject extraJson) {

        // Create new Extra instance
        Extra localExtra = new Extra();

        try {
        	
            localExtra.fullscreenAd = extraJson.getBoolean("fullscreen_ad");
            localExtra.refreshRate = extraJson.getInt("refresh_rate");
            localExtra.testMode = extraJson.getBoolean("test_mode");
            localExtra.rotation = extraJson.getBoolean("rotation");
        } catch (JSONException e) {
            Log.e("main", "Exception in parsing config.extra JSON. This may or may not be fatal.", e);
        }

        this.extra = localExtra;
    }

    /**
     * Each entry needs id, priority, keywords and location. Listed ids also read param1 and, for
     * some ids, param2; unlisted ids are logged and skipped. A JSONException ends the loop but
     * keeps the entries parsed so far. The list is then sorted by Adnetwork's natural ordering,
     * and rollover restarts at its head on every parse.
     */
    private void parseNetworksJson(JSONArray networksJson) {

        List<Adnetwork> nets = new ArrayList<Adnetwork>();
        Adnetwork curNet;
        JSONObject curNetJson;
        try {
            for (int i = 0; i < networksJson.length(); i++) {
                curNetJson = networksJson.getJSONObject(i);
                
                if (curNetJson != null) {
                   curNet = new Adnetwork();
                
                   curNet.id = curNetJson.getInt("id");
                   curNet.priority = curNetJson.getInt("priority");
                   curNet.keywords = curNetJson.getString("keywords");
                   curNet.location = curNetJson.getBoolean("location");

                   int type = curNet.id;
                   
                   switch (type) {
                   case 101:
                       curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 102:
                       curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 103:
                       curNet.param1 = curNetJson.getString("param1");
                       break;
                   case 104:
                       curNet.param1 = curNetJson.getString("param1");
                       curNet.param2  = curNetJson.getString("param2");
                       break;
                   case 105:       
                	   // This id carries no parameters.
                	   curNet.param1  = null;
                       break;
                   case 107:       
                	   curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 109:       
                	   curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 110:       
                	   curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 120:  
                	   curNet.param1 = curNetJson.getString("param1");
                	   curNet.param2  = curNetJson.getString("param2");
                	   break;
                   default:              
                       Log.w("main", "Don't know how to fetch key for unexpected ration type: " + type);
                       // continue skips the add below, so unknown ids never reach the list.
                       continue;
                   }
                   
                   nets.add(curNet);
                }
                  
            }
        } catch (JSONException e) {
            Log.e("main", "JSONException in parsing config.rations JSON. This may or may not be fatal.", e);
        }

       
        Collections.sort(nets);
        networks = nets;
        
        this.rollover = networks.iterator();
    }
    
    /**
     * Same scheme as the banner list, but entries have no keywords and a different set of ids is
     * accepted.
     */
    private void parseInterstitialNetworksJson(JSONArray networksJson) {

        List<Adnetwork> nets = new ArrayList<Adnetwork>();
        Adnetwork curNet;
        JSONObject curNetJson;
        try {
            for (int i = 0; i < networksJson.length(); i++) {
                curNetJson = networksJson.getJSONObject(i);
                
                if (curNetJson != null) {
                   curNet = new Adnetwork();
                
                   curNet.id = curNetJson.getInt("id");
                   curNet.priority = curNetJson.getInt("priority");
                   curNet.location = curNetJson.getBoolean("location");

                   int type = curNet.id;
                   
                   switch (type) {
                   case 101:
                       curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 102:
                       curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 105:         
                	   curNet.param1  = null;
                       break;       
                   case 109:       
                	   curNet.param1  = curNetJson.getString("param1");
                       break;
                   case 111:
                	   curNet.param1  = curNetJson.getString("param1");
                	   curNet.param2  = curNetJson.getString("param2");
                	   break;
                   case 128:
                       curNet.param1 = curNetJson.getString("param1");
                       curNet.param2  = curNetJson.getString("param2");
                       break;
                   default:              
                       Log.w("main", "Don't know how to fetch key for unexpected ration type: " + type);
                       continue;
                   }
                   
                   nets.add(curNet);
                }
                  
            }
        } catch (JSONException e) {
            Log.e("main", "JSONException in parsing config.rations JSON. This may or may not be fatal.", e);
        }

       
        Collections.sort(nets);
        interNetworks = nets;
        
        this.interRollover = interNetworks.iterator();
    }
    
    /**
     * Linear search that returns the first entry with a matching id, or null when there is none or
     * no list has been parsed.
     */
    public Adnetwork getNetworkById(int id) {
        if (networks != null ) {
           for (Adnetwork net: networks) {
    	      if (net.id == id) {
    		    return net;
    	      }
          }
        }
        
        return null;
    }
    
    public Adnetwork getInterNetworkById(int id) {
        if (interNetworks != null ) {
           for (Adnetwork net: interNetworks) {
    	      if (net.id == id) {
    		    return net;
    	      }
          }
        }
        
        return null;
    }
    
    public void setVersion(String version) {
    	mVersion = version;
    }
    
    public void setName(String name) {
    	mName = name;
    }
    
    public void setUserAgent(String userAgent) {
    	mUserAgent = userAgent;
    }
    
}
