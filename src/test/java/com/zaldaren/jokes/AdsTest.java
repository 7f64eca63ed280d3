/*
 * Runs the app's own screens under Robolectric, with the ad server started once for the class.
 * Tests can point AdBanner.SHORT_NAME at another server config before opening a screen. The method
 * after each test restores that name and the startup interstitial flag. readerBanner opens the
 * reader from the home menu and returns the ad layout placed in its banner slot. Since ads load on
 * other threads, each check idles the main looper through waitFor until the banner shows the
 * expected text.
 */
package com.zaldaren.jokes;

import static com.zaldaren.adhandler.TestUi.idle;
import static com.zaldaren.adhandler.TestUi.shownText;
import static com.zaldaren.adhandler.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldaren.adhandler.AdHandlerLayout;
import com.zaldaren.stubs.AdServer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's ads, from the start, with the stand-in ad server serving the configs in
 * src/test/resources/ads under the app's short name.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		AdServer.start(new File("src/test/resources/ads"));
	}

	@AfterClass
	public static void stopServer() {
		AdServer.stop();
	}

	@After
	public void restoreApp() {
		// Both fields are static, so without this a value set by one test would stay in place for
		// the tests after it.
		AdBanner.SHORT_NAME = ConstJokes.SHORT_NAME;
		AdBanner.showInterstitialOnStartup = true;
	}

	/** Starts the app, opens the reader from the home menu and returns the reader's banner. */
	private static AdHandlerLayout readerBanner() {
		MainScreen home = Robolectric.buildActivity(MainScreen.class).setup().get();
		home.findViewById(R.id.mainStartBeginBtn).performClick();
		// The click only records the intent in the shadow; the reader is built from that intent
		// here.
		Intent intent = shadowOf(home).getNextStartedActivity();
		Activity reader = Robolectric.buildActivity(FirstJokesScreen.class, intent).setup().get();
		// The banner is expected to be the first child of the adBanner container.
		return (AdHandlerLayout) ((ViewGroup) reader.findViewById(R.id.adBanner)).getChildAt(0);
	}

	@Test
	public void readerBannerShowsTheFirstNetworkOfTheConfig() throws Exception {
		final AdHandlerLayout banner = readerBanner();
		waitFor("AdMob's ad", () -> "AdMob a14b0c9d2e3f".equals(shownText(banner)));
	}

	@Test
	public void closingTheReaderEndsItsBannerThread() throws Exception {
		// Opened straight from its class, without the home screen, since only the banner's
		// lifetime matters here.
		ActivityController<FirstJokesScreen> reader = Robolectric.buildActivity(FirstJokesScreen.class).setup();
		AdHandlerLayout banner = (AdHandlerLayout) ((ViewGroup) reader.get().findViewById(R.id.adBanner)).getChildAt(0);
		waitFor("AdMob's ad", () -> "AdMob a14b0c9d2e3f".equals(shownText(banner)));
		reader.pause().stop().destroy();
		// awaitTermination returns false if the scheduler is still running after five seconds,
		// which fails the test.
		assertTrue(banner.scheduler.awaitTermination(5, TimeUnit.SECONDS));
	}

	@Test
	public void failingNetworkRollsOverToTheNext() throws Exception {
		// The server's ads_rollover config puts a failing network first, so the banner is expected
		// to show the next network's ad instead.
		AdBanner.SHORT_NAME = "ads_rollover";
		final AdHandlerLayout banner = readerBanner();
		waitFor("Smaato's ad", () -> "Smaato 923801 65774".equals(shownText(banner)));
	}

	@Test
	public void withNoUsableNetworkTheDefaultBannerOpensTheMarket() throws Exception {
		AdBanner.SHORT_NAME = "ads_none";
		final AdHandlerLayout banner = readerBanner();
		// Millennial's view joins the banner before it loads; it fails, having no id.
		waitFor("Millennial's try", () -> banner.getChildCount() > 0);
		// Nothing readable shows; the default banner drawable must be the background instead.
		assertEquals("", shownText(banner));
		assertEquals(R.drawable.default_banner, shadowOf(banner.getBackground()).getCreatedFromResId());

		// A touch down at (10, 10) on the default banner is expected to start a market search for
		// the publisher.
		banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent market = shadowOf((Activity) banner.getContext()).getNextStartedActivity();
		assertEquals("market://search?q=pub:ExamplePublisher", market.getDataString());
	}

	@Test
	public void configIsFetchedOnceThenReadFromTheCache() throws Exception {
		AdBanner.SHORT_NAME = "ads_cache";
		final AdHandlerLayout banner = readerBanner();
		waitFor("the house ad", () -> "Zaldaren house-1".equals(shownText(banner)));
		int fetches = 0;
		// The request log holds every config request the server has seen, so only those for this
		// name are counted; exactly one is expected.
		for (String request : AdServer.configRequests()) {
			fetches += request.contains("name=ads_cache") ? 1 : 0;
		}
		assertEquals(1, fetches);
		// The house ad takes the text colour the home screen set.
		TextView label = (TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
		assertEquals(Color.BLUE, label.getCurrentTextColor());
	}

	@Test
	public void startupInterstitialFallsToTheNextNetworkAndShowsOnce() throws Exception {
		// Set here even though the method after each test restores it, so this test does not
		// depend on test order.
		AdBanner.showInterstitialOnStartup = true;
		Robolectric.buildActivity(MainScreen.class).setup();
		waitFor("the interstitial", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The config's first interstitial is not expected to show; the dialog carries the next
		// network's text.
		assertEquals("Greystripe gs-7d3a", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// A second home screen in the same run should not show another startup interstitial, so
		// the dialog count stays at one.
		Robolectric.buildActivity(MainScreen.class).setup();
		idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void startReportsTheAppToTheAdServer() throws Exception {
		// Reports build up across the class, so only those added after this count are looked at.
		final int before = AdServer.reports().size();
		Robolectric.buildActivity(MainScreen.class).setup();
		waitFor("the report", () -> AdServer.reports().size() > before);
		// The report carries the platform, the app's package and its version as form fields.
		assertEquals("platform=android&package=com.zaldaren.marriagejokes&version=1.0",
				AdServer.reports().get(before));
	}
}
