/*
 * Checks the application-level graph under Robolectric. The running Application is LingoApp, and
 * its graph returns the same Settings, PreferencesClient and app objects on each call. Preference
 * values cross between Settings and PreferencesClient because both readers use the same keys.
 */
package ru.fenranor.lingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;

/** The application from the manifest builds the app graph, and its Settings and PreferencesClient share one store. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void applicationFromManifestBuildsItsGraph() {
        // Robolectric creates the Application named in the manifest, so this fails if the manifest
        // does not name LingoApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LingoApp);
        AppComponent graph = LingoApp.getInstance().getGraph();
        assertSame(graph.getSettings(), LingoApp.getInstance().getSettings());
        assertSame(graph.getPreferencesClient(), graph.getPreferencesClient());
        assertSame(LingoApp.getInstance(), graph.getApp());
    }

    @Test
    public void settingsAndPreferencesClientReadWhatTheOtherWrites() {
        AppComponent graph = LingoApp.getInstance().getGraph();
        Settings settings = graph.getSettings();
        PreferencesClient client = graph.getPreferencesClient();

        // toBlocking().first() waits for each write to finish, so the Settings getters below see
        // 42 and 3.
        client.put("PREF_USER_ID", 42).toBlocking().first();
        client.put("PREF_DICTIONARY_ID", 3).toBlocking().first();
        assertEquals(42, settings.getUserId());
        assertEquals(3, settings.getDictionaryId());

        settings.setRemindTime(7, 45);
        settings.setRemindDay(1);
        // The defaults 20 and 25 come back only if the keys are missing, so reading 7 and 45 shows
        // that setRemindTime wrote both keys.
        assertEquals(7, (int) client.get("PREF_REMIND_HOUR", 20).toBlocking().first());
        assertEquals(45, (int) client.get("PREF_REMIND_MINUTE", 25).toBlocking().first());
        assertTrue(settings.remindEvery(1));
        settings.removeRemindDay(1);
        // After removeRemindDay(1), the stored PREF_REMIND_EVERY value must match getRemindDays();
        // the default 10 counts only if the key is absent.
        assertEquals(settings.getRemindDays(), (int) client.get("PREF_REMIND_EVERY", 10).toBlocking().first());
        assertTrue(!settings.remindEvery(1));
    }
}
