package com.zaldaren.jokes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldaren.jokes.ConstsAllJokes;
import com.zaldaren.jokes.R;

/**
 * Asks whether to quit: OK closes the screen that owns the dialog, Cancel only the dialog; the
 * publisher button opens the publisher's apps in the market.
 */
public class DialogQuit extends Dialog {

	public DialogQuit(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.quit_dialog);

		findViewById(R.id.quitOKBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// getOwnerActivity is null unless the dialog has an owner activity, so the dialog
				// must be shown with one set.
				getOwnerActivity().finish();
			}
		});
		findViewById(R.id.quitCancelBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.quitZaldarenBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays open while the market page opens over it.
				getContext().startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(ConstsAllJokes.ZALDAREN_ANDROID_MARKET)));
			}
		});
	}
}
