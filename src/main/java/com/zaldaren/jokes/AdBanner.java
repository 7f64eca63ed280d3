/*
 * Mutable static ad settings: a short name copied from ConstJokes and a startup-interstitial flag.
 */
package com.zaldaren.jokes;

public class AdBanner {
	public static String SHORT_NAME = ConstJokes.SHORT_NAME;
	public static boolean showInterstitialOnStartup = true;
}
