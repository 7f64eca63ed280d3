// Stand-in for Facebook's Android SDK, see README.
package com.facebook.android;

/**
 * An error answered by sign-in or by the Graph API.
 */
public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
