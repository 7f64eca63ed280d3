/*
 * Lists every joke from JokesController in order, each with its position as its id and its
 * favorite flag taken from the stored ids.
 */
package com.zaldaren.jokes.conteiners;

import com.zaldaren.jokes.list.JokesController;

import java.util.List;

/**
 * Every joke, in order.
 */
public class AllJokesConteiner extends BaseJokesContainer {
	public AllJokesConteiner(List<Integer> favorites) {
		List<String> all = JokesController.getJokes();
		for (int i = 0; i < all.size(); i++) {
			addJoke(i, all.get(i), favorites);
		}
	}
}
