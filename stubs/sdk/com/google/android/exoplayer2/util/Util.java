// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.Util.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** "<application name>/<version> (Linux;Android <release>) ExoPlayerLib", as the library builds it. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        // Any exception gives "?", where the library catches only NameNotFoundException.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
