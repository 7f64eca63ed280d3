package com.zaldaren.jokes.conteiners;

/**
 * One joke: its index in Jokes.jokes, its text and whether it is a favorite.
 */
public class Joke {
	/**
	 * Fixed at construction and equal to the joke's index in JokesController.getJokes(); only
	 * favorite changes later.
	 */
	private int id;
	private String textJoke;
	private boolean favorite;

	public Joke(int id, String textJoke, boolean favorite) {
		this.id = id;
		this.textJoke = textJoke;
		this.favorite = favorite;
	}

	public int getId() {
		return id;
	}

	public String getTextJoke() {
		return textJoke;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
