/*
 * Describes a dialog that hosts a WebView and can be shown and hidden.
 */
package com.zaldaren.twitter;

import android.webkit.WebView;

public interface ITwitterDialog {
	
	public WebView getWebView();
	
	public void hide();
	
	public void show();

}
