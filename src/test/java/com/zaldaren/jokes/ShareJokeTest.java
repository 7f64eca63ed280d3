/*
 * Drives the joke reader under Robolectric and checks what each share route sends out. The send
 * helper builds FirstJokesScreen once per test, steps Next to the wanted joke, presses Send and
 * keeps the DialogSocialJokes shown. The choose helper then taps a network button and an entry of
 * the menu that appears. Results are read from Facebook.getPosts, from TwitterServer's statuses,
 * from toasts and from started intents. TwitterServer runs once for the whole class, and the
 * waitFor calls let work on other threads finish before anything is asserted.
 */
package com.zaldaren.jokes;

import static com.zaldaren.social.SocialRun.passTwitterAuthorizePage;
import static com.zaldaren.social.SocialRun.tapFriend;
import static com.zaldaren.adhandler.TestUi.waitFor;
import static com.zaldaren.social.SocialRun.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.zaldaren.facebook.FacebookHandler;
import com.zaldaren.jokes.dialogs.DialogSocialJokes;
import com.zaldaren.stubs.TwitterServer;
import com.zaldaren.twitter.TwitterAutoDialog;
import com.zaldaren.ui.FriendsDialog;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a joke from the reader's Send button to Facebook and Twitter (stand-ins, see README).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJokeTest {
	/**
	 * Null until the first send of a test; JUnit makes a new instance per test method, so each
	 * test starts with a fresh reader.
	 */
	private Activity reader;
	private Dialog share;

	@BeforeClass
	public static void startServer() throws Exception {
		TwitterServer.start();
	}

	@AfterClass
	public static void stopServer() {
		TwitterServer.stop();
	}

	/** Opens the reader at a joke and presses Send. */
	private void send(int joke) {
		// Only the first send of a test navigates: later calls reuse the reader and ignore their
		// joke argument. In eachSendFromOneReaderCarriesItsOwnJoke, send(8) lands on joke 8 only
		// because of the explicit Next click just before it.
		if (reader == null) {
			reader = Robolectric.buildActivity(FirstJokesScreen.class).setup().get();
			for (int i = 0; i < joke; i++) {
				reader.findViewById(R.id.pageNextBtn).performClick();
			}
		}
		reader.findViewById(R.id.pageSendBtn).performClick();
		// Pressing Send makes the share dialog the latest one shown, and choose relies on this.
		share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof DialogSocialJokes);
	}

	/** Taps a network's button, then an entry of the menu it shows. */
	private void choose(int button, int item) throws Exception {
		share.findViewById(button).performClick();
		// ProgressDialog is a subclass of AlertDialog, so a progress dialog shown while work runs
		// would otherwise pass for the menu. The isShowing check skips a menu that was built but
		// not yet shown.
		waitFor("the post menu", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing());
		// Item indexes used by these tests are 0 to post to one's own account, 1 to pick a friend,
		// and 2 to log out (Facebook).
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
	}

	/**
	 * Waits for the first status added after the given count and returns it. With before = 3, it
	 * waits until at least 4 statuses exist, then returns index 3.
	 */
	private static String nextStatus(int before) throws Exception {
		waitFor("the status", () -> TwitterServer.getStatuses().size() > before);
		return TwitterServer.getStatuses().get(before);
	}

	/**
	 * Throws IndexOutOfBoundsException if nothing has been posted yet, because get(-1) is called
	 * on an empty list.
	 */
	private static Facebook.Post lastPost() {
		List<Facebook.Post> posts = Facebook.getPosts();
		return posts.get(posts.size() - 1);
	}

	/**
	 * Waits for any toast, then requires the latest toast text to be the success message.
	 */
	private static void assertSent() throws Exception {
		waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Message sent.", ShadowToast.getTextOfLatestToast());
	}

	/** Whether every unnamed thread started since the snapshot has ended. */
	private static boolean threadsEnded(Set<Thread> before) {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The text sent whole: the joke, a blank line and the signature. Used where the message is not
	 * cut.
	 */
	private static String body(int joke) {
		return Jokes.jokes[joke] + "\n\nSent from Marriage Jokes";
	}

	@Test
	public void eachSendFromOneReaderCarriesItsOwnJoke() throws Exception {
		send(7);
		share.findViewById(R.id.smsButton).performClick();
		// Only the prefix is checked, because the SMS body carries more after the joke.
		assertTrue(shadowOf(reader).getNextStartedActivity().getStringExtra("sms_body").startsWith(Jokes.jokes[7]));
		reader.findViewById(R.id.pageNextBtn).performClick();
		send(8);
		share.findViewById(R.id.smsButton).performClick();
		assertTrue(shadowOf(reader).getNextStartedActivity().getStringExtra("sms_body").startsWith(Jokes.jokes[8]));
	}

	@Test
	public void smsWithNoSmsAppShowsAnAlert() throws Exception {
		send(1);
		// With activity checking on, starting the SMS intent fails because nothing resolves it, so
		// the share dialog must show an alert instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		share.findViewById(R.id.smsButton).performClick();
		assertEquals("There are no SMS clients installed.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
	}

	@Test
	public void facebookSignsInAndPostsTheJokeWithItsParams() throws Exception {
		// Taken before send so that threadsEnded looks only at threads this test starts.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		send(1);
		choose(R.id.facebookButton, 0);
		assertSent();
		// Reads the post only once the share threads are done, so no post can still be in
		// progress.
		waitFor("the share threads to end", () -> threadsEnded(before));
		Facebook.Post post = lastPost();
		// Facebook.request rewrites a leading "me/" to the signed-in account's id, 100001.
		assertEquals("100001/feed", post.path);
		assertEquals(Jokes.jokes[1], post.params.getString("message"));
		assertEquals("http://www.jokes-publisher.example/icon.png", post.params.getString("picture"));
		assertEquals("http://market.android.com/details?id=com.zaldaren.marriagejokes", post.params.getString("link"));
		assertEquals("Marriage Jokes", post.params.getString("name"));
	}

	@Test
	public void facebookListsFriendsAndPostsToTheOneTapped() throws Exception {
		send(1);
		choose(R.id.facebookButton, 1);
		// The friends must come out in name order, even though Facebook's friend table is not
		// sorted.
		FriendsDialog friends = waitForDialog(FriendsDialog.class);
		ListView list = (ListView) friends.findViewById(R.id.friendsList);
		String[] names = {"Anna Berg", "Mark Stone", "Walter Gray"};
		assertEquals(names.length, list.getCount());
		for (int i = 0; i < names.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.text)).getText().toString());
			ImageView picture = (ImageView) row.findViewById(R.id.image);
			// Every row first shows the R.drawable.stub resource as its picture.
			assertEquals(R.drawable.stub, shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
		tapFriend(friends, "Mark Stone");
		assertSent();
		// Mark Stone's id is 100003, so the post goes to that friend's feed and not to one's own.
		assertEquals("100003/feed", lastPost().path);
		assertEquals(Jokes.jokes[1], lastPost().params.getString("message"));
	}

	@Test
	public void facebookLogoutEndsTheSessionAndClearsTheImageCache() throws Exception {
		send(1);
		choose(R.id.facebookButton, 0);
		assertSent();
		// A separate handler built for the same app id sees the session, so the sign-in was stored
		// and not held only in memory.
		assertTrue(new FacebookHandler(DialogSocialJokes.FACEBOOK_APP_ID, reader).isSessionValid());
		File picture = new File(reader.getCacheDir(), "picture");
		// A file placed in the cache directory, which the logout entry must delete.
		assertTrue(picture.createNewFile());
		send(1);
		choose(R.id.facebookButton, 2);
		assertFalse(picture.exists());
		assertFalse(new FacebookHandler(DialogSocialJokes.FACEBOOK_APP_ID, reader).isSessionValid());
	}

	@Test
	public void twitterSignsInPostsTheJokeCutTo139AndKeepsTheToken() throws Exception {
		int before = TwitterServer.getStatuses().size();
		send(0);
		choose(R.id.twitterButton, 0);
		passTwitterAuthorizePage();
		// The joke is cut to 136 characters and three dots are added, for 139 in all.
		assertEquals(Jokes.jokes[0].substring(0, 136) + "...", nextStatus(before));
		assertSent();

		// A new handler, built when Twitter is chosen again, posts with the stored token.
		send(0);
		choose(R.id.twitterButton, 0);
		assertEquals(Jokes.jokes[0].substring(0, 136) + "...", nextStatus(before + 1));
		// Exactly one authorize page across both posts shows that the second post used the stored
		// token and did not sign in again.
		int pages = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			pages += dialog instanceof TwitterAutoDialog ? 1 : 0;
		}
		assertEquals(1, pages);
	}

	@Test
	public void twitterPostsToAFriendThroughTheFriendMask() throws Exception {
		int before = TwitterServer.getStatuses().size();
		send(1);
		choose(R.id.twitterButton, 1);
		passTwitterAuthorizePage();
		tapFriend(waitForDialog(FriendsDialog.class), "Dana Reed");
		// The friend mask puts "@", the name and a space before the full body.
		assertEquals("@Dana Reed " + body(1), nextStatus(before));
	}

	@Test
	public void twitterFriendsShowTheirOwnPictures() throws Exception {
		send(1);
		choose(R.id.twitterButton, 1);
		passTwitterAuthorizePage();
		ListView list = (ListView) waitForDialog(FriendsDialog.class).findViewById(R.id.friendsList);
		// Collects the pixel at (8, 8) of each loaded picture; one distinct colour per row means
		// no two friends share a picture.
		Set<Integer> colours = new HashSet<Integer>();
		for (int i = 0; i < list.getCount(); i++) {
			ImageView picture = (ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.image);
			// A row keeps its R.drawable.stub picture until the friend's own picture has loaded.
			waitFor("a picture", () -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.stub);
			colours.add(((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(8, 8));
		}
		assertEquals(list.getCount(), colours.size());
	}

	@Test
	public void twitterAppGetsThePostAsItsIntent() throws Exception {
		ComponentName app = new ComponentName("com.twitter.android", "com.twitter.android.PostActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		send(1);
		// Registered after send but before choose: an activity that takes ACTION_SEND text/plain
		// with the DEFAULT category makes the Twitter entry hand the post to that app and skip
		// signing in.
		shadowOf(reader.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(reader.getPackageManager()).addIntentFilterForActivity(app, filter);
		choose(R.id.twitterButton, 0);
		waitFor("the Twitter app", () -> shadowOf(reader).peekNextStartedActivity() != null);
		Intent post = shadowOf(reader).getNextStartedActivity();
		assertEquals(app, post.getComponent());
		// The app receives the full body, not the 139-character cut.
		assertEquals(body(1), post.getStringExtra(Intent.EXTRA_TEXT));
	}
}
