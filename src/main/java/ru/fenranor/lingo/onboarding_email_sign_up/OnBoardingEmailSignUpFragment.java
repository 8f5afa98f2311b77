/*
 * Shows an email sign-up form, checks its four fields locally, and passes email, name and password
 * to the injected presenter, which reports progress and outcome back through the View callbacks
 * below. The presenter is injected by inject(), attached in onViewCreated and detached in
 * onDestroyView. onSignUpRequested shows the blocking bar, and every result or error callback
 * hides it again. On success the host is told through Listener.onAuthDone, and the toolbar's
 * navigation button asks the host to pop the back stack.
 */
package ru.fenranor.lingo.onboarding_email_sign_up;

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
import ru.fenranor.lingo.onboarding_email_sign_up.injection.DaggerOnBoardingEmailSignUpComponent;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OnBoardingEmailSignUpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OnBoardingEmailSignUpFragment extends BaseFragment<OnBoardingEmailSignUpFragment.Listener>
        implements OnBoardingEmailSignUpPresenter.View {
    private static final String TAG = "OnBoardingEmailSignUpFragment";
    /**
     * Package-private so the members injector in this package can assign it; onViewCreated needs
     * it set before it calls attach.
     */
    @Inject
    OnBoardingEmailSignUpPresenter presenter;
    public EditText emailEt;
    public EditText nameEt;
    public EditText passwordEt;
    public EditText passwordRepeatEt;
    /**
     * Progress overlay that is visible while a sign-up request is pending.
     */
    public View bar;

    /**
     * Callbacks the host supplies: popBackStack for toolbar navigation and onAuthDone after a
     * successful sign-up.
     */
    public interface Listener extends BaseFragment.Listener {
        void popBackStack();
        void onAuthDone();
    }

    /**
     * The arguments Bundle is empty, so the fragment needs no input to start.
     */
    public static OnBoardingEmailSignUpFragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingEmailSignUpFragment fragment = new OnBoardingEmailSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a feature component on top of the app-wide one and uses it to fill the presenter
        // field.
        DaggerOnBoardingEmailSignUpComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_on_boarding_email_sign_up;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the presenter's view until detach is called in onDestroyView.
        presenter.attach(this);

        Toolbar toolbar = view.findViewById(R.id.on_boarding_email_sign_up_toolbar);
        toolbar.setNavigationOnClickListener(v -> getListener().popBackStack());

        emailEt = view.findViewById(R.id.on_boarding_email_sign_up_email);
        nameEt = view.findViewById(R.id.on_boarding_email_sign_up_name);
        passwordEt = view.findViewById(R.id.on_boarding_email_sign_up_password);
        passwordRepeatEt = view.findViewById(R.id.on_boarding_email_sign_up_repeat_password);
        View btn = view.findViewById(R.id.on_boarding_email_sign_up_btn);
        // A request is sent only after verifyFields passes; the repeated password is used for that
        // check and is not sent.
        btn.setOnClickListener(v -> {
            if (verifyFields()) {
                presenter.signUpEmailUser(
                        emailEt.getText().toString(),
                        nameEt.getText().toString(),
                        passwordEt.getText().toString());
            }
        });

        bar = view.findViewById(R.id.on_boarding_email_sign_up_bar);
        // Returning true consumes every touch on the bar, so while it is visible, taps do not
        // reach the form beneath it.
        bar.setOnTouchListener((v, e) -> true);
    }

    @Override
    public void onDestroyView() {
        // Detaches before the parent tears down the view, so the presenter stops calling back into
        // this fragment first.
        presenter.detach(this);
        super.onDestroyView();
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast before returning
     * false. With an empty name and an invalid email, only the "fill all fields" message appears.
     * Passwords are compared exactly, with no trimming, so "abc " and "abc" do not match.
     */
    private boolean verifyFields() {
        final String email = emailEt.getText().toString();
        final String name = nameEt.getText().toString();
        final String password = passwordEt.getText().toString();
        final String passwordRepeat = passwordRepeatEt.getText().toString();

        if (email.isEmpty() || name.isEmpty() ||
                password.isEmpty() || passwordRepeat.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.fill_all_start_fields_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!Utils.isEmailValid(email)) {
            Toast.makeText(getContext(), getString(R.string.email_not_valid_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!password.equals(passwordRepeat)) {
            Toast.makeText(getContext(), getString(R.string.passwords_not_match_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onSignUpRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignUpFail() {
        bar.setVisibility(View.GONE);
        // Shows a fixed literal text rather than a string resource.
        Toast.makeText(getContext(), "fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignUpSuccess() {
        bar.setVisibility(View.GONE);
        // Checks the listener for null before notifying the host.
        if (getListener() != null) {
            getListener().onAuthDone();
        }
    }

    @Override
    public void showMessage(String message) {
        // Adds an "error - " prefix, so "timeout" is shown as "error - timeout".
        Toast.makeText(getContext(), "error - " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNetworkIOError(int errorResId) {
        // This handler and the two below only hide the bar; the error resource id and message they
        // receive are not displayed.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkServerError(int errorResId, String msg) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onUnknownError(int errorResId) {
        bar.setVisibility(View.GONE);
    }
}
