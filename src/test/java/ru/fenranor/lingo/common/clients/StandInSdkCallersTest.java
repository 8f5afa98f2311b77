package ru.fenranor.lingo.common.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.fenranor.lingo.common.clients.in_app.BillingProcessorClient;
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO;
import ru.fenranor.lingo.game_profile.model.SocialPerson;
import ru.fenranor.lingo.sign_in.behaviors.FacebookSignInBehavior;
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener;
import ru.fenranor.lingo.sign_in.behaviors.GoogleSignInBehavior;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

/** The app's billing client and sign-in behaviors over the SDK stand-ins (stubs/sdk). */
@RunWith(RobolectricTestRunner.class)
public class StandInSdkCallersTest {
    /**
     * The subscription product id bought in the billing tests; the delivered purchase must carry
     * it back as its product id.
     */
    private static final String MONTH = "lingo.subscription2.1month";

    private FragmentActivity host;
    /**
     * Filled by the listener, so its size counts the successful sign-ins in the current test.
     */
    private final List<SocialPerson> persons = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    /**
     * Shared by both sign-in behaviors: a success appends the person and an error appends the
     * message, so each attempt shows up in exactly one list.
     */
    private final GetSocialPersonListener listener = new GetSocialPersonListener() {
        @Override
        public void onSuccess(SocialPerson person, int socialNetworkId, String socialNetworkName) {
            persons.add(person);
        }

        @Override
        public void onError(String message) {
            errors.add(message);
        }
    };

    @Before
    public void openHost() {
        // setup() takes the host through its lifecycle to resumed, so the behaviors can start
        // activities for a result and its shadow records them.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void clean() {
        BillingClient.StandIn.reset();
        System.clearProperty(SignInHubActivity.PROPERTY);
        System.clearProperty(FacebookActivity.PROPERTY);
    }

    @Test
    public void billingHasNoPurchaseUntilATestRecordsOneThenPassesItOn() {
        BillingProcessorClient client = new BillingProcessorClient(host);
        // Before anything is recorded, isPurchased for subscriptions completes without emitting,
        // so toList gives an empty list.
        assertTrue(client.isPurchased(BillingClient.ProductType.SUBS).toList().toBlocking().single().isEmpty());

        List<PremiumPurchaseDTO> got = new ArrayList<>();
        // Subscribes before purchasing, so the emission caused by recordPurchase below is caught.
        client.getPurchaseSubject().subscribe(got::add);
        client.purchase(client.getSkuDetails(MONTH).toBlocking().single(), host).toBlocking().single();
        Purchase recorded = BillingClient.StandIn.recordPurchase(MONTH);

        assertEquals(1, got.size());
        assertEquals(MONTH, got.get(0).getProductId());
        assertEquals(recorded.getPurchaseToken(), got.get(0).getPurchaseToken());
        assertEquals(1, client.isPurchased(BillingClient.ProductType.SUBS).toList().toBlocking().single().size());
    }

    @Test
    public void aCancelledPurchaseLeavesThePurchaseStreamOpenForTheNextTry() {
        BillingProcessorClient client = new BillingProcessorClient(host);
        List<Throwable> failures = new ArrayList<>();
        List<Object> got = new ArrayList<>();
        // The error handler is there to catch a cancel that fails the subject, which would end it
        // for every later purchase.
        client.getPurchaseSubject().subscribe(got::add, failures::add);
        client.purchase(client.getSkuDetails("lingo.subscription2.3months").toBlocking().single(), host)
                .toBlocking().single();

        // cancelPurchaseFlow returns false when no flow is open, so this also checks that
        // purchase() really launched one.
        assertTrue("the client opened no purchase flow", BillingClient.StandIn.cancelPurchaseFlow());
        assertTrue(failures.isEmpty());
        assertTrue(got.isEmpty());

        // The same subscription gets this second purchase, which shows the cancel neither
        // completed nor failed the subject.
        client.purchase(client.getSkuDetails(MONTH).toBlocking().single(), host).toBlocking().single();
        BillingClient.StandIn.recordPurchase(MONTH);
        assertEquals(1, got.size());
    }

    @Test
    public void googleSignInDeliversTheNamedPersonAndAnErrorOnCancel() {
        SignInBehavior behavior = new GoogleSignInBehavior(host, listener);
        behavior.onCreate();
        System.setProperty(SignInHubActivity.PROPERTY, "g42|Ann Lee|ann@example.org");
        signIn(behavior, SignInHubActivity.class);
        assertPerson("g42", "Ann Lee", "ann@example.org");

        System.clearProperty(SignInHubActivity.PROPERTY);
        // With the property cleared, the screen cancels; no second person arrives and the single
        // error starts with the code prefix expected here.
        signIn(behavior, SignInHubActivity.class);
        assertEquals(1, persons.size());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).startsWith("12501, "));
    }

    @Test
    public void facebookSignInDeliversTheNamedPersonAndAnErrorOnCancel() {
        SignInBehavior behavior = new FacebookSignInBehavior(host, listener);
        behavior.onCreate();
        System.setProperty(FacebookActivity.PROPERTY, "f7|Bob Roe|bob@example.org");
        signIn(behavior, FacebookActivity.class);
        assertPerson("f7", "Bob Roe", "bob@example.org");
        assertEquals("https://www.facebook.com/f7", persons.get(0).getProfileURL());

        System.clearProperty(FacebookActivity.PROPERTY);
        signIn(behavior, FacebookActivity.class);
        assertEquals(1, persons.size());
        // A Facebook cancel reports only the plain word cancelled, unlike Google's coded message.
        assertEquals(List.of("cancelled"), errors);
    }

    /** Clicks sign-in, runs the screen the behavior starts and hands its result back as the host activity would. */
    private void signIn(SignInBehavior behavior, Class<? extends Activity> screenClass) {
        behavior.onClick();
        // Runs the work onClick posted to the main looper, so the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the request off the shadow's queue, so a later sign-in reads its own request and
        // not this one.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(screenClass.getName(), started.intent.getComponent().getClassName());
        // Building the screen with the started intent runs its lifecycle, during which it sets its
        // result code and data.
        Activity screen = Robolectric.buildActivity(screenClass, started.intent).setup().get();
        behavior.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets main-looper work posted by onActivityResult run, so the listener has been called
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPerson(String id, String name, String email) {
        // Checks errors first, so a failed sign-in shows its message rather than just a zero
        // person count.
        assertEquals(List.of(), errors);
        assertEquals(1, persons.size());
        assertEquals(id, persons.get(0).getId());
        assertEquals(name, persons.get(0).getName());
        assertEquals(email, persons.get(0).getEmail());
    }
}
