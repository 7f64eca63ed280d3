/*
 * Shows all jokes from index 0, passing the saved favorite ids into the container.
 */
package com.zaldaren.jokes;

import com.zaldaren.jokes.conteiners.AllJokesConteiner;

public class FirstJokesScreen extends JokesScreen {

	@Override
	protected void loadJokes() {
		setTitleString(getString(R.string.titleJokes));
		setTitleJokesEmpty(getString(R.string.titleEmptyJokes));
		setTextJokesEmpty(getString(R.string.noText));
		setJokes(new AllJokesConteiner(loadFavorites()));
	}

}
