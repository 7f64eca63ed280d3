/*
 * A friend entry whose postText forwards itself to the parent's friend-posting overload.
 */
package com.zaldaren.social;

public class Friend extends SocialUser {
	public Friend(ISocial parent, String uid, String name) {
		super(parent, uid, name);
	}

	@Override
	public void postText(String text) {
		getParent().postText(this, text);
	}
}
