/*
 * Posts to Twitter by handing text to the Twitter app's share activity rather than calling an API.
 * existActivity asks the package manager which activities accept a plain-text ACTION_SEND and
 * looks for the post activity by class name; isSessionValid reuses that check, so a valid session
 * here means only that the activity was found. sendToWall builds the explicit intent from
 * getOriginal, adds the message as EXTRA_TEXT and starts it from the parent activity. Session
 * storage, authorization and friend posting do nothing; getMe returns a user with an empty id
 * named "Me" and getFriends an empty list.
 */
package com.zaldaren.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zaldaren.social.AbstaractSocial;
import com.zaldaren.social.Friend;
import com.zaldaren.social.MeUser;

import java.util.ArrayList;
import java.util.List;

public class IntentTwitterHandler extends AbstaractSocial implements ITwitter {
	
	public static final String PACKAGE_TWIITER = "com.twitter.android"; 
	public static final String NAME_ACTIVITY_TWIITER = "com.twitter.android.PostActivity";
	
	private Activity parent;

	public IntentTwitterHandler(Activity parent) {
		super(parent);
		this.parent = parent;
	}

	public static boolean existActivity(Context context) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		boolean ret = false;
		// MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the ones an
		// implicit startActivity could reach.
		List<ResolveInfo> list = context.getPackageManager()
				.queryIntentActivities(sendIntent,
						PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo info : list) {
			if (NAME_ACTIVITY_TWIITER.equals(info.activityInfo.name)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	@Override
	public Intent getOriginal() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Names the component directly, so the intent goes straight to that activity with no
		// chooser.
		sendIntent.setClassName(PACKAGE_TWIITER, NAME_ACTIVITY_TWIITER);
		return sendIntent;
	}

	@Override
	public boolean isSessionValid() {
		return existActivity(parent);
	}

	@Override
	public void logout() { }

	@Override
	public boolean saveSession() {
		return false;
	}

	@Override
	public boolean restoreSession() {
		return false;
	}

	@Override
	public void clearSession() { }

	@Override
	public void autorizate() { }

	@Override
	public MeUser getMe() {
		return new MeUser(this, "", "Me");
	}

	@Override
	public List<Friend> getFriends() {
		return new ArrayList<>();
	}

	@Override
	protected void sendToWall(String msg) {
		Intent intent = getOriginal();
		// The message travels as EXTRA_TEXT; the Twitter app, not this code, does the posting.
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		parent.startActivity(intent);
	}

	@Override
	protected void sendToFriendWall(Friend friend, String msg) {
	}

	@Override
	public boolean isIntent() {
		return true;
	}

}
