package com.zaldaren.jokes.dialogs;

/**
 * A dialog that sends a joke; the reader hands it the current joke before each showing.
 */
public interface IDialogSend {
	/**
	 * Called before every showing, so the dialog always sends the joke that is on screen now.
	 */
	void setTextJoke(String joke);
}
