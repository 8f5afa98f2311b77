// Stand-in for Facebook SDK's com.facebook.login.LoginManager. Facebook cannot be reached here: login
// opens the stand-in login screen (com.facebook.FacebookActivity) for a result; the result, handed back
// through CallbackManager.onActivityResult, becomes the current AccessToken and Profile and reaches the
// registered FacebookCallback as onSuccess, onCancel or onError, as in the library.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    /**
     * The lifetime is fixed here, whereas in the library the expiry comes with the token Facebook
     * grants.
     */
    private static final long TOKEN_LIFETIME_MS = TimeUnit.DAYS.toMillis(60);
    private static LoginManager instance;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS,
                new ArrayList<>(permissions == null ? new ArrayList<String>() : permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    /**
     * A CallbackManager of another class fails on this cast with ClassCastException, where the
     * library throws FacebookException.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        onLoginResult(resultCode, data, callback);
                        return true;
                    }
                });
    }

    private void onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String error = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ERROR);
        if (error != null) {
            callback.onError(new FacebookException(error));
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(FacebookActivity.EXTRA_TOKEN) == null) {
            callback.onCancel();
            return;
        }
        List<String> permissions = data.getStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS);
        String userId = data.getStringExtra(FacebookActivity.EXTRA_USER_ID);
        AccessToken token = new AccessToken(data.getStringExtra(FacebookActivity.EXTRA_TOKEN), userId,
                permissions == null ? new ArrayList<String>() : permissions,
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        AccessToken.setCurrentAccessToken(token);
        // The profile's link is always null here.
        Profile.setCurrentProfile(new Profile(userId, data.getStringExtra(FacebookActivity.EXTRA_NAME), null));
        callback.onSuccess(new LoginResult(token));
    }
}
