/*
 * Runs the sign-in screen, which offers e-mail and password entry, Facebook and Google buttons,
 * password restore and a switch to sign-up. inject() builds a sign-in component around this
 * activity to fill the presenter and the two named behaviors. onCreate then attaches the
 * presenter, wires every button and starts both behaviors. Clicks go to a behavior or to the
 * presenter. Results come back through the GetSocialPersonListener and SignInPresenter.View
 * callbacks, which hide the progress bar and show toasts. A successful sign-in posts an AuthEvent
 * with the token on the default EventBus and closes the screen, and onDestroy detaches the
 * presenter.
 */
package ru.fenranor.lingo.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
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
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.sign_in.injection.DaggerSignInComponent;
import ru.fenranor.lingo.sign_in.injection.SignInModule;
import ru.fenranor.lingo.sign_up.SignUpActivity;

/**
 * Extended {@link BaseActivity} for signing in via e-mail, Facebook and Google,
 * and for restoring the password
 */
public class SignInActivity extends BaseActivity implements GetSocialPersonListener,
        SignInPresenter.View {
    private static final String TAG = "SignInActivity";

    /**
     * Receives every e-mail, social and restore request. It is attached in onCreate and detached
     * in onDestroy, so its callbacks can only reach a live view.
     */
    @Inject
    SignInPresenter presenter;
    @Inject
    @Named("facebook_sign_in")
    SignInBehavior facebookBehavior;
    @Inject
    @Named("google_sign_in")
    SignInBehavior googleBehavior;

    /**
     * These three view fields stay null until onCreate has run setContentView and findViewById.
     */
    public TextView signInEmail;
    public TextView signInPassword;
    /**
     * Progress overlay that is shown while a request is pending and hidden by every result
     * callback.
     */
    public android.view.View bar;

    /**
     * Answers false to the base class's event-bus query. The activity still posts to
     * EventBus.getDefault() directly on success.
     */
    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // The activity is passed as both SignInModule constructor arguments. The fields this fills
        // are dereferenced in onCreate and onActivityResult, so injection has to finish before
        // either of those runs.
        DaggerSignInComponent.builder()
                .appComponent(appComponent)
                .signInModule(new SignInModule(this, this))
                .build().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both behaviors get every result, whatever the request code is, because no choice between
        // them is made here.
        facebookBehavior.onActivityResult(requestCode, resultCode, data);
        googleBehavior.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // Attach comes before any listener is set, so a click cannot reach the presenter while it
        // has no view.
        presenter.attach(this);


        findViewById(R.id.toolbar_back_btn).setOnClickListener((android.view.View v) -> finish());

        signInEmail = (TextView) findViewById(R.id.sign_in_email);
        signInPassword = (TextView) findViewById(R.id.sign_in_password);

        bar = findViewById(R.id.sign_in_bar);

        findViewById(R.id.btnFacebook).setOnClickListener((android.view.View v) -> {
            facebookBehavior.onClick();
        });

        findViewById(R.id.btnGooglePlus).setOnClickListener((android.view.View v) -> {
            googleBehavior.onClick();
        });

        findViewById(R.id.sign_in_btn).setOnClickListener((android.view.View v) -> {
            // Local validation stops here, so an empty or malformed entry never reaches the
            // presenter.
            if (!verifyFields()) return;
            presenter.signInEmailUser(signInEmail.getText().toString(), signInPassword
                    .getText().toString());

        });

        // Unlike sign-in, this click skips verifyFields, so an empty or invalid e-mail goes
        // straight to the presenter.
        findViewById(R.id.sign_in_forgot_password_btn).setOnClickListener((android.view.View v) ->
                presenter.restorePassword(signInEmail.getText().toString()));

        findViewById(R.id.sign_in_sign_up_btn).setOnClickListener((android.view.View v) -> {
            startActivity(new Intent(SignInActivity.this, SignUpActivity
                    .class));
            // Finishing here means that pressing back from sign-up does not return to this screen.
            finish();
        });

        // Returning true consumes every touch on the overlay, so while it is visible the taps do
        // not reach the controls beneath it.
        bar.setOnTouchListener((android.view.View v, MotionEvent event) -> true);

        // The behaviors start only after the views and listeners are in place.
        facebookBehavior.onCreate();
        googleBehavior.onCreate();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops later presenter callbacks from touching this
        // activity's views.
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(SocialPerson person, int networkId, String token) {
        // A social login that succeeds on the network side still has to be confirmed by the
        // presenter with the token, network id and person.
        presenter.signInSocialNetworkUser(token, networkId, person);
    }

    @Override
    public void onNetworkIOError(int networkId) {
        // The three social error callbacks only hide the bar. They show no message, and they
        // ignore networkId and message.
        bar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onNetworkServerError(int networkId, String message) {
        bar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onUnknownError(int networkId) {
        bar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Every message is shown with an "error - " prefix, even when it is not an error.
        Toast.makeText(this, "error - " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignInRequested() {
        bar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onSignInSuccess(String token) {
        bar.setVisibility(android.view.View.GONE);
        // The event is posted before finish(), so subscribers get the token while this activity is
        // still alive.
        EventBus.getDefault().post(new AuthEvent(token));
        finish();
    }

    @Override
    public void onSignInFail() {
        bar.setVisibility(android.view.View.GONE);
        Toast.makeText(this, "fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestorePasswordSuccess(String response) {
        bar.setVisibility(android.view.View.GONE);
        // A null response hides the bar and shows no toast.
        if (response == null) return;
        Toast.makeText(this, response, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestorePasswordFail(String error) {
        bar.setVisibility(android.view.View.GONE);
        // A null error is also silent apart from hiding the bar.
        if (error == null) return;
        Toast.makeText(this, "error - " + error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(String message) {
        // onError reuses showMessage, so it gets the same "error - " prefix.
        showMessage(message);
    }

    /**
     * Checks for e-mail sign-in whether all fields are filled and whether
     * the e-mail is valid, otherwise shows an error message
     */
    private boolean verifyFields() {
        String email = signInEmail.getText().toString();
        String password = signInPassword.getText().toString();
        // Emptiness is checked before format. For example, e-mail "a@b" with an empty password
        // gets the fill-all-fields message, not the invalid-e-mail one.
        if (email.isEmpty() || password.isEmpty()) {
            showToast(getString(R.string.fill_all_start_fields_error));
            return false;
        }
        // The format check applies only once both fields are non-empty, and the password's content
        // is never checked.
        if (!Utils.isEmailValid(email)) {
            showToast(getString(R.string.email_not_valid_error));
            return false;
        }
        return true;
    }
}
