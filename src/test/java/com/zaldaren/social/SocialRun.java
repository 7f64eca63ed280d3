package com.zaldaren.social;

import static com.zaldaren.adhandler.TestUi.waitFor;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.zaldaren.twitter.TwitterAutoDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the social tests share: waiting for other threads, the Twitter sign-in page, a friend's row.
 */
public class SocialRun {
	public static <T extends Dialog> T waitForDialog(Class<T> type) throws Exception {
		// Only the latest dialog counts, and it must be showing; an earlier dialog of the type
		// does not.
		waitFor(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
		return type.cast(ShadowDialog.getLatestDialog());
	}

	/**
	 * Does what the WebView does on Twitter's authorize page: it follows the page's redirect, and
	 * the WebViewClient sees the callback URL start.
	 */
	public static void passTwitterAuthorizePage() throws Exception {
		WebView page = waitForDialog(TwitterAutoDialog.class).getWebView();
		HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
		// Not followed, so the redirect's Location, the callback URL, can be read.
		authorize.setInstanceFollowRedirects(false);
		// The callback is handed over as a page start, where the client catches it; the page
		// itself is never loaded.
		shadowOf(page).getWebViewClient().onPageStarted(page, authorize.getHeaderField("Location"), null);
	}

	/** Taps the row of the friends dialog that shows this name. */
	public static void tapFriend(Dialog friends, String name) {
		ListView list = (ListView) friends.findViewById(com.zaldaren.jokes.R.id.friendsList);
		for (int i = 0; i < list.getCount(); i++) {
			if (((SocialUser) list.getItemAtPosition(i)).getName().equals(name)) {
				// The row view is built fresh from the adapter; position is passed as the id as
				// well.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return;
			}
		}
		// A missing name fails the test instead of passing quietly.
		fail(name + " not listed");
	}
}
