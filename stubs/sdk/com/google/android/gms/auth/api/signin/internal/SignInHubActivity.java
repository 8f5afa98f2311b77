// Stand-in for Google Sign-In's sign-in screen (com.google.android.gms.auth.api.signin.internal.
// SignInHubActivity). Google cannot be reached here: it signs in the person named by the system
// property lingo.signin.google, "id|name|email" (the e-mail only when the options requested it), and
// finishes with RESULT_OK; unset, the user cancels (RESULT_CANCELED, status 12501); a value that names
// no person fails (status 12500). Needs a manifest entry, as the library's own manifest has.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    public static final String PROPERTY = "lingo.signin.google";

    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    public static final String EXTRA_REQUEST_EMAIL = "googleSignInRequestEmail";
    public static final String EXTRA_STATUS = "googleSignInStatus";
    public static final String EXTRA_STATUS_MESSAGE = "googleSignInStatusMessage";
    public static final String EXTRA_ID = "googleSignInId";
    public static final String EXTRA_NAME = "googleSignInName";
    public static final String EXTRA_EMAIL = "googleSignInEmail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String named = System.getProperty(PROPERTY);
        Intent data = new Intent();
        if (named == null || named.isEmpty()) {
            data.putExtra(EXTRA_STATUS, SIGN_IN_CANCELLED);
            setResult(RESULT_CANCELED, data);
        } else {
            String[] person = named.split("\\|", -1);
            if (person.length != 3 || person[0].isEmpty()) {
                data.putExtra(EXTRA_STATUS, SIGN_IN_FAILED);
                data.putExtra(EXTRA_STATUS_MESSAGE, PROPERTY + " names no person (id|name|email)");
                setResult(RESULT_CANCELED, data);
            } else {
                data.putExtra(EXTRA_STATUS, SUCCESS);
                data.putExtra(EXTRA_ID, person[0]);
                data.putExtra(EXTRA_NAME, person[1]);
                if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                    data.putExtra(EXTRA_EMAIL, person[2]);
                }
                setResult(RESULT_OK, data);
            }
        }
        finish();
    }
}
