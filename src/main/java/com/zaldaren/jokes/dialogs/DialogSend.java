package com.zaldaren.jokes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaldaren.jokes.ConstsAllJokes;
import com.zaldaren.jokes.R;

/**
 * Plain send dialog for platforms without the social dialog: OK hands the joke to any app that
 * sends text.
 */
public abstract class DialogSend extends Dialog implements IDialogSend {

	public DialogSend(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.send_dialog);

		findViewById(R.id.sendOkBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Context context = getContext();
				// ACTION_SEND with text/plain lets any text-sharing app take the joke, and the
				// chooser asks every time.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// getSendJoke is read twice, once for the subject and once for the body.
				intent.putExtra(Intent.EXTRA_SUBJECT,
						DialogSocialJokes.fillMasks(context, R.string.subjectSendMessage, getSendJoke()));
				intent.putExtra(Intent.EXTRA_TEXT,
						DialogSocialJokes.fillMasks(context, R.string.bodySendMessage, getSendJoke()));
				context.startActivity(Intent.createChooser(intent, ConstsAllJokes.TITLE_CHOOSER));
				dismiss();
			}
		});
		findViewById(R.id.sendCancelBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * The joke to send, read when OK is pressed.
	 */
	public abstract String getSendJoke();

	/**
	 * Nothing to keep: the joke is read through getSendJoke when it is sent.
	 */
	@Override
	public void setTextJoke(String joke) {
	}
}
