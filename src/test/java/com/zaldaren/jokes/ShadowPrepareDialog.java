package com.zaldaren.jokes;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.ForType;

/**
 * Prepares a kept dialog again on every showDialog, as the platform does; Robolectric's
 * ShadowActivity prepares it only when it creates it (robolectric.properties).
 */
@Implements(Activity.class)
public class ShadowPrepareDialog extends ShadowActivity {
	@Implementation
	@Override
	protected boolean showDialog(int id, Bundle args) {
		// Null the first time, when super creates the dialog and prepares it itself; later calls
		// get the kept dialog.
		Dialog dialog = getDialogById(id);
		if (dialog != null) {
			// Calls the real activity's onPrepareDialog before super shows the kept dialog.
			reflector(Prepare.class, realActivity).onPrepareDialog(id, dialog, args);
		}
		return super.showDialog(id, args);
	}

	@ForType(Activity.class)
	interface Prepare {
		void onPrepareDialog(int id, Dialog dialog, Bundle args);
	}
}
