// Stand-in for Facebook SDK's com.facebook.Profile: the signed-in person's public profile, kept as the
// current profile until logout; a change is told to every tracking ProfileTracker.
package com.facebook;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class Profile {
    private static volatile Profile current;

    private final String id;
    private final String name;
    private final Uri linkUri;

    public Profile(String id, String name, Uri linkUri) {
        this.id = id;
        this.name = name;
        this.linkUri = linkUri;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(final Profile profile) {
        final Profile old = current;
        current = profile;
        if (old == profile) {
            return;
        }
        Runnable tell = new Runnable() {
            @Override
            public void run() {
                ProfileTracker.profileChanged(old, profile);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tell.run();
        } else {
            new Handler(Looper.getMainLooper()).post(tell);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Null: the stand-in login grants no profile link. */
    public Uri getLinkUri() {
        return linkUri;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
