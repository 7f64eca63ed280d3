package com.zaldaren.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.zaldaren.jokes.dialogs.DialogSocialJokes;
import com.zaldaren.stubs.TwitterServer;
import com.zaldaren.twitter.TwitterAutoDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareJokeTest {
	private Activity activity;
	private DialogSocialJokes share;

	@BeforeClass
	public static void startServer() throws Exception {
		TwitterServer.start();
		org.robolectric.shadows.ShadowLog.stream = System.out;
	}

	@AfterClass
	public static void stopServer() {
		TwitterServer.stop();
	}

	private void openShare(String joke) {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		share = new DialogSocialJokes(activity, R.style.Theme_Dialog);
		share.setTextJoke(joke);
		share.show();
	}

	private AlertDialog choose(int button, String title) {
		((Button) share.findViewById(button)).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(title, shadowOf(menu).getTitle().toString());
		return menu;
	}

	@Test
	public void twitterSignsInAndPostsTheShortenedJoke() throws Exception {
		String joke = repeat("A long joke. ", 20);
		openShare(joke);
		AlertDialog menu = choose(R.id.twitterButton, "Twitter");
		shadowOf(menu).clickOnItem(0);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwitterAutoDialog);
		WebView page = ((TwitterAutoDialog) ShadowDialog.getLatestDialog()).getWebView();
		HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
		authorize.setInstanceFollowRedirects(false);
		assertEquals(302, authorize.getResponseCode());
		shadowOf(page).getWebViewClient().onPageStarted(page, authorize.getHeaderField("Location"), null);
		waitFor(() -> TwitterServer.getStatuses().size() == 1);
		String expected = joke.substring(0, 136) + "...";
		assertEquals(expected, TwitterServer.getStatuses().get(0));
		waitFor(() -> "Message sent.".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static String repeat(String s, int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(s);
		}
		return b.toString();
	}

	static void waitFor(Callable<Boolean> condition) {
		long deadline = System.currentTimeMillis() + 20000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > deadline) {
					fail("timed out");
				}
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
