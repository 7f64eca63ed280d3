/*
 * Completion callbacks for a request: error, success or failure.
 */
package com.zaldaren.social;

public interface IRequestListener {
	void onError();
	void onSuccess();
	void onFailure();
}
