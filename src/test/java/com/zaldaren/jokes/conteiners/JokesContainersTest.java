/*
 * Checks the favourite rules of the joke containers using plain lists of stored ids, with no
 * Android runtime. Each container takes the stored favourite ids, reports which of its jokes are
 * favourites, and writes changes back as a ";"-separated id string.
 */
package com.zaldaren.jokes.conteiners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldaren.jokes.Jokes;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The favorite rules the reader screens rest on.
 */
public class JokesContainersTest {
	/**
	 * Stored ids given out of order, so the tests can show that output is sorted.
	 */
	private static final List<Integer> STORED = Arrays.asList(7, 2);

	@Test
	public void allJokesTakeStoredFavoritesAndSaveThemInIdOrder() {
		AllJokesConteiner all = new AllJokesConteiner(STORED);
		assertEquals(Jokes.jokes.length, all.size());
		assertTrue(all.isFavorite(2));
		assertFalse(all.isFavorite(3));
		all.setFavorite(0, true);
		all.setFavorite(7, false);
		// Adding 0 and removing 7 leaves {0, 2}, written in ascending order with ";" between ids;
		// an empty list writes "".
		assertEquals("0;2", all.getIdsFavorites());
		assertEquals("", new AllJokesConteiner(Arrays.<Integer>asList()).getIdsFavorites());
	}

	@Test
	public void searchChangesMergeIntoTheStoredFavorites() {
		SearchJokesContainer found = new SearchJokesContainer("Lawyer", Arrays.asList(7, 283));
		assertEquals(2, found.size());
		// "Lawyer" matches two jokes: id 242 first, then 283, which is stored and so is a
		// favourite.
		assertEquals(242, found.getJoke(0).getId());
		assertTrue(found.isFavorite(1));
		found.setFavorite(0, true);
		found.setFavorite(1, false);
		// Stored {7, 283} is merged with the search changes: 7 is kept, 283 is removed, 242 is
		// added, giving "7;242".
		assertEquals("7;242", found.getIdsFavorites(Arrays.asList(7, 283)));
	}

	@Test
	public void uncheckingAFavoriteDropsItFromTheFavoritesList() {
		FavoritesJokesConteiner favorites = new FavoritesJokesConteiner(STORED);
		assertEquals(2, favorites.size());
		// Favourites are listed in id order, so 2 comes before 7 despite the stored order.
		assertEquals(2, favorites.getJoke(0).getId());
		favorites.setFavorite(0, false);
		assertEquals(1, favorites.size());
		assertEquals(Jokes.jokes[7], favorites.getTextJoke(0));
		assertEquals("7", favorites.getIdsFavorites());
	}
}
