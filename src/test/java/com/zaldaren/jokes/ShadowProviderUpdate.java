package com.zaldaren.jokes;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Hands a provider-wide update to the provider's widgets, as the platform does; Robolectric's
 * ShadowAppWidgetManager drops it (robolectric.properties).
 */
@Implements(AppWidgetManager.class)
public class ShadowProviderUpdate extends ShadowAppWidgetManager {
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		// Every widget id bound to the provider gets the same views.
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
