/*
 * Starts the app the way a launcher would, for a look at the first screen. Both servers are
 * started before the launch and stopped in finally, even if the launch throws. The launcher
 * activity is found through the package manager and built with the main intent, and the main
 * looper is run after a real-time wait. The drawn window is then saved as a PNG under target, and
 * each visible button's label is printed.
 */
package com.zaldaren.jokes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zaldaren.stubs.AdServer;
import com.zaldaren.stubs.TwitterServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: the launcher activity of the manifest, with the stand-in
 * servers up; waits out the splash, writes target/screens/home.png and prints the buttons shown.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		AdServer.start(new File("src/test/resources/ads"));
		TwitterServer.start();
		try {
			startLauncher();
		} finally {
			TwitterServer.stop();
			AdServer.stop();
		}
	}

	private static void startLauncher() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first activity that answers the launcher intent; an empty result throws
		// IndexOutOfBoundsException.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		// The sleep gives the app's background threads real time to post their work; idle then
		// runs whatever is due on the main looper.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// Sized to the laid-out window. createBitmap throws if either size is zero. ARGB_8888
		// keeps the alpha channel.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screens/home.png");
		// Creates target/screens when it is missing; the result is not checked.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		System.out.println("Started " + launcher.activityInfo.name + "; screenshot: " + file.getPath());
		printButtons(screen);
	}

	private static void printButtons(View view) {
		// A view that is hidden or gone is skipped along with all its children, so only buttons a
		// user could see are printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
