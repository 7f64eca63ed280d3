/*
 * A title-less dialog holding one JavaScript-enabled WebView, which TwitterHandler uses to show
 * the Twitter authorize page. The WebView is built in the constructor so a caller can fetch it
 * with getWebView and attach a client and URL before show. onCreate then wraps it in a blue
 * vertical layout and sizes the content from a dp pair chosen by whether the screen is taller than
 * wide. The lifecycle overrides only log and delegate.
 */
package com.zaldaren.twitter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TwitterAutoDialog extends Dialog implements ITwitterDialog {

	/**
	 * Width and height in dp, converted to pixels with the display density in onCreate.
	 */
	static final float[] DIMENSIONS_LANDSCAPE = { 460, 260 };
	static final float[] DIMENSIONS_PORTRAIT = { 280, 420 };

	private WebView mWebView;

	public TwitterAutoDialog(Context context) {
		super(context);
		mWebView = new WebView(getContext());
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setVisibility(View.VISIBLE);

		FrameLayout.LayoutParams FILL_PARENT = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		mWebView.setLayoutParams(FILL_PARENT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout mContent = new LinearLayout(getContext());
		mContent.setOrientation(LinearLayout.VERTICAL);
		mContent.setBackgroundColor(Color.BLUE);

		mContent.removeAllViews();
		// Must come before addContentView, because a Dialog refuses feature requests once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContent.addView(mWebView);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// A screen narrower than tall counts as portrait; a square screen falls to landscape.
		float[] dimensions = (display.getWidth() < display.getHeight()) ? DIMENSIONS_PORTRAIT
				: DIMENSIONS_LANDSCAPE;
		// Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5 in landscape,
		// 460*1.5+0.5 = 690.5 gives 690 and 260*1.5+0.5 = 390.5 gives 390.
		addContentView(mContent, new FrameLayout.LayoutParams(
				(int) (dimensions[0] * scale + 0.5f), (int) (dimensions[1]
						* scale + 0.5f)));
	}

	@Override
	public WebView getWebView() {
		return mWebView;
	}
	
	@Override
	public void cancel() {
		Log.d("Twitter", "Cancel");
		super.cancel();
	}
	
	@Override
	public void dismiss() {
		Log.d("Twitter", "dismiss");
		super.dismiss();
	}
	
	@Override
	protected void onStart() {
		Log.d("Twitter", "onStart");
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		Log.d("Twitter", "onStop");
		super.onStop();
	}

}
