/*
 * Shared string constants: a chooser title, placeholder masks for text substitution, preference
 * keys, and outside links.
 */
package com.zaldaren.jokes;

public class ConstsAllJokes {
	public static final String TITLE_CHOOSER = "Send message...";
	
	public static final String MASK_WORD_SEARCH = "%word%";
	public static final String MASK_PACKGAGE = "%package%";
	public static final String MASK_MESSAGE_JOKE = "%joke%";
	public static final String MASK_MESSAGE_APP_NAME = "%app_name%";

	/**
	 * JokesScreen stores favorites under the first key as a semicolon-separated id string and the
	 * last joke as an int, and JokesWidget writes the same last-joke key.
	 */
	public static final String NAME_OF_STORED_IDS_FAVORITES = "idsFavorites";
	public static final String NAME_OF_STORED_LAST_JOKE = "lastJoke";
	
	public static final String ZALDAREN_ANDROID_MARKET = "market://search?q=pub:JokesPublisher";
	public static final String ZALDAREN_WEB_SITE = "http://www.jokes-publisher.example";

	/**
	 * Name of the SharedPreferences file that JokesScreen and JokesWidget both open in private
	 * mode.
	 */
	public static final String NAME_PROPERTIES = "JokesData";
	public static final String NAME_SEARCH_WORD = "SearchWord";


}
