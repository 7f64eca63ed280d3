/*
 * Provides the shared posting flow of a social network client, leaving network calls, sessions,
 * getMe and getFriends to subclasses. Every public post method goes through runWithLogin, which
 * runs the action at once when the session is valid or hands it to logon so onAutorizate can run
 * it after a successful authorization. Friend lists are fetched on a worker thread, then the
 * selection dialog is posted through handler to the main thread. Request outcomes arrive through
 * the IRequestListener callbacks, each shown as a toast.
 */
package com.zaldaren.social;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.zaldaren.ui.FriendsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstaractSocial implements ISocial, IRequestListener {
	/**
	 * Stored by logon and run once by onAutorizate after a successful authorization, then cleared;
	 * null when no action is waiting.
	 */
	protected Runnable runnableLogin;
	private Activity parent;
	private ProgressDialog progressDialog;
	private List friends;
	private String titleListFriend;
	
	/**
	 * Bound to the main looper, so any runnable posted to it runs on the UI thread whichever
	 * thread posts it.
	 */
	public Handler handler;	
	/**
	 * Filled by setParams and only read by subclasses.
	 */
	protected HashMap<String, String> params;


	protected abstract void sendToFriendWall(Friend friend, String text);
	protected abstract void sendToWall(String text);
	
	private static final String LOADING = "Loading...";
	private static final String ERROR_MESSAGE = "Error occurred while posting message. Check your network connection";
	private static final String MESSAGE_SENT = "Message sent.";
	private static final String ERROR_AUTHORIZATION = "Authorization failure. Check your network connection";

	/**
	 * The progress dialog and handler belong to the main thread, even when this is built on a
	 * worker thread.
	 */
	public AbstaractSocial(Activity parent) {
		this.parent = parent;
		parent.runOnUiThread(new Runnable() {
			public void run() {
				progressDialog = new ProgressDialog(AbstaractSocial.this.parent);
				progressDialog.setMessage(LOADING);
				progressDialog.setCancelable(true);
			}
		});
		handler = new Handler(Looper.getMainLooper());		
	}

	public void logon(){
		logon(null);
	}

	public void logon(Runnable runAfter) {
		Log.i("SOCIAL", "Login");
		autorizate();
		runnableLogin = runAfter;
	}

	/**
	 * On success the session is saved before the waiting action runs, and the action is cleared so
	 * a later authorization does not repeat it; on failure only a toast is shown and any waiting
	 * action stays stored.
	 */
	protected void onAutorizate(boolean isAutorizated) {
		if(isAutorizated) {
			saveSession();
			Log.i("SOCIAL", "onAutorizate");
			if(runnableLogin!=null) {
				Log.i("SOCIAL", "Run");
				runnableLogin.run();
				runnableLogin = null;
			}
		}else{
			Toast.makeText(parent.getApplicationContext(),
					ERROR_AUTHORIZATION, Toast.LENGTH_SHORT).show();
		}
	}

	public void setParams(HashMap params) {
		this.params = params;
	}

	@Override
	public void postText(final String text) {
		runWithLogin(new Runnable() {
			@Override
			public void run() {
				progressDialog.show();
				Thread thread = new Thread() {
					@Override
					public void run() {
						// the posting thread gets its own looper
						Looper.prepare();
						sendToWall(text);
						progressDialog.dismiss();
						// The toasts go through handler, so the loop ends at once with the thread.
						Looper.myLooper().quit();
						Looper.loop();
					}
				};
				thread.start();
			}
		});
	}

	@Override
	public void postText(final Friend friend, final String text) {
		runWithLogin(new Runnable() {
			@Override
			public void run() {
				sendToFriendWall(friend, text);
			}
		});
	}

	@Override
	public void postToMeAndFriends(final String text) {
		runWithLogin(new Runnable() {
			@Override
			public void run() {
				sendToList(text, true);
			}
		});
	}

	/**
	 * Builds the recipient list off the main thread: the user's own entry first when withMe is
	 * true, then the result of getFriends unless it is null. For example, withMe true and two
	 * friends gives three entries with the user first.
	 */
	protected void sendToList(final String text, final boolean withMe) {
		progressDialog.show();
		Thread thread = new Thread() {
			public void run() {
				final List<SocialUser> listToSend = new ArrayList<SocialUser>();
				if(withMe) {
					listToSend.add(getMe());
				}
				List<Friend> friendsList = getFriends();
				if(friendsList != null) {
					listToSend.addAll(friendsList);
				}
		     	// The dialog is built on the thread that owns handler, the main thread.
		     	handler.post(new Runnable() {
		     	        public void run() {
		     	    		try{
		     					// With withMe false and no friends the list is empty, so only the
		     					// progress dialog is closed and no selection dialog opens.
		     					if(listToSend.isEmpty()) {
		     						progressDialog.dismiss();
		     					}else{
		     						showFriendsDialog(listToSend, text);
		     						progressDialog.dismiss();
		     					}
		     				}catch(Exception ex) {
		     					Log.e("SOCIAL", "Exception in startAuthorization", ex);
		     					progressDialog.dismiss();
		     					onError();
		     				}

		     	        }
		     	});			
			}
		};
		thread.start();
	}
	/**
	 * Offers friends only, and only a null friend list skips the dialog; an empty list still opens
	 * FriendsDialog with no entries.
	 */
	protected void sendToFriendsWall(final String text) {
		progressDialog.show();
		Thread thread = new Thread() {
			public void run() {
				final List<Friend> friendsList = getFriends();
		     	handler.post(new Runnable() {
		     	        public void run() {
		     	    		try{
		     					if(friendsList == null) {
		     						progressDialog.dismiss();
		     					}else{
		     						showFriendsDialog(friendsList, text);
		     						progressDialog.dismiss();
		     					}
		     				}catch(Exception ex) {
		     					Log.e("SOCIAL", "Exception in startAuthorization", ex);
		     					progressDialog.dismiss();
		     					onError();
		     				}

		     	        }
		     	});			
			}
		};
		thread.start();
	}

	/**
	 * The dialog receives this object together with the list and text.
	 */
	private void showFriendsDialog(List friendList, String text) {
		FriendsDialog dialog = new FriendsDialog(parent, this, friendList, text);
		dialog.show();		
	}

	@Override
	public void postToFriends(final String text) {
		runWithLogin(new Runnable() {
			@Override
			public void run() {
				sendToFriendsWall(text);
			}
		});
	}

	/**
	 * The valid-session path runs the action synchronously on the caller's thread; otherwise
	 * authorization starts and the action waits in runnableLogin.
	 */
	private void runWithLogin(Runnable runnable) {
		if(isSessionValid()) {
			runnable.run();
		}else{
			logon(runnable);
		}		
	}

	public void setTitleListFriend(String titleListFriend) {
		this.titleListFriend = titleListFriend;
	}

	public String getTitleListFriend() {
		return titleListFriend;
	}
	/**
	 * onError and onFailure show the same message.
	 */
	@Override
	public void onError() {
		postToast(ERROR_MESSAGE);
	}
	@Override
	public void onSuccess() {
		postToast(MESSAGE_SENT);
	}
	@Override
	public void onFailure() {
		postToast(ERROR_MESSAGE);
	}

	/** Shown through handler, on the main thread, whichever thread reports. */
	private void postToast(final String message) {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(parent.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
