/*
 * The user returned by getMe; postText forwards to the parent's plain postText.
 */
package com.zaldaren.social;

public class MeUser extends SocialUser {
	public MeUser(ISocial parent, String uid, String name) {
		super(parent, uid, name);
	}

	@Override
	public void postText(String text) {
		getParent().postText(text);
	}
}
