package com.zaldaren.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.zaldaren.jokes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads pictures from URLs into ImageViews on worker threads, keeping each downloaded file in the
 * app's cache folder; the stub drawable shows while loading and stays when loading fails.
 */
public class ImageLoader {
	/**
	 * Connect and read timeouts in milliseconds: 10 seconds each.
	 */
	private static final int TIMEOUT = 10000;

	private File cacheDir;
	private Handler handler;
	// The URL each view should show last, so a recycled row does not get an older row's picture.
	private Map<ImageView, String> views = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	/**
	 * The handler runs on the thread that owns the image views; it may be null for a loader that
	 * only clears the cache.
	 */
	public ImageLoader(Context context, Handler handler) {
		this.cacheDir = context.getCacheDir();
		this.handler = handler;
	}

	public void displayImage(final String url, final ImageView imageView) {
		// Recorded before the stub and the thread, so a picture that arrives late for this view's
		// earlier URL is dropped.
		views.put(imageView, url);
		imageView.setImageResource(R.drawable.stub);
		// A null URL leaves the stub in place and starts no thread.
		if (url == null) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = loadBitmap(url);
				if (bitmap == null) {
					return;
				}
				// The handler must be non-null here; a loader built with a null handler is only
				// for clearCache.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Only the view's latest URL is drawn. A slower download for a URL the row
						// has since replaced is ignored.
						if (url.equals(views.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}.start();
	}

	private Bitmap loadBitmap(String url) {
		// The cache file is named by String.hashCode of the URL, so the same URL maps to the same
		// file across runs.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		try {
			if (!file.exists()) {
				download(url, file);
			}
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap == null) {
				// A file that does not decode is removed, so the next call downloads it again
				// instead of failing on it every time.
				file.delete();
			}
			return bitmap;
		} catch (IOException e) {
			Log.w("SOCIAL", "Image not loaded: " + url, e);
			return null;
		}
	}

	private void download(String url, File file) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// Each download writes its own part file, so two rows loading one picture do not clash.
		File part = File.createTempFile("part", null, cacheDir);
		try {
			// Any status but 200 counts as a failure, and nothing is cached for it.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
			// The file takes its final name only through this rename, so loadBitmap never decodes
			// a half-written download.
			if (!part.renameTo(file)) {
				throw new IOException("Cannot store " + file);
			}
		} finally {
			// On failure this removes the part file. After a good rename the part file no longer
			// exists, so the delete does nothing.
			part.delete();
			connection.disconnect();
		}
	}

	/**
	 * Deletes the cached picture files.
	 */
	public void clearCache() {
		// This lists the whole cache folder, so files in it other than pictures are deleted too.
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
