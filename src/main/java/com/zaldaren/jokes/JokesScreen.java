/*
 * Base activity for paging through a joke container one joke at a time, with next/back buttons,
 * horizontal flings, a favorite checkbox and search and send dialogs. Subclasses implement
 * loadJokes, which sets the title strings and calls setJokes; init calls it once views and
 * preferences exist and then renders without animation. Navigation writes the target joke into the
 * ViewAnimator's next page through setGoTextJoke, then updateScreen flips to that page and
 * refreshes the title, buttons and checkbox. Favorites and the last joke id go to a private
 * SharedPreferences file on pause and are read back by loadFavorites and loadLastJoke.
 */
package com.zaldaren.jokes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.zaldaren.jokes.conteiners.BaseJokesContainer;
import com.zaldaren.jokes.conteiners.Joke;
import com.zaldaren.jokes.dialogs.DialogSearch;
import com.zaldaren.jokes.dialogs.DialogSend;
import com.zaldaren.jokes.dialogs.DialogSocialJokes;
import com.zaldaren.jokes.dialogs.IDialogSend;
import com.zaldaren.jokes.sounds.SoundHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class JokesScreen extends ParentJokesScreen {
	/**
	 * Set only through setJokes from loadJokes; most methods here dereference it directly and so
	 * expect it to be set.
	 */
	private BaseJokesContainer jokes;

	/**
	 * Zero-based index into jokes; the title shows it as currentJoke + 1.
	 */
	private int currentJoke = 0;

	private ViewAnimator jAnimator;
	private Button jNextBtn;
	private Button jBackBtn;
	private Button jSearchBtn;
	private Button jSendBtn;
	private CheckBox jFavoriteCheck;

	private Button jMenuBtn;

	/**
	 * Static so the page background is decoded once and reused by every instance of each subclass.
	 */
	private static Drawable bgJokes;

	private SharedPreferences pref;
	private Editor prefEditor;

	private Typeface jFace;
	/**
	 * One text view per animator child, found by the jokesText tag, with the same index as the
	 * child.
	 */
	private TextView[] textJoke;

	protected SoundHandler soundHandler;

	private TextView titleText;

	/**
	 * Title template whose %0 and %1 are replaced with the 1-based position and the joke count.
	 */
	private String titleString;
	private String titleJokesEmpty;
	private String textJokesEmpty;
	/**
	 * Minimum horizontal fling speed, in pixels per second, for a swipe to change jokes.
	 */
	private static final int MIN_VELOCITY = 500;
	private GestureDetector gestureDetector;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be in place before init, which looks up every view by id.
		setContentView(R.layout.jokes_screen);
		init();
		// Call the parent onCreate after the views are set up
		super.onCreate(savedInstanceState);
	}

	private void init() {
		if (bgJokes == null)
			bgJokes = getResources().getDrawable(R.drawable.page_bg);
		View bodyView = findViewById(R.id.jokesLayout);

		bodyView.setBackgroundDrawable(bgJokes);

		jFace = Typeface.createFromAsset(getAssets(),
				getString(R.string.fileFont));

		soundHandler = new SoundHandler(this);
		initButtons();

		titleText = (TextView) findViewById(R.id.pageTitle);
		titleText.setTypeface(jFace);
		jAnimator = (ViewAnimator) findViewById(R.id.jokesAnimatorBody);

		jAnimator.setDisplayedChild(0);
		// Sized to the animator's children so each page keeps its own text; every child needs a
		// view tagged jokesText, or the typeface loop below throws on a null entry.
		textJoke = new TextView[jAnimator.getChildCount()];
		for (int i = 0; i < textJoke.length; i++) {
			textJoke[i] = (TextView) jAnimator.getChildAt(i).findViewWithTag(
					"jokesText");
		}
		for (TextView text : textJoke) {
			text.setTypeface(jFace);
		}
		gestureDetector = new GestureDetector(gestureListener);
		pref = getSharedPreferences(ConstsAllJokes.NAME_PROPERTIES, MODE_PRIVATE);
		// One editor is kept for the activity's life so saveLastJoke and saveFavorites batch their
		// puts until saveState commits.
		prefEditor = pref.edit();
		// Runs after pref is assigned because subclasses call loadFavorites and loadLastJoke from
		// loadJokes.
		loadJokes();
		// The first render skips the page flip so the animator stays on child 0.
		updateScreen(false);
	}

	private void initButtons() {
		jNextBtn = (Button) findViewById(R.id.pageNextBtn);
		jMenuBtn = (Button) findViewById(R.id.pageMenuBtn);
		jBackBtn = (Button) findViewById(R.id.pageBackBtn);
		jSearchBtn = (Button) findViewById(R.id.pageSearchBtn);
		jSendBtn = (Button) findViewById(R.id.pageSendBtn);
		jFavoriteCheck = (CheckBox) findViewById(R.id.pageFavCheck);

		OnClickListener onClickNextBtnListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				showNext();
			}
		};
		jNextBtn.setOnClickListener(onClickNextBtnListener);

		OnClickListener onClickBackBtnListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				showBack();
			}
		};
		jBackBtn.setOnClickListener(onClickBackBtnListener);

		OnClickListener onClickMenuBtnListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				soundHandler.playClick();
				goMenu();
			}
		};
		jMenuBtn.setOnClickListener(onClickMenuBtnListener);

		OnClickListener onClickFavListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				soundHandler.playClick();
				onClickFavorite();
			}
		};
		jFavoriteCheck.setOnClickListener(onClickFavListener);

		OnClickListener onClickSendListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				soundHandler.playClick();
				onClickSend();
			}
		};
		jSendBtn.setOnClickListener(onClickSendListener);

		OnClickListener onClickSearchListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				soundHandler.playClick();
				onClickSearch();
			}
		};
		jSearchBtn.setOnClickListener(onClickSearchListener);

	}

	private void onClickSend() {
		showDialog(Dialogs.SEND);
	}

	private void onClickSearch() {
		showDialog(Dialogs.SEARCH);
	}

	/**
	 * Only records the checkbox state for the current index; subclasses extend this to adjust
	 * navigation.
	 */
	protected void onClickFavorite() {
		jokes.setFavorite(currentJoke, jFavoriteCheck.isChecked());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Views still get the event first; the returned value reports only whether the gesture
		// detector consumed it.
		super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	@Override
	protected void onPause() {
		// Saved before super.onPause, so favorites and, when any joke exists, the current joke id
		// are committed each time the screen is left.
		saveState();
		super.onPause();
	}

	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// fling to the right shows the previous joke
			if (velocityX > MIN_VELOCITY) {
				showBack();
				return true;
			}
			// fling to the left shows the next joke
			else if (velocityX < -MIN_VELOCITY) {
				showNext();
				return true;
			}
			return false;
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case Dialogs.SEARCH:
			dialog = new DialogSearch(JokesScreen.this, R.style.Theme_Dialog);
			break;
		case Dialogs.SEND:
			dialog = getDialogSend();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	private Dialog getDialogSend() {
		// SDK_INT is read by reflection; the social dialog needs API level 5 or higher
		try {
			Class<?> buildClass = Build.VERSION.class;
			Field field = buildClass.getDeclaredField("SDK_INT");
			int sdk_int = field.getInt(null);
			if (sdk_int >= Build.VERSION_CODES.ECLAIR) {
				return new DialogSocialJokes(JokesScreen.this, R.style.Theme_Dialog);
			}
		} catch (NoSuchFieldException nsfex) {

		} catch (SecurityException sex) {

		} catch (IllegalAccessException iaex) {

		}
		
		// Reached when SDK_INT is below ECLAIR or the reflective lookup throws; the anonymous
		// subclass reads the current joke's text whenever it is asked.
		return new DialogSend(JokesScreen.this, R.style.Theme_Dialog) {
			@Override
			public String getSendJoke() {
				return JokesScreen.this.getCurrentJoke().getTextJoke();
			}
		};
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case Dialogs.SEND:
			// Every dialog built for SEND must implement IDialogSend; the cast runs each time the
			// dialog is shown and refreshes it with the current joke text.
			IDialogSend dialogTemp = (IDialogSend) dialog;
			dialogTemp.setTextJoke(getCurrentJoke().getTextJoke());
			break;
		}
		super.onPrepareDialog(id, dialog);
	}

	public void setTitleTextView(String titleTextStr) {
		titleText.setText(titleTextStr);
	}

	/**
	 * Each "%i" in the template is replaced with atr[i] in index order using replaceAll, so the
	 * pattern is treated as a regular expression.
	 */
	public void setTitleTextView(String titleTextStr, String... atr) {
		String tmpStr = titleTextStr;
		for (int i = 0; i < atr.length; i++) {
			tmpStr = tmpStr.replaceAll("%" + i, atr[i]);
		}
		titleText.setText(tmpStr);
	}

	/**
	 * Example: template "Joke %0 of %1" with (3, 12) becomes "Joke 3 of 12".
	 */
	public void setTitleTextView(String titleTextStr, int... atr) {
		String tmpStr = titleTextStr;
		for (int i = 0; i < atr.length; i++) {
			tmpStr = tmpStr.replaceAll("%" + i, String.valueOf(atr[i]));
		}
		titleText.setText(tmpStr);
	}

	/**
	 * Both directions use the same one-second fade-in, attached to the animator before
	 * updateScreen flips the page.
	 */
	protected void setAnimationNext() {
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(1000);
		jAnimator.setAnimation(animation);

	}

	protected void setAnimationBack() {
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(1000);
		jAnimator.setAnimation(animation);

	}

	private void showNext() {
		// Ignored when there is at most one joke, matching the buttons disabled by setCanGo.
		if ((jAnimator == null) || (jokes.size() <= 1)) {
			return;
		}
		setAnimationNext();

		goNext();
		soundHandler.playTurnPage();
		updateScreen();
	}

	private void showBack() {
		if ((jAnimator == null) || (jokes.size() <= 1)) {
			return;
		}
		setAnimationBack();
		soundHandler.playTurnPage();
		goBack();
		updateScreen();
	}

	/**
	 * With animate true the animator flips to the page that setGoTextJoke filled; then buttons,
	 * title and checkbox follow jokes and currentJoke, or the empty title and text are shown with
	 * send and favorite disabled.
	 */
	protected void updateScreen(boolean animate) {
		if (animate) {
			jAnimator.showNext();
		}
		setCanGo(jokes.size() > 1);
		if ((jokes == null) || (jokes.size() <= 0)) {
			setCanWorkJoke(false);
			setTitleTextView(titleJokesEmpty);
			textJoke[jAnimator.getDisplayedChild()].setText(textJokesEmpty);
		} else {
			setCanWorkJoke(true);
			// Example: currentJoke 4 of 10 jokes fills the template with 5 and 10.
			setTitleTextView(titleString, currentJoke + 1, jokes.size());
			jFavoriteCheck.setChecked(jokes.isFavorite(currentJoke));
		}

	}

	protected void updateScreen() {
		updateScreen(true);
	}

	/**
	 * Starts a new MainScreen activity instead of finishing this one.
	 */
	private void goMenu() {
		startActivity(new Intent(this, MainScreen.class));
	}

	protected void setGoTextJoke(String joke) {
		int curAnim = jAnimator.getDisplayedChild();
		// Targets the child after the displayed one, wrapping to 0, which ViewAnimator.showNext
		// reveals; with 2 children, displayed 1 gives next 0, and scrolling to the top drops the
		// old joke's scroll offset.
		int next = (curAnim + 1 >= jAnimator.getChildCount()) ? 0 : curAnim + 1;
		textJoke[next].setText(joke);
		jAnimator.getChildAt(next).scrollTo(0, 0);
	}

	protected void goNext() {

		// Wraps forward: with 5 jokes at index 4 the next index is 0.
		int jokeId = ((currentJoke + 1) >= jokes.size()) ? 0 : currentJoke + 1;
		setTitleTextView(titleString, jokeId + 1, jokes.size());
		setGoTextJoke(jokes.getTextJoke(jokeId));
		// setCurrentJokeId also writes the new text into the displayed page, so both pages hold it
		// before the flip.
		setCurrentJokeId(jokeId);
	}

	protected void goBack() {
		// Wraps backward: with 5 jokes at index 0 the next index is 4.
		int jokeId = (currentJoke <= 0) ? jokes.size() - 1 : currentJoke - 1;
		setTitleTextView(titleString, jokeId + 1, jokes.size());
		setGoTextJoke(jokes.getTextJoke(jokeId));
		setCurrentJokeId(jokeId);
	}

	/**
	 * Implementations set the three title strings and call setJokes; it runs from init with views
	 * and preferences ready.
	 */
	protected abstract void loadJokes();

	protected void setCanGo(boolean canGo) {
		jNextBtn.setEnabled(canGo);
		jBackBtn.setEnabled(canGo);
	}

	protected void setCanWorkJoke(boolean can) {
		jSendBtn.setEnabled(can);
		jFavoriteCheck.setEnabled(can);
	}

	public BaseJokesContainer getJokes() {
		return jokes;
	}

	/**
	 * The last-joke id is skipped for an empty container since there is no current joke; commit
	 * writes both values at once.
	 */
	public void saveState() {
		if (jokes.size() > 0) {
			saveLastJoke();
		}
		saveFavorites();
		prefEditor.commit();
	}

	protected void saveLastJoke() {
		prefEditor.putInt(ConstsAllJokes.NAME_OF_STORED_LAST_JOKE,
				getCurrentJoke().getId());
	}

	protected void saveFavorites() {
		prefEditor.putString(ConstsAllJokes.NAME_OF_STORED_IDS_FAVORITES,
				getIdsFavoritesString());
	}

	protected String getIdsFavoritesString() {
		return jokes.getIdsFavorites();
	}

	/**
	 * Parses the stored semicolon-separated ids, e.g. "3;17;42" gives [3, 17, 42]; a missing or
	 * empty value gives an empty list, and a non-numeric piece makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public List<Integer> loadFavorites() {
		List<Integer> tmp = new ArrayList<Integer>();

		String tmpstr = pref.getString(ConstsAllJokes.NAME_OF_STORED_IDS_FAVORITES,
				"");

		if (tmpstr.length() != 0) {
			String[] tmpIds = tmpstr.split(";");
			for (String str : tmpIds) {
				tmp.add(Integer.valueOf(str));
			}
		}
		return tmp;
	}

	/**
	 * Returns 0 when nothing is stored; LastJokesScreen passes the value straight to
	 * setCurrentJokeId as an index.
	 */
	public int loadLastJoke() {
		return pref.getInt(ConstsAllJokes.NAME_OF_STORED_LAST_JOKE, 0);
	}

	/**
	 * A null argument is ignored and keeps the previous container; a non-empty one resets the
	 * position to index 0.
	 */
	public void setJokes(BaseJokesContainer jokes) {
		if (jokes != null) {
			this.jokes = jokes;
			setCanGo(jokes.size() > 1);
			if (jokes.size() > 0) {
				setCurrentJokeId(0);
			}
		}

	}

	public int getCurrentJokeId() {
		return currentJoke;
	}

	public Joke getCurrentJoke() {
		return jokes.getJoke(currentJoke);
	}

	/**
	 * Does nothing until a container is set; otherwise it also writes that joke's text into the
	 * displayed page, so callers must pass an index within the container.
	 */
	public void setCurrentJokeId(int currentJoke) {
		if (jokes != null) {
			this.currentJoke = currentJoke;
			textJoke[jAnimator.getDisplayedChild()].setText(jokes
					.getTextJoke(currentJoke));
		}
	}

	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}

	public String getTitleString() {
		return titleString;
	}

	public void setTitleJokesEmpty(String titleJokesEmpty) {
		this.titleJokesEmpty = titleJokesEmpty;
	}

	public String getTitleJokesEmpty() {
		return titleJokesEmpty;
	}

	public void setTextJokesEmpty(String textJokesEmpty) {
		this.textJokesEmpty = textJokesEmpty;
	}

	public String getTextJokesEmpty() {
		return textJokesEmpty;
	}

	/**
	 * Ids passed to showDialog and matched in onCreateDialog and onPrepareDialog.
	 */
	private static class Dialogs {
		public static final int SEARCH = 0;
		public static final int SEND = 1;
	}
}
