/*
 * Drives the jokes screens the way a user does. The home screen is built, a button is clicked, and
 * the activity named by the recorded intent is built with that same intent. The reader's title and
 * the current joke are read from the page title and from the text tagged jokesText on the
 * animator's current page. Positions, favorites and the last joke read are kept between screens,
 * so a test's later screens see what its earlier ones did. The tests cover paging with
 * wrap-around, continue, favorites, search, the quit dialog, sending, and the home-screen widget.
 */
package com.zaldaren.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.zaldaren.jokes.dialogs.DialogSocialJokes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reader's jobs, started from the home menu as a user starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class JokesScreensTest {
	/**
	 * Titles read "Joke i of N", with i counted from 1.
	 */
	private static final int N = Jokes.jokes.length;

	private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
		// The activity class comes from the intent's component. asSubclass throws
		// ClassCastException if the class is not an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	/** Clicks a home button and opens the screen it starts. */
	private static ActivityController<? extends Activity> fromHome(int button) throws Exception {
		MainScreen home = Robolectric.buildActivity(MainScreen.class).setup().get();
		home.findViewById(button).performClick();
		return open(shadowOf(home).getNextStartedActivity());
	}

	private static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.pageTitle)).getText().toString();
	}

	private static String text(Activity a) {
		ViewAnimator animator = (ViewAnimator) a.findViewById(R.id.jokesAnimatorBody);
		// The animator shows one page at a time, and its text view is found by tag rather than by
		// id.
		return ((TextView) animator.getCurrentView().findViewWithTag("jokesText")).getText().toString();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static void fling(Activity a, float fromX, float toX) {
		// A swipe at y = 200: down at fromX, a move halfway, and up at toX 20 ms later. From 300
		// to 20 is a leftward swipe, expected to go to the next joke.
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	private static Dialog search(Activity a, int button, String word) {
		click(a, button);
		// The latest dialog is the one the button has just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.searchField)).setText(word);
		dialog.findViewById(R.id.searchBtn).performClick();
		return dialog;
	}

	@Test
	public void startFromBeginningPagesAndWrapsAround() throws Exception {
		Activity reader = fromHome(R.id.mainStartBeginBtn).get();
		assertEquals("Joke 1 of " + N, title(reader));
		assertEquals(Jokes.jokes[0], text(reader));

		// Back from joke 1 wraps round to joke N.
		click(reader, R.id.pageBackBtn);
		assertEquals("Joke " + N + " of " + N, title(reader));
		assertEquals(Jokes.jokes[N - 1], text(reader));
		// Two steps from N: the first wraps to joke 1, the second reaches joke 2.
		click(reader, R.id.pageNextBtn);
		click(reader, R.id.pageNextBtn);
		assertEquals("Joke 2 of " + N, title(reader));
		assertEquals(Jokes.jokes[1], text(reader));

		// Left from joke 2 gives joke 3. The three rightward swipes that follow go 3 to 2, 2 to 1,
		// and 1 to N.
		fling(reader, 300, 20);
		assertEquals("Joke 3 of " + N, title(reader));
		fling(reader, 20, 300);
		fling(reader, 20, 300);
		fling(reader, 20, 300);
		assertEquals("Joke " + N + " of " + N, title(reader));
		assertEquals(Jokes.jokes[N - 1], text(reader));
	}

	@Test
	public void continueOpensAtTheLastJokeRead() throws Exception {
		ActivityController<? extends Activity> reader = fromHome(R.id.mainStartBeginBtn);
		click(reader.get(), R.id.pageNextBtn);
		click(reader.get(), R.id.pageNextBtn);
		// The reader is closed after two steps from joke 1, so the continue button must reopen at
		// joke 3, which is index 2.
		reader.pause().stop().destroy();

		Activity last = fromHome(R.id.mainStartLastBtn).get();
		assertTrue(last instanceof LastJokesScreen);
		assertEquals("Joke 3 of " + N, title(last));
		assertEquals(Jokes.jokes[2], text(last));
	}

	@Test
	public void favoritesListOnlyMarkedJokesAndShrinkWhenUnmarked() throws Exception {
		ActivityController<? extends Activity> reader = fromHome(R.id.mainStartBeginBtn);
		// Marks jokes 0, 2 and 4 while stepping past six jokes.
		for (int joke = 0; joke < 6; joke++) {
			if (joke % 2 == 0) {
				click(reader.get(), R.id.pageFavCheck);
			}
			click(reader.get(), R.id.pageNextBtn);
		}
		reader.pause();

		Activity favorites = fromHome(R.id.mainFavoritesBtn).get();
		// Three favorites, in joke order, starting with joke 0.
		assertEquals("Favorite 1 of 3", title(favorites));
		assertEquals(Jokes.jokes[0], text(favorites));
		// Back from the first favorite wraps to the last, joke 4.
		click(favorites, R.id.pageBackBtn);
		assertEquals(Jokes.jokes[4], text(favorites));
		// Unmarking joke 4 shortens the list to jokes 0 and 2, and the screen is expected to show
		// joke 2 as favorite 2 of 2.
		click(favorites, R.id.pageFavCheck);
		assertEquals("Favorite 2 of 2", title(favorites));
		assertEquals(Jokes.jokes[2], text(favorites));
		// The first click unmarks joke 2, leaving only joke 0 on screen; the second empties the
		// list.
		click(favorites, R.id.pageFavCheck);
		click(favorites, R.id.pageFavCheck);
		assertEquals(favorites.getString(R.string.titleEmptyFavorites), title(favorites));
		assertEquals(favorites.getString(R.string.noTextFavorites), text(favorites));
		// With no favorite left there is nothing to send, so the send button is disabled.
		assertFalse(favorites.findViewById(R.id.pageSendBtn).isEnabled());
	}

	@Test
	public void searchShowsOnlyMatchingJokesAndKeepsFavorites() throws Exception {
		MainScreen home = Robolectric.buildActivity(MainScreen.class).setup().get();
		// A word no joke holds keeps the dialog open with its message and starts no screen.
		Dialog dialog = search(home, R.id.mainSearchBtn, "zebra");
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.searchNoWord).getVisibility());
		assertEquals("No joke holds the word \"zebra\".",
				((TextView) dialog.findViewById(R.id.searchTextNoWord)).getText().toString());
		assertEquals(null, shadowOf(home).getNextStartedActivity());

		ActivityController<? extends Activity> reader = fromHome(R.id.mainStartBeginBtn);
		// Joke 0 is marked before searching, so the favorites screen later holds both a reader
		// mark and a search mark.
		click(reader.get(), R.id.pageFavCheck);
		// The uppercase word is expected to find exactly two jokes, at indices 242 and 283, in
		// that order.
		search(reader.get(), R.id.pageSearchBtn, "LAWYER");
		reader.pause();
		ActivityController<? extends Activity> found = open(shadowOf(reader.get()).getNextStartedActivity());
		assertTrue(found.get() instanceof SearchJokesScreen);
		assertEquals("Joke 1 of 2", title(found.get()));
		assertEquals(Jokes.jokes[242], text(found.get()));
		click(found.get(), R.id.pageNextBtn);
		assertEquals(Jokes.jokes[283], text(found.get()));
		// Marking a result here adds it to the same favorites the reader uses, and the favorites
		// screen lists them by joke index: 0 then 283.
		click(found.get(), R.id.pageFavCheck);
		found.pause();

		Activity favorites = fromHome(R.id.mainFavoritesBtn).get();
		assertEquals("Favorite 1 of 2", title(favorites));
		assertEquals(Jokes.jokes[0], text(favorites));
		click(favorites, R.id.pageNextBtn);
		assertEquals(Jokes.jokes[283], text(favorites));
	}

	@Test
	public void quitDialogClosesHomeOrOnlyItselfAndOpensTheMarket() throws Exception {
		MainScreen home = Robolectric.buildActivity(MainScreen.class).setup().get();
		click(home, R.id.mainQuitBtn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel closes only the dialog; the home screen stays open.
		dialog.findViewById(R.id.quitCancelBtn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		click(home, R.id.mainQuitBtn);
		dialog.findViewById(R.id.quitZaldarenBtn).performClick();
		// The publisher button opens the market address as a view intent.
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(ConstsAllJokes.ZALDAREN_ANDROID_MARKET, market.getDataString());
		// OK is expected to finish the home screen itself.
		dialog.findViewById(R.id.quitOKBtn).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void sendHandsTheCurrentJokeToSmsAndEmail() throws Exception {
		Activity reader = fromHome(R.id.mainStartBeginBtn).get();
		// Moves to joke index 1, so that is the joke each sending route must carry.
		click(reader, R.id.pageNextBtn);
		click(reader, R.id.pageSendBtn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DialogSocialJokes);
		// The dialog must show these four labels on these buttons, in this order.
		String[] labels = {"Facebook", "Twitter", "SMS", "Email"};
		int[] buttons = {R.id.facebookButton, R.id.twitterButton, R.id.smsButton, R.id.emailButton};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(labels[i], ((Button) dialog.findViewById(buttons[i])).getText().toString());
		}

		dialog.findViewById(R.id.smsButton).performClick();
		Intent sms = shadowOf(reader).getNextStartedActivity();
		assertEquals("sms:", sms.getDataString());
		// The SMS body starts with the joke; text may follow it.
		assertTrue(sms.getStringExtra("sms_body").startsWith(Jokes.jokes[1]));

		// Send is pressed again because the SMS route closed the dialog.
		click(reader, R.id.pageSendBtn);
		dialog.findViewById(R.id.emailButton).performClick();
		Intent email = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("A joke from Marriage Jokes", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The email text is the joke, a blank line, then a sign-off.
		assertEquals(Jokes.jokes[1] + "\n\nSent from Marriage Jokes", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void widgetShowsAJokeAndItsTapContinuesThere() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// The shadow creates a widget of this provider with this layout and returns its id, whose
		// inflated view is then read.
		int id = shadowOf(manager).createWidget(JokesWidget.class, R.layout.widget_jokes);
		View widget = shadowOf(manager).getViewFor(id);
		String joke = ((TextView) widget.findViewById(R.id.widget_text)).getText().toString();

		// Clicking the widget's root fires its pending intent, which starts from the application
		// rather than from an activity.
		widget.findViewById(R.id.widget).performClick();
		Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity last = open(tap).get();
		assertTrue(last instanceof LastJokesScreen);
		// The tapped widget is expected to open the continue screen at the joke it showed.
		assertEquals(joke, text(last));
	}
}
