// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn. Google cannot be
// reached here: the stand-in sign-in screen (internal.SignInHubActivity) signs in the person named by
// the system property lingo.signin.google ("id|name|email"; unset = the user cancels), and the result
// intent is read here as the library reads it: the account, or an ApiException with the status code
// (12501 cancelled, 12500 failed, 8 no result data).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The account of the last sign-in, until signOut. */
    static volatile GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Kept only in memory, so null after a restart; Google Sign-In persists it.
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(SignInHubActivity.INTERNAL_ERROR, "no sign-in result"));
        }
        int status = data.getIntExtra(SignInHubActivity.EXTRA_STATUS, SignInHubActivity.INTERNAL_ERROR);
        if (status != SignInHubActivity.SUCCESS) {
            return Tasks.forException(new ApiException(status, data.getStringExtra(SignInHubActivity.EXTRA_STATUS_MESSAGE)));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(
                data.getStringExtra(SignInHubActivity.EXTRA_ID),
                data.getStringExtra(SignInHubActivity.EXTRA_NAME),
                data.getStringExtra(SignInHubActivity.EXTRA_EMAIL));
        lastAccount = account;
        return Tasks.forResult(account);
    }
}
