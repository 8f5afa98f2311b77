/*
 * Lets Picasso load images straight out of zip archives kept in the app's external files
 * directory. init copies an archive from assets there once, and must run before its images are
 * requested. A URI whose scheme matches names the archive in its host and the entry in its path.
 * load opens the archive, finds the entry and returns a stream that closes the archive when the
 * stream is closed. On any failure, load closes the archive before rethrowing.
 */
package ru.fenranor.lingo.game.picasso;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;

public class ZipFileHandler2 extends RequestHandler {
	private static final String TAG = ZipFileHandler2.class.toString();

	/**
	 * Includes the colon, to match the form canHandleRequest builds from the URI.
	 */
	public static final String SCHEME = "zip:";
	private Context context;
	private String scheme = SCHEME;
	private String path;
	private String name;

	/**
	 * The given scheme replaces SCHEME and must end with a colon for requests to match.
	 */
	public ZipFileHandler2(Context context, String scheme, String path, String name) {
		this.context = context;
		this.scheme = scheme;
		this.path = path;
		this.name = name;
	}

	public static String getPath(Context context, String zipFileName) {
		// With zipFileName pics.zip, the result is the external files root followed by /pics.zip.
		return context.getExternalFilesDir("") + "/" + zipFileName;
	}

	public static void init(Context context, String zipFileName) throws IOException {
		File file = new File(getPath(context, zipFileName));
		// Copies the archive out of assets only when no file exists yet. An existing file is kept
		// as it is.
		if (!file.exists()) {
			InputStream from = context.getAssets().open(zipFileName);
			FileUtils.copyInputStreamToFile(from, file);
		}
	}

	@Override
	public boolean canHandleRequest(Request data) {
		return scheme.equals(data.uri.getScheme() + ":");
	}

	@Override
	public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
		Uri uri = data.uri;
		Log.d(TAG, uri.toString());

		String zipName = uri.getHost();
		String path = uri.getPath().substring(1);

		Log.d(TAG, "zip: " + zipName + ", path: " + path);

		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(getPath(context, zipName));
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			e.printStackTrace();
			throw e;
		}

		ZipEntry zipEntry = null;
		try {
			// getEntry gives null for a missing entry. That case is only logged here, and the
			// RuntimeException branch below closes the archive if getInputStream then throws.
			zipEntry = zipFile.getEntry(path);
			if (zipEntry == null) {
				Log.d(TAG, "zipEntry " + path + "not found");
			}
		} catch (IllegalStateException e) {
			Log.e(TAG, e.getMessage());
			e.printStackTrace();
			closeQuietly(zipFile);
			throw e;
		}

		InputStream is = null;
		try {
			is = zipFile.getInputStream(zipEntry);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			e.printStackTrace();
			closeQuietly(zipFile);
			throw e;
		} catch (RuntimeException e) {
			closeQuietly(zipFile);
			throw e;
		}
		// The ZipFile is closed together with the returned stream, which relies on it staying open.
		final ZipFile openedZip = zipFile;
		// Picasso is told the image came from disk.
		return new RequestHandler.Result(new FilterInputStream(is) {
			@Override
			public void close() throws IOException {
				try {
					super.close();
				} finally {
					openedZip.close();
				}
			}
		}, Picasso.LoadedFrom.DISK);
	}

	/**
	 * Used on error paths. A failed close is logged rather than thrown, so the original exception
	 * is the one that propagates.
	 */
	private static void closeQuietly(ZipFile zipFile) {
		try {
			zipFile.close();
		} catch (IOException e) {
			Log.e(TAG, "close failed", e);
		}
	}
}
