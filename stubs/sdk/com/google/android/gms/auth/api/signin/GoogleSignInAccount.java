// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount: the person
// signed in by the stand-in sign-in screen (internal.SignInHubActivity).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String id, String displayName, String email) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null unless the sign-in requested the e-mail. */
    public String getEmail() {
        return email;
    }

    /** The named person has no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
