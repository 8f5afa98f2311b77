/*
 * Exercises sign-up, sign-in, password restore and the rating against a local test backend,
 * through the graph's LoginService and the REST singleton. The backend URL is set once, before any
 * service is built. Every call goes through await, which subscribes, waits while the main looper
 * is idled until the call ends, and hands back the first item. Unique e-mail addresses and
 * nicknames built from System.nanoTime keep runs from colliding with accounts already on the
 * server.
 */
package ru.fenranor.lingo.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.app.api.models.Best;
import ru.fenranor.lingo.app.api.models.RateStatus;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.app.api.server.Period;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.lesson_statistics_job.source.ProvidedRestUploadDataSource;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

import rx.Observable;
import rx.observers.TestSubscriber;

/** The app's REST services (the REST singleton and the graph's LoginService) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RestServicesTest {

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void pointServersAtStandIn() {
        StandInServers.baseUrl(); // before REST or the graph's Retrofit is built: they read the URL then
    }

    /** REST.setup() delivers on the main thread: idle its looper until the call ends. */
    private static <T> T await(Observable<T> call) {
        // The TestSubscriber records items and terminal events, and the wait ends on completion or
        // error. Any error then fails the test and the first item is returned, so a call that
        // completes with no item fails with an index error.
        TestSubscriber<T> s = new TestSubscriber<>();
        call.subscribe(s);
        assertTrue("no reply", Waits.until(() -> !s.getOnCompletedEvents().isEmpty() || !s.getOnErrorEvents().isEmpty(), 20000));
        s.assertNoErrors();
        return s.getOnNextEvents().get(0);
    }

    private static LoginService login() {
        return LingoApp.getInstance().getGraph().getLoginService();
    }

    private static Response signUp(String email, String nick, String pass) {
        return await(login().createUser(email, nick, pass, "1", "k", "en")).response;
    }

    @Test
    public void signsUpByEmailAndSignsInByEmailAndBySocialId() {
        String email = "ann" + System.nanoTime() + "@example.org";
        Response created = signUp(email, "Ann", "secret1");
        // A status of 1 marks success; the failing calls below return 0 with error set.
        assertEquals(1, created.status);
        assertTrue(created.user_id > 0);

        Response signedIn = await(login().loginUser(email, "secret1", "1", "k", "en")).response;
        assertEquals(1, signedIn.status);
        // Signing in returns the account created above.
        assertEquals(created.user_id, signedIn.user_id);
        assertEquals(email, signedIn.user.email);

        String socialId = String.valueOf(System.nanoTime());
        Response social = await(login().createSocialNetworkUser("facebook", socialId, "1", "k", "en")).response;
        assertEquals(1, social.status);
        Response socialIn = await(login().loginSocialNetworkUser("facebook", socialId, "1", "k", "en")).response;
        assertEquals(1, socialIn.status);
        assertEquals(social.user_id, socialIn.user_id);
        // The social sign-up is a separate account from the e-mail one.
        assertTrue(social.user_id != created.user_id);
    }

    @Test
    public void wrongPasswordAndResetOfUnknownEmailAreErrors() {
        String email = "bob" + System.nanoTime() + "@example.org";
        assertEquals(1, signUp(email, "Bob", "right").status);

        Response wrong = await(login().loginUser(email, "wrong", "1", "k", "en")).response;
        assertEquals(0, wrong.status);
        assertNotNull(wrong.error);

        Response unknown = await(login().restorePassword("nobody" + System.nanoTime() + "@example.org")).response;
        assertEquals(0, unknown.status);
        assertNotNull(unknown.error);
        // The same restore call succeeds for the registered address.
        assertEquals(1, await(login().restorePassword(email)).response.status);
    }

    @Test
    public void uploadedGradesShowInTheRating() {
        String nick = "Cat" + System.nanoTime();
        int userId = signUp(nick + "@example.org", nick, "pw").user_id;
        REST rest = REST.getInstance();
        // A new account starts with a rate of 0.
        assertEquals(0, (int) await(rest.rate.getRate(userId, Period.ALL, "h")).rate);

        // The current Unix time in seconds, passed into both Grades.
        int now = (int) (System.currentTimeMillis() / 1000);
        await(new ProvidedRestUploadDataSource().uploadGrades(userId, Arrays.asList(
                new Grades(null, 2, 0, 1, 0, 5, userId, now, 0, 80),
                new Grades(null, 2, 0, 3, 0, 5, userId, now, 0, 70))));

        RateStatus mine = await(rest.rate.getRate(userId, Period.ALL, "h"));
        // 150 is 80 + 70, the last values of the two uploaded Grades.
        assertEquals(150, (int) mine.rate);
        assertEquals(nick, mine.nick);
        boolean listed = false;
        // The user counts as listed only if one entry has the same nick, a sum of 150 and the
        // position that getRate returned.
        for (Best b : await(rest.rate.getBest(Period.TODAY)).best) {
            listed |= nick.equals(b.nick) && b.sum_rate == 150 && b.position == mine.position;
        }
        assertTrue("today's best lists the user", listed);
    }
}
