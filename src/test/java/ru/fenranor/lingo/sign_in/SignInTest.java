package ru.fenranor.lingo.sign_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.game_profile.LobbyTest;
import ru.fenranor.lingo.sign_up.SignUpActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** Sign in, sign up and restore password against the REST stand-in, opened the way the lobby opens them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {

    private static JSONObject api(String query) throws Exception {
        // Sends a GET with the query appended as given, so callers must URL-encode the values; an
        // error status makes getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServers.baseUrl() + "/Lingo/API?" + query).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String enc(String s) throws Exception {
        // Encodes a value for a query string; for example, "@" becomes "%40".
        return URLEncoder.encode(s, "UTF-8");
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static boolean toast(String text) {
        // True once the latest toast equals text, polling for up to 15 seconds.
        return Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    private static ActivityController<SignInActivity> signInFromTheLobbysAuthDialog(GameProfileActivity lobby) {
        // While signed out, tapping the user profile card opens the AuthDialog, and its positive
        // button starts SignInActivity.
        lobby.findViewById(R.id.game_profile_user_profile).performClick();
        assertTrue(Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag("AuthDialog") != null, 10000));
        DialogFragment auth = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag("AuthDialog");
        ((AlertDialog) auth.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Waits.nextStartedActivity(5000);
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, next).setup();
    }

    @Test
    public void aWrongPasswordStaysWithTheErrorAndTheRightOneSignsInAndTheLobbyCardShowsTheUser() throws Exception {
        String email = "reader" + System.nanoTime() + "@mail.test";
        // Creates the account through the API first; a status of 1 means it was created.
        assertEquals(1, api("a=user_create&nick=Reader&pass=secret1&email=" + enc(email)).getJSONObject("response").getInt("status"));

        ActivityController<GameProfileActivity> lobby = LobbyTest.openLobby();
        ActivityController<SignInActivity> signIn = signInFromTheLobbysAuthDialog(lobby.get());
        // The lobby is paused while sign-in is in front and resumed only after sign-in is
        // destroyed, the order a device would run.
        lobby.pause();
        SignInActivity screen = signIn.get();

        type(screen, R.id.sign_in_email, email);
        type(screen, R.id.sign_in_password, "wrong");
        screen.findViewById(R.id.sign_in_btn).performClick();
        // The server's error comes back as a toast prefixed "error - ", and the screen stays open
        // for another try.
        assertTrue(toast("error - Wrong password"));
        assertFalse(screen.isFinishing());

        type(screen, R.id.sign_in_password, "secret1");
        screen.findViewById(R.id.sign_in_btn).performClick();
        // On failure, the message includes the latest toast.
        assertTrue("sign-in did not finish: " + ShadowToast.getTextOfLatestToast(), Waits.until(screen::isFinishing, 15000));
        signIn.pause().stop().destroy();

        lobby.resume();
        // Waits up to 20 seconds for the lobby card's name to show the signed-in user's nick.
        assertTrue(Waits.until(() -> "Reader".equals(LobbyTest.text(lobby.get(), R.id.user_profile_common_name)), 20000));
    }

    @Test
    public void signUpFromTheSignInScreenCreatesTheUserAndSignsIn() throws Exception {
        String email = "writer" + System.nanoTime() + "@mail.test";
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class).setup();
        // the link is readable on the white page
        assertNotEquals(Color.WHITE, ((TextView) signIn.get().findViewById(R.id.sign_in_sign_up_btn)).getCurrentTextColor());
        // The sign-up link starts SignUpActivity and finishes the sign-in screen.
        signIn.get().findViewById(R.id.sign_in_sign_up_btn).performClick();
        Intent next = Waits.nextStartedActivity(5000);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signIn.get().isFinishing());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
        type(signUp, R.id.txtEmail, email);
        type(signUp, R.id.txtNick, "Writer");
        type(signUp, R.id.txtPassword, "secret2");
        type(signUp, R.id.txtPasswordRepeat, "secret2");
        signUp.findViewById(R.id.btnSignUp).performClick();
        assertTrue("sign-up did not finish: " + ShadowToast.getTextOfLatestToast(), Waits.until(signUp::isFinishing, 15000));

        // An API login with the same credentials gives the id that the app must now hold as its
        // user.
        JSONObject login = api("a=user_login&pass=secret2&email=" + enc(email)).getJSONObject("response");
        assertEquals(1, login.getInt("status"));
        assertEquals(login.getInt("user_id"), LingoApp.getInstance().getSettings().getUserId());

        // the same e-mail a second time: the server's refusal is shown and the screen stays
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Reuses the registered address, so the server refuses it.
        type(again, R.id.txtEmail, email);
        type(again, R.id.txtNick, "Writer");
        type(again, R.id.txtPassword, "secret2");
        type(again, R.id.txtPasswordRepeat, "secret2");
        again.findViewById(R.id.btnSignUp).performClick();
        assertTrue(toast("error - This e-mail is already registered"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void restorePasswordShowsTheServersAnswerForAKnownAndAnUnknownEmail() throws Exception {
        String email = "forgetful" + System.nanoTime() + "@mail.test";
        // The reply is not checked; only an existing account with this address is needed.
        api("a=user_create&nick=Forgetful&pass=secret3&email=" + enc(email));
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();

        type(screen, R.id.sign_in_email, email);
        screen.findViewById(R.id.sign_in_forgot_password_btn).performClick();
        // For a known address, the toast names it.
        assertTrue(toast("A link to set a new password was sent to " + email));

        // A fresh unique address that matches no account.
        type(screen, R.id.sign_in_email, "nobody" + System.nanoTime() + "@mail.test");
        screen.findViewById(R.id.sign_in_forgot_password_btn).performClick();
        assertTrue("got " + ShadowToast.getTextOfLatestToast(), toast("error - No user with this e-mail"));
        assertFalse(screen.isFinishing());
    }
}
