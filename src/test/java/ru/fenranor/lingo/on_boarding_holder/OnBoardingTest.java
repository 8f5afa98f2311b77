package ru.fenranor.lingo.on_boarding_holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryFragment;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment;
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInFragment;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment;
import ru.fenranor.lingo.select_language.model.LanguageDTO;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** A new user's first run: intro, sign-in/up or skip, then language and level, then the lobby. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnBoardingTest {

    @BeforeClass
    public static void servers() {
        StandInServers.baseUrl();
    }

    @After
    public void noGoogleUser() {
        // Removes the system property that googleSignInSignsIn sets, so it does not carry into
        // later tests.
        System.clearProperty(SignInHubActivity.PROPERTY);
    }

    /** The app's start on a first run, as the launcher opens it: the splash routes to the onboarding. */
    private static OnBoardingActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the package manager, so the splash gets the same
        // intent the launcher would send.
        Robolectric.buildActivity(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Gives the splash up to 30 seconds to start its next screen; on a first run that screen
        // must be OnBoardingActivity.
        Intent next = Waits.nextStartedActivity(30000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is passed on, so the onboarding gets any extras the splash put in it.
        return Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
    }

    private static Fragment top(OnBoardingActivity a) {
        // Returns the fragment now in the on_boarding_content container, or null if it is empty.
        return a.getSupportFragmentManager().findFragmentById(R.id.on_boarding_content);
    }

    private static void awaitTop(OnBoardingActivity a, Class<? extends Fragment> screen) {
        // Polls for up to 20 seconds; if it fails, the message names the fragment that is actually
        // on top.
        assertTrue("not shown: " + screen.getSimpleName() + ", top is " + top(a),
                Waits.until(() -> screen.isInstance(top(a)), 20000));
    }

    private static void click(OnBoardingActivity a, int id) {
        // performClick returns true only when the view has a click listener, so a view with no
        // click handling fails here.
        assertTrue(a.findViewById(id).performClick());
        // The condition is never true, so this only waits a fixed 300 ms after the click.
        Waits.until(() -> false, 300);
    }

    private static void type(OnBoardingActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the list row at position once the list shows it. */
    private static void clickRow(OnBoardingActivity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // A row's view holder exists only once the list has laid it out, so the click waits up to
        // 20 seconds for it.
        assertTrue(Waits.until(() -> rv.findViewHolderForAdapterPosition(position) != null, 20000));
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Waits.until(() -> false, 300);
    }

    private static Settings settings() {
        return LingoApp.getInstance().getSettings();
    }

    @Test
    public void introSkipLanguageAndLevelOpenTheLobbyWithTheChosenDictionary() {
        OnBoardingActivity a = start();
        click(a, R.id.on_boarding_pager_start_btn);
        // Skipping social sign-in leaves the user as a guest and leads to the dictionary choice.
        click(a, R.id.on_boarding_social_auth_skip_btn);
        awaitTop(a, OnBoardingDictionaryFragment.class);

        RecyclerView languages = a.findViewById(R.id.on_boarding_dictionary_rv);
        // At least two languages are needed so that a row other than the current dictionary can be
        // picked.
        assertTrue(Waits.until(() -> languages.getAdapter().getItemCount() > 1, 20000));
        // getItems is called by reflection to reach the adapter's list of languages.
        List<LanguageDTO> items = ReflectionHelpers.callInstanceMethod(languages.getAdapter(), "getItems");
        int row = 0;
        // Skips rows that are already checked or equal to the current dictionary, so the pick is a
        // real change; for example, if row 0 is checked, row 1 is tried next.
        while (items.get(row).getChecked() || items.get(row).getLangId() == settings().getDictionaryId()) {
            row++;
        }
        int chosen = items.get(row).getLangId();
        clickRow(a, R.id.on_boarding_dictionary_rv, row);
        // Polls the same item list until the chosen language shows as checked.
        assertTrue(Waits.until(() -> items.stream().anyMatch(d -> d.getChecked() && d.getLangId() == chosen), 10000));
        click(a, R.id.on_boarding_dictionary_start_btn);
        awaitTop(a, OnBoardingLevelFragment.class);

        // Picks the first level, then starts.
        clickRow(a, R.id.on_boarding_level_rv, 0);
        click(a, R.id.on_boarding_level_start_btn);
        // Starting from the level screen must open GameProfileActivity and finish the onboarding.
        Intent next = Waits.nextStartedActivity(20000);
        assertNotNull("the level screen opened no lobby", next);
        assertEquals(GameProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The chosen language is now the dictionary, and the onboarding-passed flag is set in
        // preferences.
        assertEquals(chosen, settings().getDictionaryId());
        assertTrue(SharedPreferencesSettings.preferences(a).getBoolean("ONBOARDING_PASSED_KEY", false));
    }

    @Test
    public void eMailSignUpAndThenSignInSucceedAgainstTheServer() {
        // nanoTime makes the address unique, so the server does not refuse the sign-up as already
        // registered.
        String email = "new" + System.nanoTime() + "@example.com";
        OnBoardingActivity a = start();
        // The id held before sign-up belongs to the guest; sign-up must replace it with a positive
        // id from the server.
        int guest = settings().getUserId();
        click(a, R.id.on_boarding_pager_start_btn);
        click(a, R.id.on_boarding_social_auth_email_btn);
        awaitTop(a, OnBoardingEmailSignUpFragment.class);
        type(a, R.id.on_boarding_email_sign_up_email, email);
        type(a, R.id.on_boarding_email_sign_up_name, "Newcomer");
        type(a, R.id.on_boarding_email_sign_up_password, "secret1");
        type(a, R.id.on_boarding_email_sign_up_repeat_password, "secret1");
        click(a, R.id.on_boarding_email_sign_up_btn);
        awaitTop(a, OnBoardingDictionaryFragment.class);
        int signedUp = settings().getUserId();
        assertNotEquals(guest, signedUp);
        assertTrue(signedUp > 0);

        // A second onboarding, this time through "I have an account" and the e-mail sign-in form.
        settings().setUserId(guest);
        // With the guest id restored just before, the final check passes only if sign-in sets the
        // signed-up id again. This second activity is built directly, without the splash.
        OnBoardingActivity b = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(b, R.id.on_boarding_pager_have_account_btn);
        click(b, R.id.on_boarding_social_auth_email_btn);
        awaitTop(b, OnBoardingEmailSignInFragment.class);
        type(b, R.id.on_boarding_email_sign_in_email, email);
        type(b, R.id.on_boarding_email_sign_in_password, "secret1");
        click(b, R.id.on_boarding_email_sign_in_btn);
        awaitTop(b, OnBoardingDictionaryFragment.class);
        assertEquals(signedUp, settings().getUserId());
    }

    @Test
    public void googleSignInSignsIn() {
        // Sets the property that SignInHubActivity reads when it is built below: three
        // '|'-separated fields with a unique first one. noGoogleUser clears it after the test.
        System.setProperty(SignInHubActivity.PROPERTY, "g-" + System.nanoTime() + "|Gina|gina@example.com");
        OnBoardingActivity a = start();
        int guest = settings().getUserId();
        click(a, R.id.on_boarding_pager_start_btn);
        click(a, R.id.on_boarding_social_auth_google_plus_btn);

        // The one-cell array lets the lambda hand out the intent it finds.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The Google button must start an activity for result within 10 seconds.
        assertTrue(Waits.until(() -> (asked[0] = shadowOf(a).getNextStartedActivityForResult()) != null, 10000));
        // Builds the hub from the requested intent, then hands its result code and data back to
        // the onboarding, as the system would when the hub returns.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, asked[0].intent).setup().get();
        shadowOf(a).receiveResult(asked[0].intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());

        awaitTop(a, OnBoardingDictionaryFragment.class);
        assertNotEquals(guest, settings().getUserId());
        assertTrue(settings().getUserId() > 0);
    }

    @Test
    public void theSignUpFormStopsAtAnEmptyFieldAnInvalidEMailAndMismatchedPasswords() {
        OnBoardingActivity a = start();
        click(a, R.id.on_boarding_pager_start_btn);
        click(a, R.id.on_boarding_social_auth_email_btn);
        awaitTop(a, OnBoardingEmailSignUpFragment.class);
        // Each row holds e-mail, name, password and repeated password, then the expected toast: an
        // empty name, a malformed e-mail, and passwords that differ.
        String[][] cases = {
                {"a@example.com", "", "secret1", "secret1", a.getString(R.string.fill_all_start_fields_error)},
                {"not-an-email", "Al", "secret1", "secret1", a.getString(R.string.email_not_valid_error)},
                {"a@example.com", "Al", "secret1", "secret2", a.getString(R.string.passwords_not_match_error)},
        };
        for (String[] c : cases) {
            // Toasts are reset for each case, so shownToastCount can prove that exactly one was
            // shown.
            ShadowToast.reset();
            type(a, R.id.on_boarding_email_sign_up_email, c[0]);
            type(a, R.id.on_boarding_email_sign_up_name, c[1]);
            type(a, R.id.on_boarding_email_sign_up_password, c[2]);
            type(a, R.id.on_boarding_email_sign_up_repeat_password, c[3]);
            click(a, R.id.on_boarding_email_sign_up_btn);
            // A one-second pause gives any later toast or screen change time to appear before the
            // checks.
            Waits.until(() -> false, 1000);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertEquals(1, ShadowToast.shownToastCount());
            // The sign-up bar stays GONE and the form stays on top, so the error stopped the flow.
            assertEquals(View.GONE, a.findViewById(R.id.on_boarding_email_sign_up_bar).getVisibility());
            assertTrue(top(a) instanceof OnBoardingEmailSignUpFragment);
        }
    }
}
