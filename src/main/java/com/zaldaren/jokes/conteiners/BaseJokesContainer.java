package com.zaldaren.jokes.conteiners;

import java.util.ArrayList;
import java.util.List;

/**
 * The jokes one screen pages through, indexed by position; each joke keeps its id in Jokes.jokes.
 */
public class BaseJokesContainer {
	protected List<Joke> jokes = new ArrayList<Joke>();

	/**
	 * Appends a joke, a favorite when its id is among the stored favorites.
	 */
	protected void addJoke(int id, String text, List<Integer> favorites) {
		// Favorite status comes from the stored ids, matched by value.
		jokes.add(new Joke(id, text, favorites.contains(id)));
	}

	public int size() {
		return jokes.size();
	}

	public Joke getJoke(int index) {
		return jokes.get(index);
	}

	public String getTextJoke(int index) {
		return jokes.get(index).getTextJoke();
	}

	public boolean isFavorite(int index) {
		return jokes.get(index).isFavorite();
	}

	public void setFavorite(int index, boolean favorite) {
		jokes.get(index).setFavorite(favorite);
	}

	/**
	 * Ids of the favorites in this list joined by ';', as JokesScreen.loadFavorites reads them.
	 */
	public String getIdsFavorites() {
		List<Integer> ids = new ArrayList<Integer>();
		for (Joke joke : jokes) {
			if (joke.isFavorite()) {
				ids.add(joke.getId());
			}
		}
		return joinIds(ids);
	}

	/**
	 * The stored favorites with this list's changes applied, for a list that holds only part of
	 * the jokes.
	 */
	public String getIdsFavorites(List<Integer> stored) {
		// Changed ids move to the end: with stored [3, 7], 7 unmarked here and 9 marked here, the
		// result is "3;9".
		List<Integer> ids = new ArrayList<Integer>(stored);
		for (Joke joke : jokes) {
			Integer id = joke.getId();
			// id is boxed, so remove drops that value, not the element at that index.
			ids.remove(id);
			if (joke.isFavorite()) {
				ids.add(id);
			}
		}
		return joinIds(ids);
	}

	private static String joinIds(List<Integer> ids) {
		StringBuilder str = new StringBuilder();
		for (Integer id : ids) {
			if (str.length() > 0) {
				str.append(';');
			}
			str.append(id);
		}
		return str.toString();
	}
}
