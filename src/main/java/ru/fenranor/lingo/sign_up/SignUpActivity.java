/*
 * Runs the sign-up screen: it checks the e-mail form locally, hands e-mail or social sign-up
 * requests to an injected SignUpPresenter, and reacts to the presenter's callbacks by showing or
 * hiding a touch-blocking progress overlay and toasting messages. The presenter and two named
 * SignInBehavior objects (Facebook and Google) are filled in by the component that inject builds.
 * Social flows come back through onActivityResult to the behaviors and end in onSuccess, which
 * forwards the profile and token to the presenter. A successful sign-up posts the token as an
 * AuthEvent on the default EventBus and closes the screen.
 */
package ru.fenranor.lingo.sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile.model.SocialPerson;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.sign_up.injection.DaggerSignUpComponent;
import ru.fenranor.lingo.sign_up.injection.SignUpModule;

public class SignUpActivity extends BaseActivity implements SignUpPresenter.View, GetSocialPersonListener {
    private static final String TAG = "SignUpActivity";

    @Inject
    SignUpPresenter presenter;

    @Inject @Named("facebook_sign_up")
    SignInBehavior facebookBehavior;

    @Inject @Named("google_sign_up")
    SignInBehavior googleBehavior;

    public TextView txtEmail;
    public TextView txtNick;
    public TextView txtPassword;
    public TextView txtPasswordRepeat;
    public View bar;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        // onCreate uses presenter and both behaviors right after super.onCreate, so this injection
        // must already have run by then; the activity is passed twice to SignUpModule.
        DaggerSignUpComponent.builder()
                .appComponent(component)
                .signUpModule(new SignUpModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both behaviors with no requestCode check here, so any filtering by
        // request code is left to the behaviors themselves.
        this.facebookBehavior.onActivityResult(requestCode, resultCode, data);
        this.googleBehavior.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Attached before any click listener exists, so no request can reach the presenter
        // unattached; paired with detach in onDestroy.
        presenter.attach(this);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        this.txtEmail = (TextView) findViewById(R.id.txtEmail);
        this.txtNick = (TextView) findViewById(R.id.txtNick);
        this.txtPassword = (TextView) findViewById(R.id.txtPassword);
        this.txtPasswordRepeat = (TextView) findViewById(R.id.txtPasswordRepeat);
        this.bar = findViewById(R.id.sign_up_bar);

        findViewById(R.id.btnSignUp).setOnClickListener(view -> {
            // Invalid input stops here with a toast; only e-mail, nick and the first password are
            // sent, since the repeat field exists only for the local match check.
            if (!verifyFields()) return;
            presenter.signUpEmailUser(this.txtEmail.getText().toString(), this.txtNick.getText().toString(), this.txtPassword.getText().toString());
        });

        findViewById(R.id.btnFacebook).setOnClickListener(view -> this.facebookBehavior.onClick());
        findViewById(R.id.btnGooglePlus).setOnClickListener(view -> this.googleBehavior.onClick());
        findViewById(R.id.sign_in_link).setOnClickListener(v -> {
            startActivity(new Intent(this, SignInActivity.class));
            finish();
        });

        // The progress overlay swallows all touches while shown
        this.bar.setOnTouchListener((v, event) -> true);
        this.facebookBehavior.onCreate();
        this.googleBehavior.onCreate();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attach in onCreate and runs before the base class tears down the activity.
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        showMessage(error);
    }

    /**
     * Network and unknown errors only hide the overlay to give the form back; unlike onSignUpFail
     * and onError, no message is shown.
     */
    @Override
    public void onNetworkIOError(int code) {
        this.bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkServerError(int code, String description) {
        this.bar.setVisibility(View.GONE);
    }

    @Override
    public void onSignUpFail() {
        this.bar.setVisibility(View.GONE);
        Toast.makeText(this, "fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignUpRequested() {
        this.bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignUpSuccess(String token) {
        this.bar.setVisibility(View.GONE);
        // The token leaves this screen only through this event, posted before finish so
        // subscribers get it while the activity is still closing.
        EventBus.getDefault().post(new AuthEvent(token));
        finish();
    }

    @Override
    public void onSuccess(SocialPerson person, int socialType, String socialToken) {
        // Social sign-up skips verifyFields; the behavior supplies the profile, network type code
        // and token, which go straight to the presenter.
        presenter.signUpSocialNetworkUser(socialToken, socialType, person);
    }

    @Override
    public void onUnknownError(int code) {
        this.bar.setVisibility(View.GONE);
    }

    /**
     * Checks run in order empty fields, e-mail format, password match, and the first failure shows
     * its toast and returns false; a blank nick with mismatched passwords reports only the
     * empty-field error.
     */
    private boolean verifyFields(){
        String email = this.txtEmail.getText().toString();
        String nick = this.txtNick.getText().toString();
        String password = this.txtPassword.getText().toString();
        String passwordRepeat = this.txtPasswordRepeat.getText().toString();
        if (email.isEmpty() || nick.isEmpty() || password.isEmpty() || passwordRepeat.isEmpty()){
            showToast(getString(R.string.fill_all_start_fields_error));
            return false;
        }

        if (!Utils.isEmailValid(email)){
            showToast(getString(R.string.email_not_valid_error));
            return false;
        }

        // Exact string comparison with no trimming, so "abc" and "abc " count as different
        // passwords.
        if (!password.equals(passwordRepeat)){
            showToast(getString(R.string.passwords_not_match_error));
            return false;
        }

        return true;
    }

    @Override
    public void showMessage(String message) {
        // Every message is shown as a long toast with an "error - " prefix.
        Toast.makeText(this, "error - " + message, Toast.LENGTH_LONG).show();
    }
}
