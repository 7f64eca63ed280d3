/*
 * Adds to the social contract a flag; the Intent-based handler returns true, the API-based one
 * false.
 */
package com.zaldaren.twitter;

import com.zaldaren.social.ISocial;

public interface ITwitter extends ISocial {

	public boolean isIntent();
	
}
