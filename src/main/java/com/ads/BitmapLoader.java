package com.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a bitmap by URL: from memory (ImageCache), else from its cached file (FileCache), else
 * downloaded into that file. A failed load gives null.
 */
public class BitmapLoader {

	private final ImageCache memoryCache = new ImageCache();
	private final FileCache fileCache;

	public BitmapLoader(Context context) {
		fileCache = new FileCache(context);
	}

	public Bitmap getBitmap(String url) {
		// A memory hit returns before the file cache or the network is touched.
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			File file = fileCache.getFile(url);
			// A missing file and one BitmapFactory cannot decode both give null here, so either
			// case downloads again into the same file.
			bitmap = decodeFile(file);
			if (bitmap == null) {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// Both limits are 30 s, so a stalled server ends in the catch below and a null
				// result.
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				InputStream inputStream = connection.getInputStream();
				OutputStream outputStream = new FileOutputStream(file);
				StreamCopier.CopyStream(inputStream, outputStream);
				outputStream.close();
				inputStream.close();
				connection.disconnect();
				bitmap = decodeFile(file);
			}
			// Only decoded bitmaps reach memory, so a failed decode is tried again on the next
			// call.
			if (bitmap != null) {
				memoryCache.put(url, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			// A download cut short leaves no file behind, so the next load fetches it again.
			fileCache.getFile(url).delete();
			return null;
		}
	}

	private static Bitmap decodeFile(File file) {
		if (!file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getPath());
	}
}
