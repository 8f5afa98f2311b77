package ru.fenranor.lingo.app.helpers;

import android.content.Context;

import java.io.File;

import ru.fenranor.lingo.LingoApp;

/**
 * The app's own folders on the device, each as a path: a cache folder per owning class, a files
 * folder by name, and the external cache (the internal cache where there is none).
 */
public final class FileSystem {

    private FileSystem() {
    }

    public static String getCacheDir(Class<?> owner) {
        // Only builds the path; the folder is not created here. Owners with the same simple name
        // in different packages share one folder.
        return new File(LingoApp.getContext().getCacheDir(), owner.getSimpleName()).getPath();
    }

    public static String getFilesDir(String name) {
        return new File(LingoApp.getContext().getFilesDir(), name).getPath();
    }

    public static String getExternalCacheDir() {
        Context context = LingoApp.getContext();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
