/*
 * Sets up the SocialDialog base with this layout's four buttons and the Facebook and Twitter keys,
 * and fills its texts from string templates once a joke is given. setTextJoke must run before a
 * share so that the message, subject and Facebook parameters hold the current joke. DialogSend
 * also uses fillMasks for its subject and body.
 */
package com.zaldaren.jokes.dialogs;

import android.content.Context;
import android.widget.Button;

import com.zaldaren.jokes.ConstsAllJokes;
import com.zaldaren.jokes.R;
import com.zaldaren.ui.SocialDialog;

import java.util.HashMap;

/**
 * The share menu of the reader: Facebook, Twitter, SMS and Email buttons from social_dialog.
 */
public class DialogSocialJokes extends SocialDialog implements IDialogSend {
	/**
	 * Placeholders: the publisher's own Facebook app id and Twitter consumer key and secret are
	 * not known here.
	 */
	public static final String FACEBOOK_APP_ID = "000000000000000";
	public static final String TWITTER_CONSUMER_KEY = "placeholder-consumer-key";
	public static final String TWITTER_CONSUMER_SECRET = "placeholder-consumer-secret";

	public DialogSocialJokes(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.social_dialog);
		setFacebookButton((Button) findViewById(R.id.facebookButton));
		setTwitterButton((Button) findViewById(R.id.twitterButton));
		setSMSButton((Button) findViewById(R.id.smsButton));
		setEmailButton((Button) findViewById(R.id.emailButton));
		setFacebookID(FACEBOOK_APP_ID);
		setTwitterID(TWITTER_CONSUMER_KEY, TWITTER_CONSUMER_SECRET);
	}

	@Override
	public void setTextJoke(String joke) {
		Context context = getContext();
		// The same joke fills three templates: the message body, a message only for Facebook, and
		// the subject.
		setMessageText(fillMasks(context, R.string.bodySendMessage, joke));
		setFacebookMessageText(fillMasks(context, R.string.facebook_message_template, joke));
		setSubjectText(fillMasks(context, R.string.subjectSendMessage, joke));

		// Extra fields for a Facebook post: a picture, a store link for this package and the app's
		// name.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("picture", context.getString(R.string.facebook_picture_url));
		// This app's package name takes the place of MASK_PACKGAGE in the market URL template.
		params.put("link", context.getString(R.string.market_url).replace(
				ConstsAllJokes.MASK_PACKGAGE, context.getPackageName()));
		params.put("name", context.getString(R.string.app_name));
		setFacebookParams(params);
	}

	/**
	 * The string template with %joke% and %app_name% replaced.
	 */
	static String fillMasks(Context context, int templateId, String joke) {
		// The joke is put in first, so an app-name mask written inside the joke text is replaced
		// as well.
		return context.getString(templateId)
				.replace(ConstsAllJokes.MASK_MESSAGE_JOKE, joke)
				.replace(ConstsAllJokes.MASK_MESSAGE_APP_NAME, context.getString(R.string.app_name));
	}
}
