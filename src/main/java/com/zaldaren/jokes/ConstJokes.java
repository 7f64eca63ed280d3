/*
 * Holds a fixed short name string that AdBanner copies into its own field.
 */
package com.zaldaren.jokes;

public class ConstJokes {
	public static final String SHORT_NAME = "jokes_marriage";
}
