/*
 * Handles account creation. onClick dispatches each button by view id to a social-network login,
 * the sign-in screen, the password-reset request or createUser. createUser runs verifyFields and
 * shows a progress dialog. It then sends the form with a random salt and its hash through the
 * inherited service, and reacts to the subscriber's onError or onNext. The login helpers, service,
 * settings and dialog handling are inherited from SocialNetworkActivity.
 */
package ru.fenranor.lingo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.security.SecureRandom;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.Response;

public class SignUpActivity extends SocialNetworkActivity {

    private static final String TAG = SignUpActivity.class.getSimpleName();
    @InjectView(R.id.txtEmail)
    public TextView txtEmail;
    @InjectView(R.id.txtNick)
    public TextView txtNick;
    @InjectView(R.id.txtPassword)
    public TextView txtPassword;
    @InjectView(R.id.txtPasswordRepeat)
    public TextView txtPasswordRepeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        Log.e(TAG, "onCreate: ");
    }

    @OnClick({R.id.btnGooglePlus, R.id.btnFacebook, R.id.btnTwitter, R.id.sign_in_link, R.id.btnSignUp, R.id.forgotPassword, R.id.btnVkontakte})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btnGooglePlus:
                // Each social button passes its own fixed numeric id to socialNetworkLogin.
                socialNetworkLogin(3);
                break;
            case R.id.btnFacebook:
                socialNetworkLogin(4);
                break;
            case R.id.btnTwitter:
                socialNetworkLogin(1);
                break;
            case R.id.sign_in_link:
                intent = new Intent(this, AuthActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from AuthActivity does not return to
                // sign-up.
                finish();
                break;
            case R.id.btnSignUp:
                createUser();
                break;
            case R.id.forgotPassword:
                // The email is read as typed, possibly empty; verifyFields is not run on this
                // path.
                forgotPassword(txtEmail.getText().toString());
                break;
            case R.id.btnVkontakte:
                socialNetworkLogin(5);
                break;
        }
    }

    private void createUser() {
        if (verifyFields()) {
            final String email = txtEmail.getText().toString();
            final String nick = txtNick.getText().toString();
            String pass = txtPassword.getText().toString();

            // Shown before the request starts; it is stopped in onError and on status 0.
            showProgressDialog();
            // random salt plus its hash with the shared key, sent along with the request
            String salt = String.valueOf(new SecureRandom().nextInt());
            String hash = Utils.md5(salt + "SIGNUP_SHARED_KEY_PLACEHOLDER");

            service.createUser(email, nick, pass, salt, hash, settings.getUILangCode())
                    .subscribe(new REST.LoginSubscriber("createUser") {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            stopProgressDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(Response response) {
                            // Status 1 hands the new user id and the submitted email to
                            // onCreateUserSuccess without stopping the progress dialog here.
                            // Status 0 shows the server's error text and stops the dialog. Any
                            // other status does nothing.
                            switch (response.status) {
                                case 1:
                                    final int user_id = response.user_id;
                                    onCreateUserSuccess(user_id, email);
                                    break;
                                case 0:
                                    showToast(response.error);
                                    stopProgressDialog();
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Runs its checks in order and reports only the first failure: empty fields, then email
     * format, then password match. For example, with every field filled but an email rejected by
     * Utils.isEmailValid, only the email toast appears, even if the passwords also differ. Returns
     * true only when all three checks pass.
     */
    private boolean verifyFields() {
        boolean result = false;
        String email = txtEmail.getText().toString();
        String nick = txtNick.getText().toString();
        String pass = txtPassword.getText().toString();
        String passRepeat = txtPasswordRepeat.getText().toString();

        // isEmpty does not trim, so a field holding only spaces passes this check.
        if (email.isEmpty() || nick.isEmpty() || pass.isEmpty() || passRepeat.isEmpty()) {
            showToast(getString(R.string.fill_all_start_fields_error));
        } else if (!Utils.isEmailValid(email)) {
            showToast(getString(R.string.email_not_valid_error));
        } else if (!pass.equals(passRepeat)) {
            showToast(getString(R.string.passwords_not_match_error));
        } else {
            result = true;
        }
        return result;
    }

}
