/*
 * Contract for a social network client: authorization and session storage, fetching the user and
 * friends, and posting text to the own wall, one friend or chosen recipients.
 */
package com.zaldaren.social;

import java.util.HashMap;
import java.util.List;

public interface ISocial {
	void logon(Runnable runAfter);
	void logon();
	MeUser getMe();
	List<Friend> getFriends();
	void logout();
	Object getOriginal();
	boolean isSessionValid();
	void postText(String text);
	void postText(Friend friend, String text);
	void setParams(HashMap<String, String> paramsList);
	void postToMeAndFriends(String text);
	void postToFriends(String text);
	boolean restoreSession();
	boolean saveSession();
	void clearSession();
	void autorizate();	
}
