/*
 * Checks the rules under posting through FacebookHandler and TwitterHandler, each built on a fresh
 * Activity. The helpers sign in and wait until the session is valid; Twitter's sign-in also goes
 * through its authorize page. Sessions are checked by building new handlers on the same activity,
 * so what counts is the stored session, not a handler's own fields.
 */
package com.zaldaren.social;

import static com.zaldaren.social.SocialRun.passTwitterAuthorizePage;
import static com.zaldaren.adhandler.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaldaren.facebook.FacebookHandler;
import com.zaldaren.stubs.TwitterServer;
import com.zaldaren.twitter.TwitterHandler;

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

/**
 * The rules that posting rests on: the session kept in the activity's preferences, friends' order.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialRulesTest {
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
	public void open() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * The sign-in finishes later and not inside logon, hence the wait.
	 */
	private FacebookHandler signedInFacebook() throws Exception {
		FacebookHandler facebook = SocialFactory.createFacebook("123", activity);
		facebook.logon();
		waitFor("Facebook sign-in", facebook::isSessionValid);
		return facebook;
	}

	private TwitterHandler signedInTwitter() throws Exception {
		TwitterHandler twitter = new TwitterHandler("key", "secret", activity);
		twitter.logon();
		passTwitterAuthorizePage();
		waitFor("Twitter sign-in", twitter::isSessionValid);
		return twitter;
	}

	private static List<String> names(List<Friend> friends) {
		List<String> names = new ArrayList<String>();
		for (Friend friend : friends) {
			names.add(friend.getName());
		}
		return names;
	}

	@Test
	public void sessionIsSavedRestoredAndClearedByLogout() throws Exception {
		// A fresh activity has no stored session.
		assertFalse(SocialFactory.createFacebook("123", activity).isSessionValid());
		signedInFacebook();
		FacebookHandler restored = SocialFactory.createFacebook("123", activity);
		assertTrue(restored.isSessionValid());
		// Logout clears the stored session, so any handler built afterwards is signed out too.
		restored.logout();
		assertFalse(SocialFactory.createFacebook("123", activity).isSessionValid());

		assertFalse(new TwitterHandler("key", "secret", activity).isSessionValid());
		signedInTwitter();
		TwitterHandler twitter = new TwitterHandler("key", "secret", activity);
		assertTrue(twitter.isSessionValid());
		twitter.logout();
		assertFalse(new TwitterHandler("key", "secret", activity).isSessionValid());
	}

	@Test
	public void logonWithAStoredTokenRunsWhatWaitsForIt() throws Exception {
		signedInTwitter();
		// An array so the lambda can set it. The check right after logon, with no wait, requires
		// the action to run during logon when a token is stored.
		boolean[] ran = {false};
		new TwitterHandler("key", "secret", activity).logon(() -> ran[0] = true);
		assertTrue(ran[0]);
	}

	@Test
	public void friendsThatFailedToLoadAreLoadedAgain() throws Exception {
		TwitterHandler twitter = signedInTwitter();
		// With the server down, this first friends load fails. The later call must load the
		// friends again instead of returning the failed result.
		TwitterServer.stop();
		twitter.getFriends();
		TwitterServer.start();
		twitter.logon();
		passTwitterAuthorizePage();
		waitFor("Twitter sign-in", twitter::isSessionValid);
		assertEquals(Arrays.asList("Ben Cole", "Dana Reed", "Olga Fern"), names(twitter.getFriends()));
	}

	@Test
	public void friendsAreSortedByName() throws Exception {
		// Facebook's friends come back unsorted, starting with Walter Gray, yet the handler must
		// return them in name order.
		assertEquals(Arrays.asList("Anna Berg", "Mark Stone", "Walter Gray"), names(signedInFacebook().getFriends()));
		assertEquals(Arrays.asList("Ben Cole", "Dana Reed", "Olga Fern"), names(signedInTwitter().getFriends()));
	}
}
