package com.zaldaren.jokes.conteiners;

import com.zaldaren.jokes.list.JokesController;

import java.util.List;

/**
 * Only the favorite jokes; a joke that stops being a favorite leaves the list.
 */
public class FavoritesJokesConteiner extends BaseJokesContainer {
	public FavoritesJokesConteiner(List<Integer> favorites) {
		List<String> all = JokesController.getJokes();
		for (int i = 0; i < all.size(); i++) {
			if (favorites.contains(i)) {
				addJoke(i, all.get(i), favorites);
			}
		}
	}

	@Override
	public void setFavorite(int index, boolean favorite) {
		if (favorite) {
			super.setFavorite(index, favorite);
		} else {
			// Unmarking removes the joke, so later indexes shift down by one and size() shrinks.
			jokes.remove(index);
		}
	}
}
