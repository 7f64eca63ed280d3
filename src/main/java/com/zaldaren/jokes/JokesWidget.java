/*
 * Home-screen widget that, on each update, picks a random joke text from JokesController, shows it
 * and stores its index under the last-joke key in the shared preferences file. Tapping the widget
 * opens LastJokesScreen, which reads that key to choose its starting joke.
 */
package com.zaldaren.jokes;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;
import android.widget.RemoteViews;

import com.zaldaren.jokes.list.JokesController;

import java.util.List;

public class JokesWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		RemoteViews updateViews;

		updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_jokes);
		List<String> jokes = JokesController.getJokes();
		// Math.random() is in [0, 1), so rand runs from 0 to size - 1; size 40 and 0.9 give 36. An
		// empty list makes the get below throw.
		int rand = (int) (Math.random() * jokes.size());
		Log.i("JOKES ", "random:" + rand);
		String joke = jokes.get(rand);
		
		updateViews.setTextViewText(R.id.widget_text, joke);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		
		ComponentName thisWidget = new ComponentName(context,
				JokesWidget.class);
		
		Intent intent = new Intent(context, LastJokesScreen.class);

		SharedPreferences pref = context.getSharedPreferences(
				ConstsAllJokes.NAME_PROPERTIES, Context.MODE_PRIVATE);
		Editor prefEditor = pref.edit();
		prefEditor.putInt(ConstsAllJokes.NAME_OF_STORED_LAST_JOKE,
				rand);
		prefEditor.commit();

		// NEW_TASK is needed because the activity is started from a widget context rather than an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so a tap
		// always uses this intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
		updateViews.setOnClickPendingIntent(R.id.widget, pendingIntent);
		// Updates every instance of this provider by component name, not just the given ids, so
		// all of them show the same joke.
		manager.updateAppWidget(thisWidget, updateViews);
	}
}
