/*
 * Handles one image per task. run() downloads the bytes, writes a copy to the external-storage
 * cache and decodes a subsampled bitmap; then, on the main thread, it stores the bitmap in
 * APImageDownloader.mImageCache and delivers it. A callback, when given, receives the bitmap;
 * otherwise it goes to the ImageView, which is held only weakly. setDonwloadedDrawable puts this
 * task's marker on the view; if another drawable later replaces the marker, this task no longer
 * writes to the view, and with no marker set it writes to any view that still exists. cancel sets
 * a volatile flag that is checked both before and after the hand-off to the main thread.
 */
package com.igaworks.adpopcorn.cores.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image off the main thread, decodes it at the requested size, keeps it in
 * APImageDownloader's caches and hands it to its ImageView (or callback) on the main thread,
 * unless it was cancelled or the view was given to another task meanwhile.
 */
public class APImageDownloaderThread extends Thread {

	/**
	 * Package-visible; it is the in-memory cache key and the source of the disk file name.
	 */
	String url;
	private final WeakReference<ImageView> imageViewReference;
	private final int width;
	private final int height;
	private final boolean isRounding;
	private final APImageDownloadCallback callback;
	private APImageDownloader.DownloadedDrawable downloadedDrawable;
	/**
	 * Volatile because it is set on the caller's thread and read on both the worker thread and the
	 * main thread.
	 */
	private volatile boolean cancelled;

	public APImageDownloaderThread(String url, ImageView imageView, int width, int height, boolean isRounding) {
		this(url, imageView, width, height, isRounding, null);
	}

	public APImageDownloaderThread(String url, ImageView imageView, int width, int height, APImageDownloadCallback callback) {
		this(url, imageView, width, height, false, callback);
	}

	private APImageDownloaderThread(String url, ImageView imageView, int width, int height, boolean isRounding,
			APImageDownloadCallback callback) {
		this.url = url;
		this.imageViewReference = new WeakReference<ImageView>(imageView);
		this.width = width;
		this.height = height;
		this.isRounding = isRounding;
		this.callback = callback;
		setDaemon(true);
	}

	/**
	 * The drawable marks the view as this task's until the image arrives.
	 */
	public void setDonwloadedDrawable(APImageDownloader.DownloadedDrawable drawable) {
		this.downloadedDrawable = drawable;
		ImageView imageView = imageViewReference.get();
		if (imageView != null) {
			imageView.setImageDrawable(drawable);
		}
	}

	public void cancel(boolean mayInterrupt) {
		cancelled = true;
		if (mayInterrupt) {
			interrupt();
		}
	}

	@Override
	public void run() {
		final Bitmap bitmap = decode(download());
		// A failed download, a failed decode or a cancellation ends silently; neither the view nor
		// the callback is notified.
		if (bitmap == null || cancelled) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (cancelled) {
					return;
				}
				// The bitmap is cached even when the view is gone; only a cancel prevents caching.
				APImageDownloader.mImageCache.put(url, bitmap);
				ImageView imageView = imageViewReference.get();
				Drawable current = imageView == null ? null : imageView.getDrawable();
				// The view is this task's only if it still exists and either no marker was set or
				// its current drawable is still this task's marker.
				boolean ownsView = imageView != null && (downloadedDrawable == null || current == downloadedDrawable);
				// A callback gets the bitmap whether or not the view is owned, and the view is
				// then left unchanged; tasks with a callback are built with isRounding false.
				if (callback != null) {
					callback.onBitmapCallback(bitmap);
				} else if (ownsView) {
					imageView.setImageBitmap(isRounding ? getRoundedCornerBitmap(bitmap) : bitmap);
				}
			}
		});
	}

	private byte[] download() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(APConfiguration.Http.TimeOut);
			connection.setReadTimeout(APConfiguration.Http.TimeOut);
			// Any status other than 200 counts as a failure, with nothing decoded or saved.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			}
			byte[] data = out.toByteArray();
			// Saved before decoding, so bytes that fail to decode are still written to disk.
			saveToDisk(data);
			return data;
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** Where APImageDownloader looks for images already downloaded. */
	private void saveToDisk(byte[] data) {
		try {
			// If creating the folder or writing the file fails, the exception is caught and
			// ignored; the download result is unaffected.
			File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/igaw/cache");
			folder.mkdirs();
			try (FileOutputStream out = new FileOutputStream(new File(folder, APImageDownloader.computeHashedName(url)))) {
				out.write(data);
			}
		} catch (Exception e) {
		}
	}

	private Bitmap decode(byte[] data) {
		if (data == null) {
			return null;
		}
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// With a zero width or height the image is decoded at full size; otherwise a first pass
		// reads only the bounds, which calculateInSampleSize uses to choose the subsampling.
		if (width != 0 && height != 0) {
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, opt);
			opt.inJustDecodeBounds = false;
			opt.inSampleSize = APImageDownloader.calculateInSampleSize(opt, width, height);
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length, opt);
	}

	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The corner radius is one eighth of the shorter side: a 160 x 120 bitmap gets 15 px
		// corners.
		float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 8f;
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// SRC_IN keeps the bitmap's pixels only where the rounded rectangle was drawn, so the
		// corners become transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
