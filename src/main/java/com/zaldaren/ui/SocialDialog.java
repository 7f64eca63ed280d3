/*
 * Builds a four-button share chooser: SMS and email hand the text to other apps through intents.
 * Facebook and Twitter first show a progress dialog and create the social object on a background
 * thread. Control then returns to the handler, which offers a wall post, a friend post or logout.
 * The handler runs on the thread that built the dialog, and the worker hands control back with
 * POST_ALERT_DIALOG. The chosen network and the app keys are static, so every instance shares
 * them; callers set keys and texts before a button is pressed.
 */
package com.zaldaren.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaldaren.social.ISocial;
import com.zaldaren.social.ImageLoader;
import com.zaldaren.social.SocialFactory;

import java.util.HashMap;

public class SocialDialog extends Dialog {

	private Button facebookButton;
	private Button twitterButton;
	private Button smsButton;
	private Button emailButton;
	private Context context;
	private ProgressDialog progressDialog;
	private Dialog postDialog;
	
	private ISocial social;
	private String facebookMessageText = "";
	private String twitterMessageText = "";
	private String smsMessageText = "";
	private String emailMessageText = "";
	private String subjectText = "";
	/**
	 * Passed to the social object each time the post choices are shown; it stays null unless
	 * setFacebookParams was called.
	 */
	private HashMap<String, String> facebookParams;

	private static final int TWITTER_DIALOG = 2;
	private static final int FACEBOOK_DIALOG = 1;
	private static final String FACEBOOK_TEXT = "Facebook";
	private static final String TWITTER_TEXT = "Twitter";
	private static final String SMS_TEXT = "SMS";
	private static final String EMAIL_TEXT = "Email";
	
	private static final String POST_WALL_TEXT = "Post to wall";
	private static final String POST_FRIEND_TEXT = "Post to friend";
	private static final String LOGOUT_TEXT = "Logout";
	private static final String LOADING_TEXT = "Loading...";
	
	/**
	 * Static, so the network picked last in any instance is what the worker thread and the post
	 * choices read.
	 */
	private static int dialogSelected = FACEBOOK_DIALOG;
	
	private static String FACEBOOK_APP_ID;
	private static String TWITTER_KEY;
	private static String TWITTER_SECRET;
	
	/**
	 * Created with no looper argument, so it is bound to the thread that builds the dialog; both
	 * messages dismiss the progress dialog, and only POST_ALERT_DIALOG goes on to show the
	 * choices.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			if (msg.what == POST_ALERT_DIALOG){
				progressDialog.dismiss();
				showPostAlertDialog();
			}else
				if (msg.what == DISMISS_PROGRESS_DIALOG){
					progressDialog.dismiss();
				}
		};
	};
	DialogThread dialogThread;
	
	public static final int POST_ALERT_DIALOG = 101;
	public static final int DISMISS_PROGRESS_DIALOG = 102;
	
	public SocialDialog(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	public SocialDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		init();
	}
	
	public SocialDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		init();
	}
	
	private void init(){
		
		facebookButton = new Button(context);
		facebookButton.setText(FACEBOOK_TEXT);
		setFacebookButton(facebookButton);
		
		twitterButton = new Button(context);
		twitterButton.setText(TWITTER_TEXT);
		setTwitterButton(twitterButton);
		
		smsButton = new Button(context);
		smsButton.setText(SMS_TEXT);
		setSMSButton(smsButton);
		
		emailButton = new Button(context);
		emailButton.setText(EMAIL_TEXT);
		setEmailButton(emailButton);
		
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(facebookButton);
		layout.addView(twitterButton);
		layout.addView(smsButton);
		layout.addView(emailButton);
		setContentView(layout);
		
		progressDialog = new ProgressDialog(context);
	}
	
	/**
	 * A button passed in must be placed in a layout by the caller; this method only stores it and
	 * attaches the handler. The handler calls cancel, which closes the chooser before the progress
	 * dialog appears.
	 */
	public void setFacebookButton(Button btn){
		facebookButton = btn;
		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
				startPostDialog(FACEBOOK_DIALOG);
			}
		});
	}
	
	public void setTwitterButton(Button btn){
		twitterButton = btn;
		twitterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
				startPostDialog(TWITTER_DIALOG);
			}
		});
	}
	
	public void setSMSButton(Button btn){
		smsButton = btn;
		smsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				// The sms: URI carries no recipient; the body travels in the sms_body extra.
				sendIntent.setData(Uri.parse("sms:"));
				sendIntent.putExtra("sms_body", smsMessageText);
				try {
					// If no app handles sms:, a short alert is shown instead.
					context.startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					new AlertDialog.Builder(context).setTitle("Share via SMS")
					       .setMessage("There are no SMS clients installed.")
					       .setPositiveButton("OK", null).setCancelable(true).create().show();
				}
			}
		});
	}
	
	public void setEmailButton(Button btn){
		emailButton = btn;
		emailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
				Uri uri = Uri.parse("mailto:");
				// ACTION_SENDTO with a mailto: URI limits the match to apps that handle mail
				// addresses; the subject and body go in the standard extras.
				Intent i = new Intent(Intent.ACTION_SENDTO, uri);
				i.putExtra(Intent.EXTRA_SUBJECT, subjectText);
				i.putExtra(Intent.EXTRA_TEXT, emailMessageText);
				try {
					context.startActivity(i);
				} catch (ActivityNotFoundException e) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("Share via Email")
					       .setMessage("There are no email clients installed.")
					       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {
					                dialog.dismiss();
					           }
					       })
					       .setCancelable(true);
					AlertDialog alert = builder.create();
					alert.show();
				}
			}
		});
	}
	
	/*
	 * Setter of app ID
	 */
	public void setFacebookID(final String ID){
		// Static, so an ID set through any instance is used by all of them; it must be set before
		// the Facebook button is pressed, because createSocial reads it then.
		FACEBOOK_APP_ID = ID;
	}
	
	/*
	 * Setter of twitter keys
	 */
	public void setTwitterID(final String KEY, final String SECRET){
		TWITTER_KEY = KEY;
		TWITTER_SECRET = SECRET;
	}
	
	/*
	 * Setters of posting text
	 */
	public void setMessageText(final String text){
		// Sets all four channel texts at once; the per-channel setters below can then override any
		// one of them.
		this.facebookMessageText = text;
		this.twitterMessageText = text;
		this.smsMessageText = text;
		this.emailMessageText = text;
	}
	
	public void setFacebookMessageText(final String text){
		this.facebookMessageText = text;
	}
	
	public void setTwitterMessageText(final String text){
		this.twitterMessageText = text;
	}
	
	public void setSMSMessageText(final String text){
		this.smsMessageText = text;
	}
	
	public void setEmailMessageText(final String text){
		this.emailMessageText = text;
	}
	
	public void setSubjectText(final String text){
		this.subjectText = text;
	}
	
	/*
	 * Setter to facebook params
	 */
	public void setFacebookParams(final HashMap<String, String> params){
		this.facebookParams = params;
	}
	
	/*
	 * Start post dialog
	 */
	private void startPostDialog(final int dialog){
		// Stored before the thread starts, so the worker and the later showPostAlertDialog read
		// the same choice.
		dialogSelected = dialog;
		startAuthorization();
	}
	
	/*
	 * Create social instance
	 */
	private static ISocial createSocial(final Context ctx, final int dialog){
		if (dialog == FACEBOOK_DIALOG){
			// Reads the static keys at call time; any value other than the two dialog constants
			// yields null.
			return SocialFactory.createFacebook(FACEBOOK_APP_ID, (Activity)ctx);
		}else if(dialog == TWITTER_DIALOG){
			return SocialFactory.createTwitter(TWITTER_KEY, TWITTER_SECRET, (Activity)ctx);
		}
		return null;
	}
	
	private void startAuthorization(){
		// The cast requires the dialog's context to be an Activity; the progress dialog is shown
		// before the worker starts, so it covers the whole creation time.
		Activity a = (Activity)context;
		progressDialog.setMessage(LOADING_TEXT);
		progressDialog.show();
		dialogThread = new DialogThread(a);
		dialogThread.start();
	}
	
	private class DialogThread extends Thread{
		
		private Activity activity;
		
		public DialogThread(final Activity a){
			this.activity = a;
		}
		
		@Override
		public void run() {
			// The thread gets its own looper before createSocial, so code called there can create
			// handlers; the social's own handler and dialogs belong to the main thread, so the
			// looper is quit and Looper.loop() returns at once, ending the thread.
			Looper.prepare();
			Log.d("main", "THREAD START");
			// The social field is written here on the worker and is read by showPostAlertDialog
			// only after the message below reaches the handler.
			social = createSocial(activity, dialogSelected);
			mHandler.sendEmptyMessage(POST_ALERT_DIALOG);
			Looper.myLooper().quit();
			Looper.loop();
			Log.d("main", "THREAD REAL END");
		}
	}
	
	public void showPostAlertDialog() {
		
		CharSequence[] items = { POST_WALL_TEXT, POST_FRIEND_TEXT, LOGOUT_TEXT };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String text = "Facebook";
		if (dialogSelected == TWITTER_DIALOG){
			text = "Twitter";
		}
		// The params go to whichever network was created, and are null if none were set.
		social.setParams(facebookParams);
		builder.setTitle(text);
		// A text of 140 characters or more is cut to 136 and given an ellipsis, so a 150-character
		// text becomes 139; the field itself is changed, so the shorter text stays for later
		// posts.
		if (twitterMessageText.length() >= 140){
			twitterMessageText = twitterMessageText.substring(0, 136) + "...";
		}
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    @Override
			public void onClick(DialogInterface dialog, int item) {
		    	progressDialog.setMessage(LOADING_TEXT);
		        String text = facebookMessageText;
		        if (dialogSelected == TWITTER_DIALOG){
		        	text = twitterMessageText;
		        }
		        // Item indexes follow the order of the items array: 0 posts to the wall, 1 posts
		        // to friends, 2 logs out.
		        if (item == 0){
		        	social.postText(text);
		        }else
			        if (item == 1){
			        	social.postToFriends(text);
			        }else
			        	if (item == 2){
			        		social.logout();
			        		// After logout, a new ImageLoader is made only to clear its cache.
			        		ImageLoader loader = new ImageLoader(context, null);
			        		loader.clearCache();
			        	}
		    }
		});
		postDialog = builder.create();
		
		postDialog.show();
	}
}
