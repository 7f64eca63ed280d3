package com.zaldaren.adhandler;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What the ad tests do with the screen: wait for the app's threads, read what a view shows. */
public class TestUi {

    public static void idle() {
        // Runs everything queued on the main looper, including what worker threads have posted so
        // far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, failing after about twenty seconds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 1000 tries with 20 ms sleeps is about 20 seconds, plus the time each idle and check
        // takes.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Gave up waiting for " + what);
    }

    /** The texts that the view shows, joined by spaces. */
    public static String shownText(View view) {
        if (view instanceof TextView) {
            // Hidden text views count as empty, so an ad that is not yet shown does not match.
            return view.isShown() ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(' ').append(shownText(group.getChildAt(i)));
            }
        }
        // trim drops the outer spaces only. An empty child between two others still leaves a
        // double space, as in "A  B".
        return text.toString().trim();
    }
}
