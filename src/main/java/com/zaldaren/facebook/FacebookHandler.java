/*
 * Implements AbstaractSocial over the Facebook Android SDK. It signs in with the permission names
 * given to the constructor and keeps the access token and its expiry in the activity's private
 * preferences. It reads the user and friends, or posts to a feed, through Graph API requests. The
 * constructor restores any saved session at once, so isSessionValid can be true before autorizate
 * is called. Sign-in results go to onAutorizate, and post results go to onSuccess or onError, all
 * in the base class.
 */
package com.zaldaren.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.zaldaren.social.AbstaractSocial;
import com.zaldaren.social.Friend;
import com.zaldaren.social.MeUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Posts through the Facebook Graph API, with the session (token and expiry) kept in the
 * activity's preferences.
 */
public class FacebookHandler extends AbstaractSocial {

	/**
	 * Picture address of a user, filled with the uid by String.format.
	 */
	private static final String PICTURE_URL = "http://graph.facebook.com/%s/picture";

	private Facebook facebook;
	private Activity parent;
	private String[] permissions;

	public FacebookHandler(String appId, Activity parent, FBPermission... permissions) {
		super(parent);
		this.parent = parent;
		this.facebook = new Facebook(appId);
		// Turns the enum values into the names the authorize dialog takes, keeping their order.
		this.permissions = new String[permissions.length];
		for (int i = 0; i < permissions.length; i++) {
			this.permissions[i] = permissions[i].getName();
		}
		// Loads the stored token and expiry; the boolean result is not used here.
		restoreSession();
	}

	@Override
	public Facebook getOriginal() {
		return facebook;
	}

	@Override
	public boolean isSessionValid() {
		return facebook.isSessionValid();
	}

	@Override
	public boolean saveSession() {
		Log.i("+++FACEBOOK", "Save Session");
		SharedPreferences.Editor editor = parent.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putString("access_token", facebook.getAccessToken());
		editor.putLong("access_expires", facebook.getAccessExpires());
		// commit writes at once and returns whether the write succeeded.
		return editor.commit();
	}

	@Override
	public boolean restoreSession() {
		SharedPreferences prefs = parent.getPreferences(Context.MODE_PRIVATE);
		// Missing keys give a null token and an expiry of 0.
		facebook.setAccessToken(prefs.getString("access_token", null));
		facebook.setAccessExpires(prefs.getLong("access_expires", 0));
		return facebook.isSessionValid();
	}

	@Override
	public void clearSession() {
		SharedPreferences.Editor editor = parent.getPreferences(Context.MODE_PRIVATE).edit();
		editor.remove("access_token");
		editor.remove("access_expires");
		editor.commit();
	}

	@Override
	public void autorizate() {
		// All three outcomes of the dialog end in onAutorizate; only onComplete passes true.
		facebook.authorize(parent, permissions, new Facebook.DialogListener() {
			@Override
			public void onComplete(Bundle values) {
				onAutorizate(true);
			}

			@Override
			public void onFacebookError(FacebookError e) {
				Log.e("+++FACEBOOK", "Authorization", e);
				onAutorizate(false);
			}

			@Override
			public void onCancel() {
				onAutorizate(false);
			}
		});
	}

	@Override
	public void logout() {
		facebook.logout(parent);
		// Removing the stored keys keeps the next restoreSession from bringing the old token back.
		clearSession();
	}

	@Override
	public MeUser getMe() {
		// Stays null if the request fails.
		MeUser me = null;
		try {
			// A response without an id or a name throws JSONException, and me stays null.
			JSONObject json = new JSONObject(facebook.request("me"));
			me = new MeUser(this, json.getString("id"), json.getString("name"));
			me.setPictureUrl(String.format(PICTURE_URL, me.getUid()));
		} catch (JSONException e) {
			Log.e("+++FACEBOOK", "getMe", e);
		} catch (FacebookError e) {
			Log.e("+++FACEBOOK", "getMe", e);
		}
		return me;
	}

	@Override
	public List<Friend> getFriends() {
		// A failed request gives an empty list.
		List<Friend> friends = new ArrayList<Friend>();
		try {
			// A response without a data array throws and leaves the list empty; an error on one
			// entry keeps the friends already added.
			JSONArray data = new JSONObject(facebook.request("me/friends")).getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject json = data.getJSONObject(i);
				Friend friend = new Friend(this, json.getString("id"), json.getString("name"));
				friend.setPictureUrl(String.format(PICTURE_URL, friend.getUid()));
				friends.add(friend);
			}
		} catch (JSONException e) {
			Log.e("+++FACEBOOK", "getFriends", e);
		} catch (FacebookError e) {
			Log.e("+++FACEBOOK", "getFriends", e);
		}
		// Sorted by Friend's own ordering.
		Collections.sort(friends);
		return friends;
	}

	@Override
	protected void sendToWall(String text) {
		post("me/feed", text);
	}

	@Override
	protected void sendToFriendWall(Friend friend, String text) {
		post(friend.getUid() + "/feed", text);
	}

	/**
	 * Posts the message with the params set by setParams, then reports onSuccess or onError.
	 */
	private void post(String graphPath, String text) {
		Bundle bundle = new Bundle();
		// Params from setParams go in first, so a "message" key among them is overwritten by the
		// text.
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				bundle.putString(param.getKey(), param.getValue());
			}
		}
		bundle.putString("message", text);
		try {
			// A FacebookError goes to onError; on success onSuccess runs right after the request
			// returns.
			facebook.request(graphPath, bundle, "POST");
			onSuccess();
		} catch (FacebookError e) {
			Log.e("+++FACEBOOK", "Post to " + graphPath, e);
			onError();
		}
	}
}
