/*
 * Checks the manager's config rules under Robolectric, with the ad server started once for the
 * whole class and serving the files under src/test/resources/ads. Each manager gets a config
 * written into SharedPreferences under its own name, with a timestamp set the given age back, and
 * then reads it through fetchConfig. tryOrder turns the banner's first network and each rollover
 * after it into one string of ids. A cache that is too old makes the manager ask the server
 * instead, which the server's request log shows.
 */
package com.zaldaren.adhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldaren.adhandler.obj.Adnetwork;
import com.zaldaren.stubs.AdServer;

import java.io.File;
import java.lang.ref.WeakReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The config rules that the banner and the interstitial rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdHandlerManagerTest {

    /**
     * The tail of the config; managerWith puts the opening brace and the extra block before it.
     * The entries are out of priority order, and the banner list holds id 999 at priority 0. The
     * expected order "101 104 103" is therefore priorities 1, 2, 3 with 999 dropped. The
     * interstitials sort to 103 (0), 111 (1), 128 (2).
     */
    private static final String NETWORKS = "\"networks\": ["
            + "{\"id\": 103, \"priority\": 3, \"keywords\": \"\", \"location\": false, \"param1\": \"i\"},"
            + "{\"id\": 999, \"priority\": 0, \"keywords\": \"\", \"location\": false, \"param1\": \"x\"},"
            + "{\"id\": 101, \"priority\": 1, \"keywords\": \"\", \"location\": false, \"param1\": \"a\"},"
            + "{\"id\": 104, \"priority\": 2, \"keywords\": \"\", \"location\": false, \"param1\": \"s\", \"param2\": \"t\"}],"
            + "\"inetworks\": ["
            + "{\"id\": 128, \"priority\": 2, \"location\": false, \"param1\": \"y\", \"param2\": \"z\"},"
            + "{\"id\": 103, \"priority\": 0, \"location\": false, \"param1\": \"i\"},"
            + "{\"id\": 111, \"priority\": 1, \"location\": false, \"param1\": \"t\", \"param2\": \"p\"}]}";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so its request and report logs build up across tests.
        AdServer.start(new File("src/test/resources/ads"));
    }

    @AfterClass
    public static void stopServer() {
        AdServer.stop();
    }

    @Test
    public void configSkipsUnknownIdsAndOrdersByPriority() {
        // Age 0 keeps the cached copy fresh, so no server request is needed.
        AdHandlerManager manager = managerWith("rules", false, 0);
        assertEquals("101 104 103", tryOrder(manager));
        // Rollover starts after the first interstitial, 103, and gives 111, then 128, then null.
        assertEquals(111, manager.getInterstitialRollover().id);
        assertEquals(128, manager.getInterstitialRollover().id);
        assertNull(manager.getInterstitialRollover());
    }

    @Test
    public void afterAShowTheRolloverStartsAgainAtTheFirstOrRotated() {
        AdHandlerManager manager = managerWith("rules", false, 0);
        // One network and one rollover are used up before the reset, so the order checked next
        // must start again from the top.
        manager.getNetwork();
        manager.getRollover();
        manager.resetRollover();
        assertEquals("101 104 103", tryOrder(manager));
        manager.resetInterstitialRollover();
        assertEquals(111, manager.getInterstitialRollover().id);

        // With rotation on, a reset after one network moves the start by one place: 104 103 101
        // instead of 101 104 103.
        AdHandlerManager rotating = managerWith("rotating", true, 0);
        rotating.getNetwork();
        rotating.resetRollover();
        assertEquals("104 103 101", tryOrder(rotating));
    }

    @Test
    public void cachedConfigIsFetchedAgainOnlyAfterTwentyMinutes() {
        // One second short of twenty minutes the cache still counts as fresh, so the cached order
        // comes back and no request is made. At exactly twenty minutes the server's own
        // ads_rollover config is fetched, and it yields only 101 104.
        assertEquals("101 104 103", tryOrder(managerWith("ads_rollover", false, 20 * 60 * 1000 - 1000)));
        assertEquals(0, AdServer.configRequests().size());
        assertEquals("101 104", tryOrder(managerWith("ads_rollover", false, 20 * 60 * 1000)));
        assertEquals(1, AdServer.configRequests().size());
    }

    @Test
    public void anAppWithNoConfigOnTheServerGetsNoNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // No cache is written under this name, so fetchConfig has to ask the server, which holds
        // no config for it.
        AdHandlerManager manager = new AdHandlerManager(new WeakReference<Context>(context), "unknown", 320, 50, "1.0");
        manager.fetchConfig();
        assertNull(manager.getNetwork());
    }

    /** A manager that reads its config from a cache the given age old, the server's when stale. */
    private static AdHandlerManager managerWith(String name, boolean rotation, long age) {
        Context context = RuntimeEnvironment.getApplication();
        // The manager is expected to read these two keys. commit() writes them synchronously,
        // before the manager is built.
        SharedPreferences.Editor cache = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        cache.putString("xim_config", "{\"extra\": {\"fullscreen_ad\": true, \"refresh_rate\": 600, "
                + "\"test_mode\": false, \"rotation\": " + rotation + "}, " + NETWORKS);
        // The age is subtracted from now, so age 0 means the config was just cached.
        cache.putLong("xim_timestamp", System.currentTimeMillis() - age).commit();
        AdHandlerManager manager = new AdHandlerManager(new WeakReference<Context>(context), name, 320, 50, "1.0");
        manager.fetchConfig();
        return manager;
    }

    /** The networks in the order a banner tries them: the first, then each rollover. */
    private static String tryOrder(AdHandlerManager manager) {
        // Assumes the config yields a first network; a null here fails the test with a
        // NullPointerException.
        StringBuilder order = new StringBuilder().append(manager.getNetwork().id);
        // getRollover returns null once every network has been tried, which ends the loop.
        for (Adnetwork next = manager.getRollover(); next != null; next = manager.getRollover()) {
            order.append(' ').append(next.id);
        }
        return order.toString();
    }
}
