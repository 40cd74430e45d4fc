package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.igaworks.adpopcorn.activity.offerwall.APResourceManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * 이미지 다운로더 클래스
 */
public class APImageDownloader {

	public final static String TAG = "APImageDownloader";

	/**
	 * 비트맵 이미지 Hash Cache
	 */
	public final static int IMAGE_CACHE_LIMIT_SIZE = 70;
	/**
	 * WeakHashMap holds its keys weakly, so an entry can disappear once nothing else refers to the
	 * key string. The size limit below is only a soft cap.
	 */
	public static WeakHashMap<String, Bitmap> mImageCache = new WeakHashMap<String, Bitmap>();

	/**
	 * 로딩 이미지를 불러올 때 사용하는 Context
	 */
	public static Context context = null;

	/**
	 * 기본 SampleSize
	 */
	public static int DEFAULT_SAMPLE_SIZE = 1;

	/**
	 * 로딩 이미지 (반올림 이미지)
	 */
	private static Bitmap loadingImage = null;

	/**
	 * 로딩 이미지 (반올림 하지 않은 이미지)
	 */
	private static Bitmap loadingImage_notRounded = null;

	/**
	 * Empties the whole bitmap cache. If anything throws part way through, it still falls back to
	 * a plain clear().
	 */
	public static void clearImageCache() {
		try {
			if (mImageCache != null) {
				// Keys are copied to an array first, so removing entries does not disturb a live
				// key-set iterator.
				Object[] keyList = mImageCache.keySet().toArray();
				for (int i = 0; i < keyList.length; i++) {
					String key = (String) keyList[i];

					Bitmap cached = mImageCache.get(key);

					if (cached != null) {
						mImageCache.remove(key);
					}
				}
				// Also drops entries whose value was already null, which the loop above skips.
				mImageCache.clear();
			}

		} catch (Exception e) {
			if (mImageCache != null)
				mImageCache.clear();
		}
	}

	/**
	 * Context를 설정하는 메서드 (Bitmap Loading 시 Context 필요)
	 * 
	 * @param mContext
	 *            Context
	 */
	public static void setContext(Context mContext) {
		context = mContext;
		if (mImageCache == null) {
			mImageCache = new WeakHashMap<String, Bitmap>();
		}

		try {
			// The loading images are cached under fixed keys, so repeated calls reuse them instead
			// of decoding the resource again.
			Bitmap cachedLoadingImage = mImageCache.get("loadingImage");
			if (cachedLoadingImage != null) {
				loadingImage = cachedLoadingImage;
			} else {
				loadingImage = APImageDownloaderThread
						.getRoundedCornerBitmap(APResourceManager.getBitmapResource(context,
								"igaworks/adpopcorn/res/adpopcorn_loading.png"));
				mImageCache.put("loadingImage", loadingImage);
			}
		} catch (Exception e) {
			// On failure the placeholder stays null, and download() then shows no loading image.
			loadingImage = null;
		}

		try {
			Bitmap cachedLoadingImage = mImageCache.get("loadingNoRoundImage");
			if (cachedLoadingImage != null) {
				loadingImage_notRounded = cachedLoadingImage;
			} else {
				loadingImage_notRounded = APResourceManager.getBitmapResource(context,
						"igaworks/adpopcorn/res/adpopcorn_loading.png");
				mImageCache.put("loadingNoRoundImage", loadingImage_notRounded);
			}
		} catch (Exception e) {
			loadingImage_notRounded = null;
		}
	}

	/**
	 * 비트맵 다운로드 메서드 - 이미지 모서리를 둥글게 깍음
	 * 
	 * @param url
	 *            URL 주소
	 * @param imageView
	 *            이미지를 보여줄 ImageView
	 * @param imageViewWidth
	 *            이미지를 보여줄 ImageView의 넓이
	 * @param imageViewHeight
	 *            이미지를 보여줄 ImageView의 높이
	 */
	public static void download(final String url, final ImageView imageView, final int imageViewWidth,
			final int imageViewHeight) {
		download(url, imageView, imageViewWidth, imageViewHeight, true);
	}

	/**
	 * 비트맵 다운로드 메서드 - 이미지 모서리를 둥글게 깍음
	 * 
	 * @param url
	 *            URL 주소
	 * @param imageView
	 *            이미지를 보여줄 ImageView
	 * @param imageViewWidth
	 *            이미지를 보여줄 ImageView의 넓이
	 * @param imageViewHeight
	 *            이미지를 보여줄 ImageView의 높이
	 * @param isRounding
	 *            모서리를 둥글게 깍을지 여부
	 */
	public static void download(final String url, final ImageView imageView, final int imageViewWidth,
			final int imageViewHeight, boolean isRounding) {

		// Lookup order is memory cache, then the hashed file on external storage, then a
		// background download thread.
		try {

			if (mImageCache == null) {
				mImageCache = new WeakHashMap<String, Bitmap>();
			}

			Bitmap bitmap;

			bitmap = mImageCache.get(url);

			// getBitmap only decodes a file already on disk and returns null when none exists. It
			// never touches the network.
			if (bitmap == null) {
				// check sd card
				bitmap = getBitmap(url, imageViewWidth, imageViewHeight, false);

				if (bitmap != null) {
					mImageCache.put(url, bitmap);
				}
			}

			if (bitmap != null) {
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// The cache holds the unrounded bitmap, so rounding is redone on every display.
				if (isRounding) {
					imageView.setImageBitmap(APImageDownloaderThread
							.getRoundedCornerBitmap(bitmap));
				} else {
					imageView.setImageBitmap(bitmap);
				}

			} else if (cancelPotentialDownload(url, imageView)) {
				// Reached only when this view has no pending task for the same URL. A task for
				// another URL has just been cancelled.
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				APImageDownloaderThread task = new APImageDownloaderThread(url,
						imageView, imageViewWidth, imageViewHeight, isRounding);
				DownloadedDrawable downloadedDrawable = new DownloadedDrawable(
						task);
				if (isRounding) {
					imageView.setImageBitmap(loadingImage);
				} else {
					imageView.setImageBitmap(loadingImage_notRounded);
				}
				task.setDonwloadedDrawable(downloadedDrawable);
				task.start();
			}

			// Above 70 entries, one entry is evicted per call. WeakHashMap iteration order is
			// arbitrary, so which entry goes is arbitrary too.
			if (mImageCache.size() <= IMAGE_CACHE_LIMIT_SIZE)
				return;

			try {
				Iterator<String> itr = mImageCache.keySet().iterator();

				if (itr != null && itr.hasNext()) {
					String key = itr.next();

					Bitmap cached = mImageCache.get(key);

					if (cached != null) {
						mImageCache.remove(key);

					}
				}
			} catch (Exception ex) {

			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same lookup as download(), but the bitmap goes to the callback, and the view is neither
	 * scaled nor given a placeholder. Exceptions are swallowed silently.
	 */
	public static void downloadCallback(final String url, final ImageView imageView, final int imageViewWidth,
			final int imageViewHeight, final APImageDownloadCallback callback) {

		try {

			if (mImageCache == null) {
				mImageCache = new WeakHashMap<String, Bitmap>();
			}

			Bitmap bitmap;

			bitmap = mImageCache.get(url);

			if (bitmap == null) {
				// check sd card
				bitmap = getBitmap(url, imageViewWidth, imageViewHeight, false);

				if (bitmap != null) {
					mImageCache.put(url, bitmap);
				}
			}

			if (bitmap != null) {
				if (callback != null) {
					// On a cache or disk hit, the callback runs synchronously on the caller's
					// thread.
					callback.onBitmapCallback(bitmap);
				}

			} else if (cancelPotentialDownload(url, imageView)) {
				APImageDownloaderThread task = new APImageDownloaderThread(url,
						imageView, imageViewWidth, imageViewHeight, callback);
				DownloadedDrawable downloadedDrawable = new DownloadedDrawable(
						task);
				task.setDonwloadedDrawable(downloadedDrawable);
				task.start();
			}

			if (mImageCache.size() <= IMAGE_CACHE_LIMIT_SIZE)
				return;

			try {
				Iterator<String> itr = mImageCache.keySet().iterator();

				if (itr != null && itr.hasNext()) {
					String key = itr.next();

					Bitmap cached = mImageCache.get(key);

					if (cached != null) {
						mImageCache.remove(key);

					}
				}
			} catch (Exception ex) {

			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * 이미지뷰와 이미지 URL을 체크하여 이미지 중복 다운로드 여부를 판별함
	 * 
	 * @param url
	 *            URL
	 * @param imageView
	 *            ImageView
	 * @return 다운로드 여부
	 */
	private static boolean cancelPotentialDownload(String url,
			ImageView imageView) {
		// Returns false only when the view's pending task already fetches this exact URL, which
		// avoids a duplicate download.
		APImageDownloaderThread bitmapDownloaderTask = getBitmapDownloaderTask(imageView);
		if (bitmapDownloaderTask != null) {
			String bitmapUrl = bitmapDownloaderTask.url;
			// A task with a null URL counts as different and is cancelled.
			if ((bitmapUrl == null) || (!bitmapUrl.equals(url))) {
				bitmapDownloaderTask.cancel(true);
			} else
				return false;
		}
		return true;
	}

	/**
	 * 미리 다운로드된 BitmapDownloaderTask 클래스 리턴
	 * 
	 * @param imageView
	 *            ImageView
	 * @return 미리 다운로드된 BitmapDownloaderTask 클래스
	 */
	private static APImageDownloaderThread getBitmapDownloaderTask(
			ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof DownloadedDrawable) {
				DownloadedDrawable downloadedDrawable = (DownloadedDrawable) drawable;
				return downloadedDrawable.getBitmapDownloaderTask();
			}
		}
		return null;
	}

	/**
	 * Transparent placeholder drawable. It holds its task weakly, so the view does not keep the
	 * task alive.
	 */
	static class DownloadedDrawable extends ColorDrawable {
		private final WeakReference<APImageDownloaderThread> bitmapDownloaderTaskReference;

		public DownloadedDrawable(APImageDownloaderThread bitmapDownloaderTask) {
			super(Color.TRANSPARENT);
			bitmapDownloaderTaskReference = new WeakReference<APImageDownloaderThread>(
					bitmapDownloaderTask);
		}

		public APImageDownloaderThread getBitmapDownloaderTask() {
			// May return null once the task has been collected.
			return bitmapDownloaderTaskReference.get();
		}
	}

	/**
	 * 비트맵 얻기
	 * 
	 * @param urlString
	 *            URL 주소
	 * @return Bitmap
	 */
	private static Bitmap getBitmap(String urlString, int width, int height,
			boolean isCallRecursive) {
		// Returns null when the file is missing or decoding fails. After OutOfMemoryError it
		// evicts one cached bitmap and retries at most once.
		Bitmap newBitmap = null;
		// check sd card

		try {
			String fileName = isLocalFileExist(urlString);

			if (fileName == null) {
				return null;
			}

			BitmapFactory.Options opt = null;
			opt = new BitmapFactory.Options();
			// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, at the cost of alpha.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;

			// A zero width or height disables downsampling and decodes at full size.
			if (width != 0 && height != 0) {
				// The bounds-only decode fills outWidth/outHeight without allocating pixels.
				opt.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(fileName, opt);
				// This must be reset, or the real decode below returns no bitmap.
				opt.inJustDecodeBounds = false;
				int sampleSize = calculateInSampleSize(opt, width, height);
				Log.d(TAG, "getBitmap sampleSize : " + sampleSize);
				opt.inSampleSize = sampleSize;
			} else {
				Log.d(TAG, "getBitmap default sampleSize : 1");
				opt.inSampleSize = DEFAULT_SAMPLE_SIZE;
			}

			newBitmap = BitmapFactory.decodeFile(fileName, opt);

			return newBitmap;
		} catch (OutOfMemoryError ooe) {
			ooe.printStackTrace();
			try {
				// free one cached bitmap and retry once
				Iterator<String> itr = mImageCache.keySet().iterator();

				// The first evicted bitmap is only dropped, not recycled: a view may still show it,
				// and its pixel memory goes once nothing refers to it.
				if (itr != null && itr.hasNext()) {
					String key = itr.next();

					Bitmap cached = mImageCache.get(key);

					if (cached != null) {
						mImageCache.remove(key);

					}
				}
				System.gc();

				Log.d(TAG, "recursive : " + isCallRecursive);
				// isCallRecursive limits recovery to one retry, so repeated OutOfMemoryError
				// cannot recurse further.
				if (!isCallRecursive) {
					newBitmap = getBitmap(urlString, width, height, true);
				} else {
					newBitmap = null;
				}

			} catch (Exception ex) {
				System.gc();
				newBitmap = null;
			}
		} catch (Exception e) {
		}
		return newBitmap;
	}

	/**
	 * 이미지의 sampleSize 구하기
	 * 
	 * @param options
	 *            사진 옵션
	 * @param reqWidth
	 *            넓이
	 * @param reqHeight
	 *            높이
	 * @return sampleSize 크기 값
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		// Example: an 800x1000 (HxW) image with a 200x200 request gives halves 400x500. Factor 1
		// passes (400>200, 500>200); at 2, 200>200 fails. The result is 2, decoding to 400x500.
		int inSampleSize = DEFAULT_SAMPLE_SIZE;

		Log.d(TAG, "====calculateInSampleSize=====");
		Log.d(TAG, "options.outWidth : " + options.outWidth);
		Log.d(TAG, "options.outHeight : " + options.outHeight);
		Log.d(TAG, "reqWidth : " + reqWidth);
		Log.d(TAG, "reqHeight : " + reqHeight);

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				// Doubles while both halved dimensions stay strictly above the request, so the
				// decoded image never falls below the requested size.
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 로컬 파일이 있는지 검색함
	 * 
	 * @param url
	 *            URL
	 * @return 로컬 파일명(있는 경우), NULL(없는 경우)
	 */
	private static String isLocalFileExist(String url) {

		try {
			String rootFilePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();

			String baseFileName = "";

			// Creates the cache folder as a side effect, even when only checking for a file.
			File fileFolder = new File(rootFilePath + "/igaw/cache");
			if (!fileFolder.exists()) {
				fileFolder.mkdirs();
			}

			// Files are named by the 32-character uppercase MD5 hex of the URL. A null name, such
			// as for a null URL, yields null.
			baseFileName = computeHashedName(url);

			if (baseFileName != null && baseFileName.length() > 0) {
				File f = new File(fileFolder, baseFileName);
				if (f.exists()) {
					return f.getAbsolutePath();
				}
			}
		} catch (Exception ex) {
			return null;
		}

		return null;
	}

	public static String computeHashedName(String url) {
		String hashedName = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII URLs can hash differently
			// across charsets.
			md5.update(url.getBytes());
			byte[] bs = md5.digest();
			// %02X on a negative byte prints its unsigned value (-1 gives FF), so every byte takes
			// exactly two characters.
			hashedName = String.format("%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X",
					bs[0], bs[1], bs[2], bs[3], bs[4], bs[5], bs[6], bs[7],
					bs[8], bs[9], bs[10], bs[11], bs[12], bs[13], bs[14],
					bs[15]);
		} catch (Exception e) {
		}
		return hashedName;
	}
}
