// Stand-in for Facebook's Android SDK, see README.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Session and Graph calls of one app. Sign-in always signs in the stand-in account, granting the
 * permissions asked for; the Graph answers its profile ("me"), friends ("me/friends") and keeps
 * the feed posts ("<uid>/feed") it gets, which getPosts reads back.
 */
public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onCancel();
	}

	/** A post given to a feed: the Graph path and its parameters. */
	public static class Post {
		public final String path;
		public final Bundle params;

		Post(String path, Bundle params) {
			this.path = path;
			this.params = params;
		}
	}

	private static final String ME_ID = "100001";
	private static final String ME_NAME = "Sam Standin";
	// Not in name order, as the Graph does not sort them either.
	private static final String[][] FRIENDS = {{"100004", "Walter Gray"}, {"100002", "Anna Berg"}, {"100003", "Mark Stone"}};
	private static final long TOKEN_LIFE = 2 * 60 * 60 * 1000L;

	// The permissions granted to each token issued and not revoked.
	private static final Map<String, Set<String>> tokens = new HashMap<String, Set<String>>();
	private static final List<Post> posts = Collections.synchronizedList(new ArrayList<Post>());
	private static int issued;

	private String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * Completes later on the main thread, as the sign-in dialog would.
	 */
	public void authorize(Activity activity, final String[] permissions, final DialogListener listener) {
		// The activity is ignored in this stub; the SDK starts its sign-in dialog from it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (appId == null || appId.length() == 0) {
					listener.onFacebookError(new FacebookError("Invalid application id"));
					return;
				}
				Set<String> granted = new HashSet<String>(Arrays.asList(permissions));
				synchronized (tokens) {
					accessToken = "token-" + appId + "-" + (++issued);
					tokens.put(accessToken, granted);
				}
				accessExpires = granted.contains("offline_access") ? 0 : System.currentTimeMillis() + TOKEN_LIFE;
				Bundle values = new Bundle();
				values.putString("access_token", accessToken);
				values.putString("expires_in", String.valueOf(accessExpires == 0 ? 0 : TOKEN_LIFE / 1000));
				listener.onComplete(values);
			}
		});
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public String logout(Context context) {
		synchronized (tokens) {
			tokens.remove(accessToken);
		}
		accessToken = null;
		accessExpires = 0;
		// Always answers "true" and reaches no server; the SDK sends a logout request and returns
		// its answer.
		return "true";
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	/**
	 * Answers JSON; throws FacebookError for a call without a valid session or permission.
	 */
	public String request(String graphPath, Bundle params, String method) {
		Set<String> granted;
		synchronized (tokens) {
			granted = isSessionValid() ? tokens.get(accessToken) : null;
		}
		if (granted == null) {
			throw new FacebookError("An active access token must be used");
		}
		try {
			if ("POST".equals(method) && graphPath.endsWith("/feed")) {
				if (!granted.contains("publish_stream")) {
					throw new FacebookError("The user hasn't authorized the application to perform this action");
				}
				posts.add(new Post(graphPath.replaceFirst("^me/", ME_ID + "/"), new Bundle(params)));
				return new JSONObject().put("id", ME_ID + "_" + posts.size()).toString();
			} else if (graphPath.equals("me")) {
				return user(ME_ID, ME_NAME).toString();
			} else if (graphPath.equals("me/friends")) {
				JSONArray data = new JSONArray();
				for (String[] friend : FRIENDS) {
					data.put(user(friend[0], friend[1]));
				}
				return new JSONObject().put("data", data).toString();
			}
		} catch (JSONException e) {
			throw new FacebookError(e.getMessage());
		}
		throw new FacebookError("Unknown path components: /" + graphPath);
	}

	private static JSONObject user(String id, String name) throws JSONException {
		return new JSONObject().put("id", id).put("name", name);
	}

	/** The feed posts so far, oldest first. */
	public static List<Post> getPosts() {
		synchronized (posts) {
			return new ArrayList<Post>(posts);
		}
	}
}
