/*
 * Keeps the jokes whose text contains the word, ignoring case, each with its index in the full
 * list as its id.
 */
package com.zaldaren.jokes.conteiners;

import com.zaldaren.jokes.list.JokesController;

import java.util.List;

/**
 * The jokes that hold the word, matched as JokesController.searchJokes matches.
 */
public class SearchJokesContainer extends BaseJokesContainer {
	public SearchJokesContainer(String word, List<Integer> favorites) {
		List<String> all = JokesController.getJokes();
		// Lowercased once, outside the loop; an empty word matches every joke.
		String tmpWord = word.toLowerCase();
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i).toLowerCase().contains(tmpWord)) {
				addJoke(i, all.get(i), favorites);
			}
		}
	}
}
