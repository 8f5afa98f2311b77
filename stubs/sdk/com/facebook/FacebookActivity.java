// Stand-in for Facebook SDK's login screen (com.facebook.FacebookActivity). Facebook cannot be reached
// here: it signs in the person named by the system property lingo.signin.facebook, "id|name|email",
// granting the permissions asked for (RESULT_OK with the token); unset, the user closes the dialog
// (RESULT_CANCELED); a value that names no person ends in an error. Needs a manifest entry, as the
// library's own manifest has.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

public class FacebookActivity extends Activity {
    public static final String PROPERTY = "lingo.signin.facebook";

    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_TOKEN = "com.facebook.token";
    public static final String EXTRA_USER_ID = "com.facebook.userId";
    public static final String EXTRA_NAME = "com.facebook.name";
    public static final String EXTRA_ERROR = "com.facebook.error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String named = System.getProperty(PROPERTY);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        if (named == null || named.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            String[] person = named.split("\\|", -1);
            Intent data = new Intent();
            if (person.length != 3 || person[0].isEmpty()) {
                data.putExtra(EXTRA_ERROR, PROPERTY + " names no person (id|name|email)");
                setResult(RESULT_CANCELED, data);
            } else {
                String token = UUID.randomUUID().toString();
                JSONObject me = new JSONObject();
                try {
                    me.put("id", person[0]);
                    me.put("name", person[1]);
                    if (permissions.contains("email")) {
                        me.put("email", person[2]);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                GraphRequest.ACCOUNTS.put(token, me);
                data.putExtra(EXTRA_TOKEN, token);
                data.putExtra(EXTRA_USER_ID, person[0]);
                data.putExtra(EXTRA_NAME, person[1]);
                data.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
                setResult(RESULT_OK, data);
            }
        }
        finish();
    }
}
