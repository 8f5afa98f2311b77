/*
 * socialNetworkLogin goes straight on when the network is already connected, or otherwise asks it
 * to log in. onLoginSuccess then requests the network's current person, and loginSocialNetworkUser
 * sends that person's id to the server. On status 1, setLocalUser finds or adds the local user on
 * an IO thread and hands it back on the main thread. A single progress dialog field is shared by
 * all steps: it is shown when work starts and dismissed on every error or final success.
 */
package ru.fenranor.lingo.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.github.gorbin.asne.core.SocialNetwork;
import com.github.gorbin.asne.core.SocialNetworkException;
import com.github.gorbin.asne.core.SocialNetworkManager;
import com.github.gorbin.asne.core.listener.OnLoginCompleteListener;
import com.github.gorbin.asne.core.listener.OnRequestSocialPersonCompleteListener;
import com.github.gorbin.asne.core.persons.SocialPerson;

import java.security.SecureRandom;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.game.helpers.ICommand;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An older screen that signs the user in: by e-mail (the subclass asks the server, then calls
 * onLoginUserSuccess / onCreateUserSuccess) or through a social network of socialNetworkManager
 * (ids 1 Twitter, 3 Google+, 4 Facebook, 5 VK): the network signs in, gives its person, and the
 * server signs in the account bound to that person. A signed-in user becomes the local user; then
 * the listener set by setOnLoggedInListener runs, or, without one, the screen closes with RESULT_OK.
 */
public abstract class SocialNetworkActivity extends ToolbarActivity implements OnLoginCompleteListener {

    /**
     * Created in onCreate, so it is null before super.onCreate returns.
     */
    protected SocialNetworkManager socialNetworkManager;

    /**
     * Holds at most one dialog, because showProgressDialog only creates one when this field is
     * null.
     */
    private ProgressDialog progressDialog;

    /**
     * When null, a successful sign-in finishes the screen with RESULT_OK instead.
     */
    private ICommand<Users> onLoggedInListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialNetworkManager = new SocialNetworkManager();
    }

    /** The manager is ready once the screen (and its views) is created. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onSocialNetworkManagerInitialized();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so the dialog does not outlive the screen.
        stopProgressDialog();
        super.onDestroy();
    }

    /** Called when socialNetworkManager holds its networks; screens that use them override this. */
    public void onSocialNetworkManagerInitialized() {
    }

    public void setOnLoggedInListener(ICommand<Users> onLoggedInListener) {
        this.onLoggedInListener = onLoggedInListener;
    }

    public void socialNetworkLogin(int networkId) {
        try {
            SocialNetwork network = socialNetworkManager.getSocialNetwork(networkId);
            // An already connected network skips the network login and goes directly to the person
            // request.
            if (network.isConnected()) {
                onLoginSuccess(networkId);
            } else {
                // This screen is the listener, so the result arrives in onLoginSuccess or onError.
                network.requestLogin(this);
            }
        } catch (SocialNetworkException e) {
            // A failure from the manager only shows its message; no dialog was opened, so there is
            // nothing to close.
            showToast(e.getMessage());
        }
    }

    /** The network signed in: its person's id signs in the server account. */
    @Override
    public void onLoginSuccess(final int networkId) {
        showProgressDialog();
        SocialNetwork network = socialNetworkManager.getSocialNetwork(networkId);
        // The listener is set before requestCurrentPerson so that the answer has a receiver.
        network.setOnRequestCurrentPersonCompleteListener(new OnRequestSocialPersonCompleteListener() {
            @Override
            public void onRequestSocialPersonSuccess(int socialNetworkID, SocialPerson socialPerson) {
                loginSocialNetworkUser(socialNetworkID, socialPerson);
            }

            @Override
            public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
                // Forwards to the screen's onError, which dismisses the dialog and shows the
                // message.
                SocialNetworkActivity.this.onError(socialNetworkID, requestID, errorMessage, data);
            }
        });
        network.requestCurrentPerson();
    }

    @Override
    public void onError(int networkId, String requestID, String errorMessage, Object data) {
        stopProgressDialog();
        showToast(errorMessage);
    }

    private void loginSocialNetworkUser(final int networkId, final SocialPerson person) {
        // A fresh random int, possibly negative, is sent as text together with the MD5 of it plus
        // a fixed suffix, so each request carries a new pair.
        String randKey = String.valueOf(new SecureRandom().nextInt());
        String key = Utils.md5(randKey + "API_SALT");
        // The server receives the network's short name, the person's id in that network and the
        // interface language code.
        service.loginSocialNetworkUser(networkName(networkId), person.id, randKey, key, settings.getUILangCode())
                .subscribe(new REST.LoginSubscriber("loginSocialNetworkUser") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopProgressDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Response response) {
                        switch (response.status) {
                            case 1:
                                // The network id is stored under the key that
                                // Settings.getSocialNetworkId reads, before the local user step
                                // begins.
                                SharedPreferencesSettings.preferences(SocialNetworkActivity.this).edit()
                                        .putInt(SharedPreferencesSettings.PREF_SOCIAL_NETWORK_ID, networkId).apply();
                                // A missing e-mail becomes "". The dialog stays open, because
                                // setLocalUser dismisses it when it ends.
                                onLoginUserSuccess(response.user.user_id, person.email == null ? "" : person.email);
                                break;
                            default:
                                stopProgressDialog();
                                showToast(response.error);
                                break;
                        }
                    }
                });
    }

    /**
     * Ids 1, 3, 4 and 5 map to short codes; any other id is sent as its digits, so 2 gives "2".
     */
    private static String networkName(int networkId) {
        switch (networkId) {
            case 1:
                return "tw";
            case 3:
                return "gp";
            case 4:
                return "fb";
            case 5:
                return "vk";
            default:
                return String.valueOf(networkId);
        }
    }

    /** Asks the server to mail a new password to this address. */
    public void forgotPassword(String email) {
        // An invalid address stops here, before any dialog or request.
        if (!Utils.isEmailValid(email)) {
            showToast(getString(R.string.email_not_valid_error));
            return;
        }
        showProgressDialog();
        service.restorePassword(email).subscribe(new REST.LoginSubscriber("forgotPassword") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onNext(Response response) {
                stopProgressDialog();
                // Status 1 shows the server's message; any other status shows its error.
                showToast(response.status == 1 ? response.message : response.error);
            }
        });
    }

    /** The server signed in the account with this id. */
    public void onLoginUserSuccess(int userId, String email) {
        // Recalculates only for a different user. For example, stored 42 and signed-in 42 gives
        // false, while a first sign-in with stored -1 gives true.
        setLocalUser(userId, email, settings.getUserId() != userId);
    }

    /** The server made an account with this id. */
    public void onCreateUserSuccess(int userId, String email) {
        // A new account always recalculates.
        setLocalUser(userId, email, true);
    }

    private void setLocalUser(int userId, String email, boolean recalc) {
        // The lookup runs on the IO scheduler, and the result is delivered on the main thread
        // because the handlers touch the dialog and the screen.
        DBIO.getInstance().user.getOrAdd(userId, email, settings.getDictionaryId(), recalc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new REST.RESTSubscriber<Users>("setLocalUser") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopProgressDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Users users) {
                        // The user becomes the session's current user and its id is stored, so
                        // later launches see the same id.
                        Controller.getInstance().setUser(users);
                        settings.setUserId(users.getId().intValue());
                        stopProgressDialog();
                        if (onLoggedInListener != null) {
                            onLoggedInListener.execute(users);
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // Indeterminate and not cancelable, so the user cannot dismiss it while a request is
            // running.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), true, false);
        }
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared after dismissing, so the next show creates a new dialog and repeated stops
            // do nothing.
            progressDialog = null;
        }
    }
}
