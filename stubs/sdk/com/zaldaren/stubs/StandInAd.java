// Stand-in helper shared by the ad SDK stand-ins, see README.
package com.zaldaren.stubs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A stand-in SDK's banner view: a solid box naming the network and the ids it was given, hidden
 * until a load succeeds. A load succeeds when every id is non-empty and answers later on the main
 * thread, as an SDK does after loading.
 */
public class StandInAd extends RelativeLayout {

    private final String[] ids;
    protected final TextView label;

    public StandInAd(Context context, String network, String... ids) {
        super(context);
        this.ids = ids;
        label = new TextView(context);
        label.setText(describe(network, ids));
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.rgb(0x2e, 0x6d, 0xb4));
        setVisibility(INVISIBLE);
    }

    /** Loads the ad: shows the box and runs ok, or runs failed. */
    protected void load(final Runnable ok, Runnable failed) {
        answer(() -> {
            setVisibility(VISIBLE);
            ok.run();
        }, failed, ids);
    }

    /** Runs ok later on the main thread when every id is non-empty, failed otherwise. */
    public static void answer(Runnable ok, Runnable failed, String... ids) {
        boolean loads = true;
        for (String id : ids) {
            loads &= id != null && id.length() > 0;
        }
        new Handler(Looper.getMainLooper()).post(loads ? ok : failed);
    }

    /** Opens a plain dialog naming the network and the ids: an interstitial's show. */
    public static void showDialog(Context context, String network, String... ids) {
        new AlertDialog.Builder(context).setTitle(network).setMessage(describe(network, ids))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    private static String describe(String network, String... ids) {
        StringBuilder text = new StringBuilder(network);
        for (String id : ids) {
            text.append(' ').append(id);
        }
        return text.toString();
    }
}
