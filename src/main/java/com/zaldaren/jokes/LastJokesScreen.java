/*
 * Shows all jokes like FirstJokesScreen but then jumps to the stored last-joke value; setJokes
 * must come first because setCurrentJokeId does nothing without a container.
 */
package com.zaldaren.jokes;

import com.zaldaren.jokes.conteiners.AllJokesConteiner;

public class LastJokesScreen extends JokesScreen {

	@Override
	protected void loadJokes() {
		setTitleString(getString(R.string.titleJokes));
		setTitleJokesEmpty(getString(R.string.titleEmptyJokes));
		setTextJokesEmpty(getString(R.string.noText));
		setJokes(new AllJokesConteiner(loadFavorites()));
		setCurrentJokeId(loadLastJoke());
	}

}
