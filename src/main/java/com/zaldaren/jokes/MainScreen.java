/*
 * Main menu activity that opens the first, last and favorites joke screens and the quit and search
 * dialogs, playing a click sound on each press. On first creation it overlays a splash view: a
 * loading animation starts shortly after, and a background thread sleeps and then sends a handler
 * message that hides the splash on the main thread. The static loadSplash flag stops the splash
 * from returning for the rest of the process once it has been hidden or the configuration has
 * changed. Backgrounds are cached in static fields so they are decoded once, and the splash one is
 * released after hiding.
 */
package com.zaldaren.jokes;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zaldaren.jokes.dialogs.DialogQuit;
import com.zaldaren.jokes.dialogs.DialogSearch;
import com.zaldaren.jokes.sounds.SoundHandler;

public class MainScreen extends ParentMainScreen {

	/**
	 * Splash duration in milliseconds that splashTask sleeps before hiding.
	 */
	private static final int TIME_SHOW_SPLASH = 1800;

	private static Drawable bgSplash;
	private static Drawable bgMain;
	/**
	 * Static so that once it turns false, after hiding or a configuration change, later instances
	 * skip the splash.
	 */
	private static boolean loadSplash = true;
	/**
	 * Static but replaced in every init, so it always refers to the latest instance's context.
	 */
	private static SoundHandler soundHandler;
	
	private View splashScreen;
	private ImageView loadingImage;
	private AnimationDrawable animationLoading;

	private Button mQuitBtn;
	private Button mFavoritesBtn;
	private Button mFirstBtn;
	private Button mLastBtn;
	private Button mSearchBtn;

	private static final class HandlerMessages {
		public static final int HIDE_SPLASH = 0;
	}

	private static final class Dialogs {
		public static final int QUIT = 0;
		public static final int SEARCH = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before init, which looks up views by id.
		setContentView(R.layout.main);

		super.onCreate(savedInstanceState);

		init();

		if (loadSplash) {
			showSplashScreen();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		loadSplash = false;
	}

	private void init() {
		soundHandler = new SoundHandler(this);
		initButtons();
		splashScreen = findViewById(R.id.splash);
		loadingImage = (ImageView) findViewById(R.id.loading_image);
		// The loading image's background must be an AnimationDrawable or this cast throws.
		animationLoading = (AnimationDrawable) loadingImage.getBackground();

		if (bgMain == null)
			bgMain = getResources().getDrawable(R.drawable.home_bg);

		View bodyView = findViewById(R.id.mainLayout);

		bodyView.setBackgroundDrawable(bgMain);
	}

	private void initButtons() {
		mQuitBtn = (Button) findViewById(R.id.mainQuitBtn);
		mFavoritesBtn = (Button) findViewById(R.id.mainFavoritesBtn);
		mFirstBtn = (Button) findViewById(R.id.mainStartBeginBtn);
		mLastBtn = (Button) findViewById(R.id.mainStartLastBtn);
		mSearchBtn = (Button) findViewById(R.id.mainSearchBtn);

		mQuitBtn.setOnClickListener(mQuitBtnOnClickListener);
		mFavoritesBtn.setOnClickListener(mFavoritesOnClickListener);
		mFirstBtn.setOnClickListener(mFirstOnClickListener);
		mLastBtn.setOnClickListener(mLastOnClickListener);
		mSearchBtn.setOnClickListener(mSearchOnClickListener);
	}

	private void showSplashScreen() {
		if (bgSplash == null)
			bgSplash = getResources().getDrawable(R.drawable.splash_bg);
		splashScreen.setBackgroundDrawable(bgSplash);
		splashScreen.bringToFront();
		splashScreen.setVisibility(View.VISIBLE);
		// Starts the loading animation on the main thread after a short delay, not straight from
		// onCreate.
		handler.postDelayed(new SplashAnimationTask(), 100);
		// The sleep runs off the main thread; the handler moves the hide step back to the main
		// thread.
		Thread thread = new Thread(splashTask);
		thread.start();
	}

	/**
	 * Clears loadSplash and drops the view background and the static drawable so the splash image
	 * can be freed; showSplashScreen reloads it if needed.
	 */
	private void hideSplashScreen() {
		loadSplash = false;
		splashScreen.setVisibility(View.GONE);
		splashScreen.setBackgroundDrawable(null);
		splashScreen.destroyDrawingCache();
		bgSplash = null;
	}

	/**
	 * Created during field initialization on the main thread, so HIDE_SPLASH is handled there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HandlerMessages.HIDE_SPLASH:
				hideSplashScreen();
				break;
			default:
				break;
			}
		}
	};
	private Runnable splashTask = new Runnable() {
		@Override
		public void run() {

			try {
				// An interrupt only ends the wait early; the hide message is sent either way.
				Thread.sleep(TIME_SHOW_SPLASH);
			} catch (InterruptedException e) {
			}
			handler.sendEmptyMessage(HandlerMessages.HIDE_SPLASH);
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case Dialogs.QUIT:
			dialog = new DialogQuit(MainScreen.this, R.style.Theme_Dialog);
			break;
		case Dialogs.SEARCH:
			dialog = new DialogSearch(MainScreen.this, R.style.Theme_Dialog);
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Posted through handler.postDelayed, so the animation starts on the main thread.
	 */
	class SplashAnimationTask implements Runnable {
		@Override
		public void run() {
			animationLoading.start();
		}
	}

	
	private View.OnClickListener mQuitBtnOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			soundHandler.playClick();
			showDialog(Dialogs.QUIT);
		}
	};
	private View.OnClickListener mFavoritesOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			soundHandler.playClick();
			startActivity(new Intent(MainScreen.this, FavoritesJokesScreen.class));

		}
	};

	private View.OnClickListener mFirstOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			soundHandler.playClick();
			startActivity(new Intent(MainScreen.this, FirstJokesScreen.class));

		}
	};
	/**
	 * LastJokesScreen resumes at the stored last-joke value, which both JokesScreen on pause and
	 * JokesWidget write.
	 */
	private View.OnClickListener mLastOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			soundHandler.playClick();
			startActivity(new Intent(MainScreen.this, LastJokesScreen.class));

		}
	};
	private View.OnClickListener mSearchOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			soundHandler.playClick();
			showDialog(Dialogs.SEARCH);
		}
	};
}
