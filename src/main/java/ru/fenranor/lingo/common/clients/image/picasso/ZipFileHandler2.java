/*
 * Picasso request handler that serves images from entries inside zip archives kept in the app's
 * external files directory. init copies a bundled asset archive there once. canHandleRequest
 * matches the URI scheme against the one given at construction. load opens the archive named by
 * the URI host and returns a stream over the entry named by the URI path, and the archive stays
 * open until that stream is closed.
 */
package ru.fenranor.lingo.common.clients.image.picasso;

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

    /**
     * Includes the colon because canHandleRequest appends one to the URI scheme before comparing.
     */
    public static final String SCHEME = "zip:";
    private static final String TAG = ZipFileHandler2.class.toString();

    private Context context;
    private String scheme;
    private String path;
    private String name;

    public ZipFileHandler2(Context context, String scheme, String path, String name) {
        this.context = context;
        this.scheme = scheme;
        this.path = path;
        this.name = name;
    }

    public static String getPath(Context context, String name) {
        return context.getExternalFilesDir("") + "/" + name;
    }

    public static void init(Context context, String name) throws IOException {
        String path = getPath(context, name);

        File zipFile = new File(path);
        // An existing copy is kept, so a changed asset is not copied again while the old file
        // exists.
        if (zipFile.exists()) return;

        InputStream in = context.getAssets().open(name);
        FileUtils.copyInputStreamToFile(in, zipFile);
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // Uri.getScheme returns the scheme without its colon; a URI with no scheme becomes "null:"
        // and is not handled.
        String scheme = data.uri.getScheme() + ":";
        return this.scheme.equals(scheme);
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Uri uri = request.uri;
        Log.d(TAG, uri.toString());

        InputStream inputStream;

        String zipFileName = uri.getHost();
        String zipPath = uri.getPath().substring(1); // strip leading slash

        Log.d(TAG, "zip: " + zipFileName + ", path: " + zipPath);


        ZipFile zipFile;

        try {
            String zipFilePath = getPath(context, zipFileName);
            zipFile = new ZipFile(zipFilePath);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            throw e;
        }

        ZipEntry zipEntry;

        try {
            zipEntry = zipFile.getEntry(zipPath);
            // A missing entry is only logged here; getInputStream then throws NullPointerException
            // for the null entry, and the catch below handles it.
            if (zipEntry == null) {
                Log.d(TAG, "zipEntry " + zipPath + "not found");
            }

        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            throw e;
        }


        try {
            inputStream = zipFile.getInputStream(zipEntry);
        } catch (IOException | RuntimeException e) {
            // The archive is closed here because no stream will be returned to close it later.
            zipFile.close();
            Log.e(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
            throw e;
        }

        // The ZipFile is closed when the returned stream, which reads from it, is closed.
        final ZipFile openZipFile = zipFile;
        inputStream = new FilterInputStream(inputStream) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    openZipFile.close();
                }
            }
        };
        return new Result(inputStream, Picasso.LoadedFrom.DISK);
    }
}
