/*
 * The search button passes the typed text to JokesController.searchJokes. On a match it starts
 * SearchJokesScreen with the word as an extra and closes. With no match it fills the message
 * template and shows the no-word panel, which its close button hides again while the dialog stays
 * open.
 */
package com.zaldaren.jokes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldaren.jokes.ConstsAllJokes;
import com.zaldaren.jokes.R;
import com.zaldaren.jokes.SearchJokesScreen;
import com.zaldaren.jokes.list.JokesController;

/**
 * Asks for a word; opens the search screen when a joke holds it, else says that none does.
 */
public class DialogSearch extends Dialog {
	private EditText searchField;
	/**
	 * Panel shown when no joke matches; searchCloseNoWordBtn hides it.
	 */
	private View searchNoWord;
	private TextView searchTextNoWord;

	public DialogSearch(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.search_dialog);
		searchField = (EditText) findViewById(R.id.searchField);
		searchNoWord = findViewById(R.id.searchNoWord);
		searchTextNoWord = (TextView) findViewById(R.id.searchTextNoWord);

		findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(searchField.getText().toString());
			}
		});
		findViewById(R.id.searchQuitBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.searchCloseNoWordBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchNoWord.setVisibility(View.GONE);
			}
		});
	}

	private void search(String word) {
		// The same word goes to SearchJokesScreen, which builds its list with the matching rule of
		// SearchJokesContainer.
		if (JokesController.searchJokes(word)) {
			Intent intent = new Intent(getContext(), SearchJokesScreen.class);
			intent.putExtra(ConstsAllJokes.NAME_SEARCH_WORD, word);
			getContext().startActivity(intent);
			// Dismissed only on a match, so after a miss the typed word stays in the field to be
			// edited.
			dismiss();
		} else {
			// The word replaces the template's mask exactly as it was typed: searching "Cat" puts
			// "Cat" where MASK_WORD_SEARCH stood.
			searchTextNoWord.setText(getContext().getString(R.string.seatchNoWord)
					.replace(ConstsAllJokes.MASK_WORD_SEARCH, word));
			searchNoWord.setVisibility(View.VISIBLE);
		}
	}
}
