/*
 * Connects to Twitter through its REST API: signpost runs the three-legged OAuth exchange and
 * twitter4j makes the calls once an access token is set. The constructor restores a token pair
 * stored in the activity's private preferences, and createTwiter is the single place that installs
 * a pair on the shared client, records it and persists it, reached from both restore and the
 * WebView callback. autorizate fetches a request token, opens the authorize page in a
 * TwitterAutoDialog and lets ClientVW catch the callback redirect, trade the verifier for an
 * access token and report the outcome through onAutorizate when the dialog is cancelled. Posting,
 * profile and friend lookups then use that client.
 */
package com.zaldaren.twitter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldaren.jokes.R;
import com.zaldaren.social.AbstaractSocial;
import com.zaldaren.social.Friend;
import com.zaldaren.social.MeUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

import twitter4j.IDs;
import twitter4j.ProfileImage;
import twitter4j.ResponseList;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;

public class TwitterHandler extends AbstaractSocial implements TwitterConstants, ITwitter {

	/**
	 * Placeholders that sendToFriendWall replaces in the TWITTER_FRIEND_MASK string resource.
	 */
	public static final String MASK_FRIEND = "%friend%";
	public static final String MASK_TEXT = "%text%";

	/**
	 * Kept for the whole handler because the consumer carries the request token from
	 * retrieveRequestToken in autorizate to retrieveAccessToken in the callback.
	 */
	private OAuthProvider provider;
	private OAuthConsumer consumer;

	private String consumerKey;
	private String consumerSecret;

	private String token;
	private String secret;

	/**
	 * Cached friend list; null before the first load, after logout and after a failed load.
	 */
	private ArrayList<Friend> friends;

	/**
	 * Created by createTwiter and then reused; logout sets it to null.
	 */
	private Twitter twitter;

	private Activity parent;

	public TwitterHandler(String consumerKey, String consumerSecret,
						  Activity context) {
		
		super(context);
		
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		this.parent = context;

		consumer = new CommonsHttpOAuthConsumer(this.consumerKey,
				this.consumerSecret);

		provider = new CommonsHttpOAuthProvider("https://api.twitter.com/oauth/request_token",
				"https://api.twitter.com/oauth/access_token",
				"https://api.twitter.com/oauth/authorize");

		// Restoring here means the client exists and the stored pair is written back to
		// preferences before any other call.
		restoreSession();
	}

	/**
	 * Consumer key and secret are set only when the client is first created; later calls just swap
	 * the access token. An IllegalArgumentException is swallowed, yet the pair is still stored and
	 * saved, so the fields and preferences hold the last pair passed in even if the client was not
	 * updated.
	 */
	private void createTwiter(String token, String secret) {
		Log.i("+++TWITER", "Create token");
		try {
			AccessToken accessToken = new AccessToken(token, secret);
			if (twitter == null) {
				twitter = new TwitterFactory().getInstance();
				twitter.setOAuthConsumer(consumerKey, consumerSecret);
			}
			twitter.setOAuthAccessToken(accessToken);
			Log.i("+++TWITER", "Create Complite");
	
		} catch (IllegalArgumentException ignored) { }
		this.token = token;
		this.secret = secret;
		saveSession();
	}

	@Override
	public Twitter getOriginal() {
		return twitter;
	}

	@Override
	public boolean isSessionValid() {
		// True only when a client exists and getAccountSettings returns; a TwitterException or
		// NullPointerException leaves the result false.
		boolean res = false;
		if (twitter == null) {
			res = false;
		} else {
			try {
				twitter.getAccountSettings();
				return true;
			} catch (TwitterException | NullPointerException ignored) { }
		}
		return res;
	}

	@Override
	public void logon(Runnable onFinish) {
		// Stored tokens are tried first; the superclass login flow runs only when they fail to
		// verify, otherwise onFinish runs at once.
		boolean restore = restoreSession();
		if (!restore) {
			super.logon(onFinish);
		} else if (onFinish != null) {
			onFinish.run();
		}
	}

	@Override
	public void logout() {
		// Only the stored keys are removed; the token and secret fields keep their values, while
		// dropping twitter and friends forces both to be rebuilt.
		clearSession();
		twitter = null;
		friends = null;
	}

	@Override
	protected void sendToWall(String msg) {
		try {
			// The outcome goes out through onSuccess or onError rather than a return value.
			twitter.updateStatus(msg);
			onSuccess();
		} catch (TwitterException e) {
			onError();
			e.printStackTrace();
		}
	}

	@Override
	public boolean saveSession() {
		Log.i("+++TWITER", "Save Session");
		SharedPreferences prefs = parent.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("oauth_token", token);
		editor.putString("oauth_token_secret", secret);
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}

	@Override
	public boolean restoreSession() {
		SharedPreferences prefs = parent.getPreferences(Context.MODE_PRIVATE);
		// Missing keys default to empty strings; the pair is passed on regardless and verified
		// below.
		String oauth_token = prefs.getString("oauth_token", "");
		String oauth_token_secret = prefs.getString("oauth_token_secret", "");
		createTwiter(oauth_token, oauth_token_secret);

		// Stays true only if a client exists and the account-settings call succeeds; a token the
		// server rejects shows up as TwitterException.
		boolean result = true;
		try {
			if (twitter == null)
				result = false;
			else {
				twitter.getAccountSettings();
			}
		} catch (TwitterException e) {
			result = false;
		}
		return result;
	}

	@Override
	public void clearSession() {
		SharedPreferences prefs = parent.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove("oauth_token");
		edit.remove("oauth_token_secret");
		edit.commit();
	}

	@Override
	public void autorizate() {
		try {
			TwitterAutoDialog autoDialog = new TwitterAutoDialog(parent);
			WebView mWebView = autoDialog.getWebView();
			// A network call that also leaves the request token on consumer; the custom-scheme
			// callback URL is what ClientVW watches for.
			String url = provider.retrieveRequestToken(consumer, "x-oauthflow-twitter://callback");
			// Set before loadUrl so the client sees every page start, including the callback
			// redirect.
			mWebView.setWebViewClient(new ClientVW(autoDialog));
			mWebView.loadUrl(url);
			autoDialog.show();
		} catch (OAuthMessageSignerException e) {
			e.printStackTrace();
			onError();
		} catch (OAuthNotAuthorizedException e) {
			e.printStackTrace();
			onError();
		} catch (OAuthExpectationFailedException e) {
			e.printStackTrace();
			onError();
		} catch (OAuthCommunicationException e) {
			e.printStackTrace();
			onError();
		}
	}

	@Override
	public MeUser getMe() {
		// Stays null if the screen name or id lookup fails; if only the profile-image call fails,
		// the user is returned without a picture URL.
		MeUser me = null;
		try {
			final String name = twitter.getScreenName();
			me = new MeUser(this, String.valueOf(twitter.getId()), name);
			ProfileImage profileImage = twitter.getProfileImage(name, ProfileImage.NORMAL);
			me.setPictureUrl(profileImage.getURL());
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return me;
	}

	@Override
	public List<Friend> getFriends() {
		// Loaded once per handler and cached; a failed load caches nothing and gives null.
		if (friends == null) {
			friends = new ArrayList<>();
			try {
				// Cursor -1 asks for the first page, and only that page of IDs is looked up.
				final IDs idFriends = twitter.getFriendsIDs(-1);
				ResponseList<User> userFriends = twitter.lookupUsers(idFriends
						.getIDs());
				for (User user : userFriends) {
					Friend friend = new Friend(this, String.valueOf(user.getId()), user.getName());
					friends.add(friend);
					friend.setPictureUrl(user.getProfileImageURL().toString());
				}
			} catch (TwitterException e) {
				e.printStackTrace();
				friends = null;
			}
		}
		if (friends != null) {
			// Sorted on every call by Friend's natural order, including calls that hit the cache.
			Collections.sort(friends);
		}
		return friends;
	}

	@Override
	protected void sendToFriendWall(Friend friend, String msg) {
		String initialText = parent.getString(R.string.TWITTER_FRIEND_MASK);
		// For a mask "%friend% %text%", friend name "Ann" and message "hi", this gives "@Ann hi";
		// the name is Friend's name, which getFriends fills from the user's display name.
		String str = initialText.replace(MASK_FRIEND, "@" + friend.getName())
				.replace(MASK_TEXT, msg);
		sendToWall(str);
		Log.i("+++TWITER", "SEND TO FRIEND " + str);
	}

	@Override
	public boolean isIntent() {
		return false;
	}

	class ClientVW extends WebViewClient implements DialogInterface.OnCancelListener {

		/**
		 * Set only after a successful token exchange and read when the dialog is cancelled.
		 */
		private boolean result = false;
		private Dialog dialog;

		public ClientVW(Dialog dialog) {
			this.dialog = dialog;
			// Registering as the cancel listener makes cancel the single path that reports the
			// outcome, so a user backing out reports false.
			this.dialog.setOnCancelListener(this);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Uri uri = Uri.parse(url);
			// Only the callback redirect is handled here; every other page loads normally through
			// the super call.
			if (uri != null && uri.getScheme().equals("x-oauthflow-twitter")) {
				final String oauth_verifier = uri.getQueryParameter("oauth_verifier");
				try {
					provider.retrieveAccessToken(consumer, oauth_verifier);
					final String oauth_token = consumer.getToken();
					final String oauth_token_secret = consumer.getTokenSecret();
					consumer.setTokenWithSecret(oauth_token, oauth_token_secret);
					// Installs and persists the new access pair on the shared client before the
					// result is flagged.
					createTwiter(oauth_token, oauth_token_secret);
					result = true;
					dialog.cancel();
				} catch (Exception e) {
					e.printStackTrace();
					// Reported as a failed authorization through onCancel.
					dialog.cancel();
				}
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// Called once per cancel with whatever result holds at that moment.
			onAutorizate(result);
		}
	}

}
