/*
 * Loads Picasso images for zip-scheme URIs from the archive that getFile returns under the app's
 * external files directory. load opens the archive and finds the entry named by the URI path. It
 * returns that entry's stream wrapped so that closing the stream also closes the archive, so
 * Picasso's close of the stream releases both.
 */
package ru.fenranor.lingo.app.picasso;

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

import ru.fenranor.lingo.LingoApp;

/**
 * Обработчик файлов из zip
 *
 */
public class ZipFileHandler extends RequestHandler {
    private static final String TAG = ZipFileHandler.class.toString();

    public static File getFile() {
        return new File(LingoApp.getContext().getExternalFilesDir("zip") + "/data.zext");
    }
    @Override
    public boolean canHandleRequest(Request request) {
        return ("zip:".equals(request.uri.getScheme() + ":"));
    }


//    URI примера "zip://data.zext/web%20apps/html5/web-apps.jpg"
    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        ZipFile zipFile;
        ZipEntry zipEntry;
        InputStream imageStream;
        Uri uri = request.uri;

        Log.d(TAG, uri.toString());
        String host = uri.getHost();
        String path = uri.getPath().substring(1);
        Log.d(TAG, "zip: " + host + ", path: " + path);

        try {
            zipFile = new ZipFile(getFile());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            throw e;
        }

        try {
            zipEntry = zipFile.getEntry(path);
            if(zipEntry == null) {
                Log.d(TAG, "zipEntry " + path + "not found");
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            throw e;
        }

        try {
            // The returned stream reads from the open ZipFile, so the file is kept open for
            // Picasso to read the image and is closed together with the stream.
            imageStream = zipFile.getInputStream(zipEntry);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            // No stream will own the archive on this path, so it is closed here before the
            // exception is rethrown.
            zipFile.close();
            throw e;
        }

        final ZipFile archive = zipFile;
        imageStream = new FilterInputStream(imageStream) {
            @Override
            public void close() throws IOException {
                // The finally closes the archive even when closing the entry stream throws.
                try {
                    super.close();
                } finally {
                    archive.close();
                }
            }
        };

        return new Result(imageStream, Picasso.LoadedFrom.DISK);
    }

}
