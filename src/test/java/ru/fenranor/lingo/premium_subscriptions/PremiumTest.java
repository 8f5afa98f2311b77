package ru.fenranor.lingo.premium_subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.android.billingclient.api.BillingClient;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.auth_dialog.AuthDialog;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** Premium: the subscriptions screen from a locked category, buying, acknowledgement; the rate-app prompt. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PremiumTest {

    @BeforeClass
    public static void servers() {
        StandInServers.baseUrl();
    }

    @Before
    public void emptyStoreAndWorkManager() {
        BillingClient.StandIn.reset();
        // what the manifest's androidx.startup provider does on a device (Robolectric installs no providers)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
    }

    /** The splash (onboarding passed) builds the content database and opens the lobby. */
    private static GameProfileActivity lobby() {
        // The flag sends the splash to the lobby; commit writes it before the splash starts.
        SharedPreferencesSettings.preferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ONBOARDING_PASSED_KEY", true).commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The lobby is built from the intent the splash started, so it keeps that intent's extras.
        Intent next = Waits.nextStartedActivity(30000);
        assertNotNull("the splash opened no screen", next);
        return Robolectric.buildActivity(GameProfileActivity.class, next).setup().get();
    }

    private static ListAdapter categories(GameProfileActivity lobby) {
        // The category grid sits inside the fragment in game_profile_lesson_categories_content.
        Fragment fragment = lobby.getSupportFragmentManager().findFragmentById(R.id.game_profile_lesson_categories_content);
        ListAdapter[] adapter = new ListAdapter[1];
        // Polls for up to 20 seconds until the grid has an adapter with at least one category; the
        // one-cell array carries the adapter out of the lambda.
        assertTrue("no lesson categories", Waits.until(() -> {
            adapter[0] = ((android.widget.GridView) fragment.requireView().findViewById(R.id.playlists7)).getAdapter();
            return adapter[0] != null && adapter[0].getCount() > 0;
        }, 20000));
        return adapter[0];
    }

    /** Taps the category tile whose access is "paid". */
    private static void tapPaidCategory(GameProfileActivity lobby) {
        ListAdapter adapter = categories(lobby);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are GroupInfo, and their content field holds the access kind compared here.
            if ("paid".equals(((GroupInfo) adapter.getItem(i)).content)) {
                // Builds the tile for position i through the adapter with a throwaway parent,
                // clicks it and stops at the first match.
                adapter.getView(i, null, new android.widget.FrameLayout(lobby)).performClick();
                return;
            }
        }
        // Reached only when no category is paid.
        throw new AssertionError("no paid category");
    }

    private static String standInStore() throws Exception {
        try (InputStream in = new URL(StandInServers.baseUrl() + "/stand-in/store").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void lockedCategoryOpensTheProductsAndABoughtSubscriptionIsAcknowledgedAndUnlocksIt() throws Exception {
        GameProfileActivity lobby = lobby();
        tapPaidCategory(lobby);
        // While the user is unpaid, tapping a paid category must open
        // PremiumSubscriptionsActivity.
        Intent premium = Waits.nextStartedActivity(10000);
        assertNotNull("the locked category opened nothing", premium);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), premium.getComponent().getClassName());

        ActivityController<PremiumSubscriptionsActivity> screen = Robolectric.buildActivity(PremiumSubscriptionsActivity.class, premium).setup();
        ViewGroup list = screen.get().findViewById(R.id.premium_subscriptions_list);
        // Waits for three product rows; the first must be titled "Premium, 1 month" and the second
        // priced "$4.99".
        assertTrue("the three products are not listed", Waits.until(() -> list.getChildCount() == 3, 10000));
        assertEquals("Premium, 1 month", ((TextView) list.getChildAt(0).findViewById(R.id.item_premium_subscription_title)).getText().toString());
        assertEquals("$4.99", ((TextView) list.getChildAt(1).findViewById(R.id.item_premium_subscription_price)).getText().toString());

        // signed out: the auth dialog instead of the store
        list.getChildAt(0).performClick();
        assertTrue("no auth dialog", Waits.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag(AuthDialog.TAG) != null, 10000));
        // cancelPurchaseFlow gives false here, so no store flow was opened while signed out.
        assertFalse(BillingClient.StandIn.cancelPurchaseFlow());

        // signed in: the store's flow opens; the buyer backs out, and the screen stays usable and the user unpaid
        int userId = signUp();
        // Stores the new user's id through the preferences client and blocks until the write is
        // done, so the screen sees a signed-in user.
        LingoApp.getInstance().getGraph().getPreferencesClient().put("PREF_USER_ID", userId).toBlocking().first();
        list.getChildAt(0).performClick();
        // Polling cancelPurchaseFlow waits for the flow to open and also cancels it, which stands
        // for the buyer backing out.
        assertTrue("no purchase flow", Waits.until(BillingClient.StandIn::cancelPurchaseFlow, 10000));
        // The pause lets the cancelled flow be handled before the checks that the user is still
        // unpaid and the screen still open.
        Waits.until(() -> false, 500);
        assertFalse(Controller.getInstance().isPurchased());
        assertFalse(screen.get().isFinishing());

        // bought: acknowledged, reported to the server, premium set, the category unlocked
        list.getChildAt(0).performClick();
        Waits.until(() -> false, 500);
        BillingClient.StandIn.recordPurchase("lingo.subscription2.1month");
        // Waits up to 20 seconds for the app to acknowledge the first recorded purchase, which
        // then finishes the screen and sets premium.
        assertTrue("the purchase was not acknowledged", Waits.until(() -> BillingClient.StandIn.purchases().get(0).isAcknowledged(), 20000));
        assertTrue(screen.get().isFinishing());
        assertTrue(Controller.getInstance().isPurchased());
        // An exception from the HTTP read counts as "not yet", so the poll keeps trying for up to
        // 10 seconds.
        assertTrue("the server holds no purchase", Waits.until(() -> {
            try {
                return standInStore().contains("lingo.subscription2.1month");
            } catch (Exception e) {
                return false;
            }
        }, 10000));

        // The same tile now leads to LessonPlaylistsActivity instead of the subscriptions screen.
        tapPaidCategory(lobby);
        Intent next = Waits.nextStartedActivity(10000);
        assertNotNull(next);
        assertEquals(LessonPlaylistsActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Creates a user directly through the login service, with no screen involved; errors are
     * ignored and show up as the 20-second wait failing.
     */
    private static int signUp() {
        String email = "buyer" + System.nanoTime() + "@example.org";
        ru.fenranor.lingo.app.api.models.Response[] r = new ru.fenranor.lingo.app.api.models.Response[1];
        LingoApp.getInstance().getGraph().getLoginService().createUser(email, "Buyer", "pw1", "1", "k", "en")
                .subscribe(res -> r[0] = res.response, e -> { });
        assertTrue("no sign-up", Waits.until(() -> r[0] != null, 20000));
        // Returns the server's user id for the new account.
        return r[0].user_id;
    }

    @Test
    public void rateDialogWithFiveStarsOpensTheStoreAndStopsAskingWithTwoOnlyThanks() {
        GameProfileActivity lobby = lobby();
        // Asked after each rating whether the rate prompt is still needed.
        RateAppPollNeededSourceImpl needed = new RateAppPollNeededSourceImpl();
        // This is the store page for this package; its resolve info is registered so that the link
        // has an app to open it.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + lobby.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "Store";
        shadowOf(lobby.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        // Clears the activities started so far, so getNextStartedActivity below sees only what the
        // rating starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Two stars first, then five, both on the same lobby.
        for (int stars : new int[] {2, 5}) {
            lobby.showRateAppDialog();
            Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag("RateAppDialog") != null, 5000);
            RateAppDialog dialog = (RateAppDialog) lobby.getSupportFragmentManager().findFragmentByTag("RateAppDialog");
            // The dialog's root view is reached through its send button, so the star views can be
            // found.
            View content = dialog.requireDialog().findViewById(R.id.buttonSend).getRootView();
            int[] ids = {R.id.imageViewStar1, R.id.imageViewStar2, R.id.imageViewStar3, R.id.imageViewStar4, R.id.imageViewStar5};
            // ids[stars - 1] is the star for the rating; for example, 2 clicks imageViewStar2.
            content.findViewById(ids[stars - 1]).performClick();
            content.findViewById(R.id.buttonSend).performClick();
            // Sending must close the dialog within 5 seconds.
            assertTrue("the dialog stayed", Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag("RateAppDialog") == null, 5000));
            // Blocking read of whether the prompt is still needed after this rating.
            boolean askAgain = needed.provide(LingoApp.getInstance().getGraph().getPreferencesClient()).isNeeded().toBlocking().first();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With two stars: a thanks toast, no store opened, and the prompt still needed. With
            // five: the store link is opened with the same data, and the app stops asking.
            if (stars == 2) {
                assertEquals(lobby.getString(R.string.share_thank_you), ShadowToast.getTextOfLatestToast());
                assertNull(started);
                assertTrue(askAgain);
            } else {
                assertNotNull("the store link was not opened", started);
                assertEquals(store.getData(), started.getData());
                assertFalse(askAgain);
            }
        }
    }
}
