/*
 * Shows only favorite jokes with favorites-specific title and empty texts, and skips saving the
 * last joke.
 */
package com.zaldaren.jokes;

import com.zaldaren.jokes.conteiners.FavoritesJokesConteiner;

public class FavoritesJokesScreen extends JokesScreen {
	@Override
	protected void loadJokes() {
		setTitleString(getString(R.string.titleFavorites));
		setTitleJokesEmpty(getString(R.string.titleEmptyFavorites));
		setTextJokesEmpty(getString(R.string.noTextFavorites));
		setJokes(new FavoritesJokesConteiner(loadFavorites()));
	}

	@Override
	protected void saveLastJoke() {
		/* don't need save */
	}

	@Override
	protected void onClickFavorite() {
		// After the base call records the flag, if the current index is no longer below the size
		// (e.g. size 3, index 3) it moves to the last joke, index 2; otherwise the joke at the
		// same index goes to the next page, or the empty text when none remain.
		super.onClickFavorite();
		if (getJokes().size() > 0) {
			if (getJokes().size() <= getCurrentJokeId()){
				setCurrentJokeId(getJokes().size() - 1 );
				setAnimationBack();
			}else{
			
				setAnimationNext();
			}
			setGoTextJoke(getJokes().getTextJoke(getCurrentJokeId()));
		}else{
			setGoTextJoke(getTextJokesEmpty());
			setAnimationNext();
		}
		updateScreen();
	}
}
