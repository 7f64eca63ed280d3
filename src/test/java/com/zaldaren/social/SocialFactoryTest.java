/*
 * Checks the share list that SocialFactory builds from the apps that take plain text. Before each
 * test, a plain Activity is built and two text-sharing apps are registered in Robolectric's
 * package manager. Each test then reads the entries of the latest AlertDialog and clicks them one
 * by one, following each entry to a started intent, a Facebook Graph post or a TwitterServer
 * status.
 */
package com.zaldaren.social;

import static com.zaldaren.social.SocialRun.passTwitterAuthorizePage;
import static com.zaldaren.adhandler.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;

import com.facebook.android.Facebook;
import com.zaldaren.stubs.TwitterServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The share list of SocialFactory: the apps that take text, plus Facebook and Twitter.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialFactoryTest {
	/**
	 * Two share targets, one of them in the Facebook app's package, so the test can see how that
	 * app's entry is routed.
	 */
	private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Compose");
	private static final ComponentName FACEBOOK_APP = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
	private Activity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		TwitterServer.start();
	}

	@AfterClass
	public static void stopServer() {
		TwitterServer.stop();
	}

	@Before
	public void installShareTargets() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each app needs an ACTION_SEND text/plain filter with the DEFAULT category for the
		// package manager to resolve it as a share target.
		for (ComponentName app : new ComponentName[] {MAIL, FACEBOOK_APP}) {
			IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
			shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
		}
	}

	/** The entries of the list shown: an app's activity, or the label of a network's entry. */
	private List<String> entries(AlertDialog dialog) {
		ListAdapter adapter = dialog.getListView().getAdapter();
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ResolveInfo info = (ResolveInfo) adapter.getItem(i);
			// App entries carry activityInfo; the added network entries have none, so only their
			// label resource can be read.
			entries.add(info.activityInfo != null ? info.activityInfo.name : activity.getString(info.labelRes));
		}
		return entries;
	}

	@Test
	public void sendMessageAddsFacebookAndTwitterAndRoutesEachEntry() throws Exception {
		SocialFactory.sendMessage(activity, "Subject", "Body",
				SocialFactory.createAppIds().setFacebookID("123").setTwitterConsumer("key", "secret"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Facebook adds no entry of its own: the Facebook app's entry stays in place and Twitter
		// is appended last.
		assertEquals(Arrays.asList(MAIL.getClassName(), FACEBOOK_APP.getClassName(), "Twitter"), entries(dialog));

		shadowOf(dialog).clickOnItem(0);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MAIL, mail.getComponent());
		assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// The Facebook app's own entry posts through the Graph, not through the app.
		int posts = Facebook.getPosts().size();
		dialog.show();
		shadowOf(dialog).clickOnItem(1);
		waitFor("the Facebook post", () -> Facebook.getPosts().size() > posts);
		assertEquals("Body", Facebook.getPosts().get(posts).params.getString("message"));
		// No started activity means the post went through the Graph only.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		// Counted before the click so the status this click adds can be found at that index.
		int statuses = TwitterServer.getStatuses().size();
		dialog.show();
		shadowOf(dialog).clickOnItem(2);
		// Twitter has no stored token yet, so the entry opens the authorize page first.
		passTwitterAuthorizePage();
		waitFor("the status", () -> TwitterServer.getStatuses().size() > statuses);
		assertEquals("Body", TwitterServer.getStatuses().get(statuses));
	}

	@Test
	public void sendMessageNoFacebookLeavesFacebookOut() {
		// Only the mail app is listed: both the Facebook app's entry and Twitter are absent.
		SocialFactory.sendMessageNoFacebook(activity, "Subject", "Body");
		assertEquals(Arrays.asList(MAIL.getClassName()), entries(ShadowAlertDialog.getLatestAlertDialog()));
	}
}
