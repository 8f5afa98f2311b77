/*
 * Sign-in screen that routes each of seven clicks, by view id, to one of four actions: opening
 * sign-up, a social network login with a numeric provider code, email and password login, or
 * password recovery. Email login first validates the two fields. It then shows a progress dialog
 * and sends the email, the password, a random nonce with its md5 signature, and the UI language
 * code to the service. It handles the response by status. txtEmail and txtPassword are assigned by
 * the view injector, so they are only usable after views are bound.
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
import ru.fenranor.lingo.sign_up.SignUpActivity;

public class AuthActivity extends SocialNetworkActivity {
    private static final String TAG = AuthActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.auth_activity);
        Log.e(TAG, "onCreate: ");
    }

    @InjectView(R.id.txtEmail)
    public TextView txtEmail;

    @InjectView(R.id.txtPassword)
    public TextView txtPassword;

    /**
     * Each listed id maps to exactly one case; a view whose id is not handled below falls through
     * the switch with no effect.
     */
    @OnClick({R.id.forgotPassword, R.id.btnSignIn, R.id.sign_up_link, R.id.btnFacebook, R.id.btnTwitter, R.id.btnGooglePlus, R.id.btnVkontakte})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_up_link:
                Intent regIntent = new Intent(this, SignUpActivity.class);
                startActivity(regIntent);
                // Finishing here removes the sign-in screen from the back stack, so Back from
                // sign-up does not return to it.
                finish();
                break;

            case R.id.btnFacebook:
                // The numbers 4, 3, 1 and 5 are the provider codes that socialNetworkLogin
                // receives for each button.
                socialNetworkLogin(4);
                break;

            case R.id.btnGooglePlus:
                socialNetworkLogin(3);
                break;

            case R.id.btnTwitter:
                socialNetworkLogin(1);
                break;

            case R.id.btnVkontakte:
                socialNetworkLogin(5);
                break;

            case R.id.btnSignIn:
                loginUser();
                break;

            case R.id.forgotPassword:
                // Recovery takes the email text as it stands, without verifyFields, so an empty or
                // malformed address is passed on.
                forgotPassword(txtEmail.getText().toString());
                break;

        }
    }

    private void loginUser() {
        if (verifyFields()) {
            final String email = txtEmail.getText().toString();
            String password = txtPassword.getText().toString();

            showProgressDialog();

            // nextInt can be negative, so the nonce may be text such as "-12345"; the signature is
            // the md5 of that text followed by the fixed suffix.
            SecureRandom rng = new SecureRandom();
            String nonce = String.valueOf(rng.nextInt());

            String signature = Utils.md5(nonce + "API_SALT");
            service.loginUser(email, password, nonce, signature, settings.getUILangCode())
                    .subscribe(new REST.LoginSubscriber("loginUser") {
                        @Override
                        public void onError(Throwable e) {
                            // On failure the dialog is closed and the exception message is shown;
                            // that message may be null.
                            super.onError(e);
                            stopProgressDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(Response response) {
                            // Status 0 shows the server's error text and closes the dialog. Status
                            // 1 hands the user id and the typed email on to onLoginUserSuccess.
                            // Any other status is ignored.
                            switch (response.status){
                                case 0:
                                    showToast(response.error);
                                    stopProgressDialog();
                                    break;
                                case 1:
                                    onLoginUserSuccess(response.user.user_id, email);
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Empty fields are checked before the email format, so a blank email gets only the
     * fill-all-fields toast. For example, "a@b" with a password reaches isEmailValid, and the
     * result decides the second toast.
     */
    private boolean verifyFields() {
        String email = txtEmail.getText().toString();
        String password = txtPassword.getText().toString();

        if (email.isEmpty() || password.isEmpty()) {
            showToast(getString(R.string.fill_all_start_fields_error));
            return false;
        } else if (!Utils.isEmailValid(email)) {
            showToast(getString(R.string.email_not_valid_error));
            return false;
        }
        return true;
    }
}
