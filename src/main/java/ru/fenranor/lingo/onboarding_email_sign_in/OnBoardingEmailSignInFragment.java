/*
 * Runs the email-and-password sign-in screen and passes its work to an injected presenter. inject
 * builds a Dagger component around the app component to fill the presenter field. onViewCreated
 * attaches the presenter, finds the views and wires the buttons, and onDestroyView detaches it.
 * Sign-in input is checked on the screen before it reaches the presenter. The presenter's
 * callbacks mostly hide the progress overlay, and a successful sign-in is handed on to the host
 * Listener.
 */
package ru.fenranor.lingo.onboarding_email_sign_in;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.onboarding_email_sign_in.injection.DaggerOnBoardingEmailSignInComponent;

public class OnBoardingEmailSignInFragment extends BaseFragment<OnBoardingEmailSignInFragment.Listener> implements OnBoardingEmailSignInPresenter.View {

    private static final String TAG = OnBoardingEmailSignInFragment.class.getSimpleName();

    @Inject
    OnBoardingEmailSignInPresenter presenter;

    /**
     * The three view fields are assigned only in onViewCreated, so they are null before that runs.
     */
    public EditText signInEmail;
    public EditText signInPassword;
    /**
     * Progress overlay: onSignInRequested shows it, and every result or error callback except
     * showMessage hides it.
     */
    public View bar;

    public OnBoardingEmailSignInFragment() {
    }

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static OnBoardingEmailSignInFragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingEmailSignInFragment fragment = new OnBoardingEmailSignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_on_boarding_email_sign_in;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Until this runs, presenter is null, and onViewCreated and onDestroyView both dereference
        // it.
        DaggerOnBoardingEmailSignInComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public void onDestroyView() {
        // Detaching before super releases the views, which pairs this with the attach in
        // onViewCreated.
        presenter.detach(this);
        super.onDestroyView();
    }


    @Override
    public void onRestorePasswordFail() {
        // Both restore-password outcomes only hide the overlay and show nothing else here.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onRestorePasswordSuccess() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onSignInFail() {
        bar.setVisibility(View.GONE);
        Toast.makeText(getContext(), "fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignInRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignInSuccess() {
        bar.setVisibility(View.GONE);
        // The listener is null-checked here, but the toolbar and sign-up click handlers call
        // getListener() without a check.
        if (getListener() != null) {
            getListener().onAuthDone();
        }
    }

    /**
     * Checks emptiness before format. For example, an empty email with password "x" shows the
     * fill-all error and never calls Utils.isEmailValid. The email "a@" with any non-empty
     * password reaches the format check and fails there. It returns true only when both fields are
     * non-empty and the email passes.
     */
    private boolean verifyFields() {
        String email = signInEmail.getText().toString();
        String password = signInPassword.getText().toString();

        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.fill_all_start_fields_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.isEmailValid(email)) {
            Toast.makeText(getContext(), getString(R.string.email_not_valid_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onNetworkIOError(int resourceId) {
        // The resource id and server message in these error callbacks are ignored; each one only
        // hides the overlay.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkServerError(int resourceId, String errorMessage) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onUnknownError(int resourceId) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Prefixes the message, so "x" is shown as "error - x".
        Toast.makeText(getContext(), "error - " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);

        Toolbar toolbar = view.findViewById(R.id.on_boarding_email_sign_in_toolbar);
        toolbar.setNavigationOnClickListener(v -> getListener().popBackStack());

        signInEmail = view.findViewById(R.id.on_boarding_email_sign_in_email);

        signInPassword = view.findViewById(R.id.on_boarding_email_sign_in_password);

        View signInBtn = view.findViewById(R.id.on_boarding_email_sign_in_btn);
        signInBtn.setOnClickListener(v -> {
            // Invalid input stops here, so the presenter never receives empty fields or a
            // malformed email on sign-in.
            if (!verifyFields()) return;

            presenter.signInEmailUser(
                    signInEmail.getText().toString(),
                    signInPassword.getText().toString()
            );
        });

        View forgotPasswordBtn = view.findViewById(R.id.on_boarding_email_sign_in_forgot_password_btn);
        // Restore password sends the email text as it is, without the checks in verifyFields.
        forgotPasswordBtn.setOnClickListener(v -> presenter.restorePassword(
                signInEmail.getText().toString()
        ));

        View startNowBtn = view.findViewById(R.id.on_boarding_email_sign_in_sign_up_btn);
        startNowBtn.setOnClickListener(v -> getListener().showSignUp());

        bar = view.findViewById(R.id.on_boarding_email_sign_in_bar);

        // Swallow touches so the views below the progress overlay can't be used
        bar.setOnTouchListener((view1, motionEvent) -> true);
    }

    /**
     * Callbacks the hosting screen must implement for navigation and for finishing authentication.
     */
    public interface Listener extends BaseFragment.Listener {
        void showSignUp();
        void onAuthDone();

        void popBackStack();
    }
}
