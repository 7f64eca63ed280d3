/*
 * Jokes screen that lists search results for a word passed in the launching intent, marking
 * favorites from the stored set.
 */
package com.zaldaren.jokes;

import com.zaldaren.jokes.conteiners.SearchJokesContainer;

public class SearchJokesScreen extends JokesScreen {

	@Override
	protected void loadJokes() {
		setTitleString(getString(R.string.titleJokes));
		setTitleJokesEmpty(getString(R.string.titleEmptyJokes));
		setTextJokesEmpty(getString(R.string.noText));
		
		// Null if the intent carries no SearchWord extra.
		String word = getIntent().getStringExtra("SearchWord");
		
		setJokes(new SearchJokesContainer(word, loadFavorites()));		
	}

	@Override
	protected String getIdsFavoritesString() {
		// Favorite ids are derived from the current search container, not the full list.
		return getJokes().getIdsFavorites(loadFavorites());
	}

}
