/*
 * Checks each ad adapter on its own. For each id, a config that names only that network, as both
 * banner and interstitial, is cached under the name ads_<id> and read through AdHandlerData.
 * Banners are shown in a fresh layout set as the activity's content and waited for until the
 * expected text appears. Interstitials are prepared, must report one ready message, and are then
 * shown as an alert dialog whose message is checked.
 */
package com.zaldaren.adhandler;

import static com.zaldaren.adhandler.TestUi.idle;
import static com.zaldaren.adhandler.TestUi.shownText;
import static com.zaldaren.adhandler.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each adapter, named first by a config, shows its network's ad. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Built and set up anew before each test, so layouts and dialogs from one test do not reach
     * the next.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachBannerAdapterShowsItsAd() throws Exception {
        // Each expected text is a label followed by the params the adapter shows. The config
        // always passes both p1 and p2, but some adapters show only p1.
        String[][] banners = {{"101", "AdMob p1"}, {"102", "MMedia p1"}, {"103", "InMobi p1"},
                {"104", "Smaato p1 p2"}, {"107", "Zaldaren p1"}, {"109", "Greystripe p1"},
                {"110", "MobGold p1"}, {"120", "Jumptap p1 p2"}};
        for (String[] banner : banners) {
            String name = cacheConfigNaming(Integer.parseInt(banner[0]));
            // Built with the config's name, so it reads the config just cached under that name.
            final AdHandlerLayout layout = new AdHandlerLayout(activity, name);
            activity.setContentView(layout);
            // Ads load off the main thread, so waitFor keeps idling the main looper until this
            // layout shows the expected text.
            waitFor(banner[1], () -> banner[1].equals(shownText(layout)));
        }
    }

    @Test
    public void eachInterstitialAdapterReportsReadyAndShows() throws Exception {
        final List<Integer> messages = new ArrayList<Integer>();
        // A listener on the main looper, so its messages arrive only when the test idles that
        // looper.
        AdHandlerData.setListener(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        });
        String[][] interstitials = {{"101", "AdMob p1"}, {"105", "Pontiflex offers"},
                {"109", "Greystripe p1"}, {"111", "Transpera p1 p2"}, {"128", "YuMe p1 p2"}};
        for (String[] interstitial : interstitials) {
            cacheConfigNaming(Integer.parseInt(interstitial[0]));
            messages.clear();
            AdHandlerData.prepareInterstitialAd(activity);
            idle();
            // "[1]" is the toString of a list holding a single what code of 1: exactly one message
            // is expected after preparing. The label serves as the assertion message, naming the
            // failing network.
            assertEquals(interstitial[1], "[1]", messages.toString());
            AdHandlerData.showInterstitialAd();
            idle();
            // The shown interstitial is the latest alert dialog. One adapter shows a fixed word
            // instead of its params.
            assertEquals(interstitial[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    /** Caches a config, under a name of its own, that names only the given network, and reads it. */
    private String cacheConfigNaming(int id) {
        String name = "ads_" + id;
        String network = "{\"id\": " + id + ", \"priority\": 1, \"keywords\": \"\", \"location\": false, "
                + "\"param1\": \"p1\", \"param2\": \"p2\"}";
        String config = "{\"extra\": {\"fullscreen_ad\": true, \"refresh_rate\": 600, \"test_mode\": false, "
                + "\"rotation\": false}, \"networks\": [" + network + "], \"inetworks\": [" + network + "]}";
        // A timestamp of now keeps the cache fresh, so the config is read from it; this class
        // starts no ad server.
        activity.getSharedPreferences(name, Activity.MODE_PRIVATE).edit().putString("xim_config", config)
                .putLong("xim_timestamp", System.currentTimeMillis()).commit();
        AdHandlerData.fetchConfig(activity, name);
        return name;
    }
}
