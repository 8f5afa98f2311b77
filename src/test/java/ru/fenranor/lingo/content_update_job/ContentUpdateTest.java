package ru.fenranor.lingo.content_update_job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDownloadManager;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** The content update: the dialog queues the download and install workers, which bring in the server's newer content. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContentUpdateTest {

    @BeforeClass
    public static void servers() {
        StandInServers.baseUrl();
    }

    /**
     * Opens the lobby as a user would: WorkManager is initialized for the update workers,
     * onboarding is marked as passed, and the screen the splash starts is built as the lobby.
     */
    private static GameProfileActivity lobby() {
        // what the manifest's androidx.startup provider does on a device (Robolectric installs no providers)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        SharedPreferencesSettings.preferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ONBOARDING_PASSED_KEY", true).commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Waits up to 30 seconds, because the splash opens its next screen only after its own
        // startup work.
        Intent next = Waits.nextStartedActivity(30000);
        assertNotNull("the splash opened no screen", next);
        return Robolectric.buildActivity(GameProfileActivity.class, next).setup().get();
    }

    /** Offers the update from the lobby and accepts it. */
    private static void acceptUpdate(GameProfileActivity lobby) {
        lobby.findViewById(R.id.game_profile_update_content_btn).performClick();
        // A one-slot array, because the wait's lambda can only store its result into a captured
        // effectively-final reference.
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue("no update dialog", Waits.until(() -> (dialog[0] = (DialogFragment)
                lobby.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment")) != null, 5000));
        ((android.app.Dialog) dialog[0].requireDialog()).findViewById(android.R.id.button1).performClick();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServers.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads the whole body at the URI; the test uses it to fetch the update file that the download
     * request points to.
     */
    private static byte[] get(Uri uri) throws Exception {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The shipped content set plus playlist 4 in category 1. */
    private static Path newerContent() throws Exception {
        // A relative path, so the test must run with the module directory as its working
        // directory.
        Path assets = Paths.get("src/main/assets");
        JsonObject set = JsonParser.parseString(new String(Files.readAllBytes(assets.resolve("playlists2.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Playlist 4, marked free for android and placed in category 1, is the only addition, so
        // category 1 should list exactly one more playlist after the install.
        JsonObject playlist = new JsonObject();
        playlist.addProperty("_id", 4);
        playlist.addProperty("_cat", 1);
        playlist.addProperty("android", "free");
        set.getAsJsonArray("playlists").add(playlist);
        JsonArray names = set.getAsJsonArray("playlists_translations");
        // Adds one name, Colours, for each of languages 1 to 3.
        for (int lang = 1; lang <= 3; lang++) {
            JsonObject name = new JsonObject();
            name.addProperty("_playlist", 4);
            name.addProperty("_language", lang);
            name.addProperty("name", "Colours");
            names.add(name);
        }
        // Links slide 101 to the new playlist.
        JsonObject slide = new JsonObject();
        slide.addProperty("_playlist", 4);
        slide.addProperty("_slide", 101);
        set.getAsJsonArray("playlists_slides").add(slide);
        Path dir = Files.createTempDirectory("lingo-content");
        Files.write(dir.resolve("playlists2.json"), set.toString().getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** Taps category 1 in the lobby's lesson categories and counts the playlists its screen lists. */
    private static int playlistsOfFirstCategory(GameProfileActivity lobby) {
        // The lobby's categories fragment; its grid is filled asynchronously, so the code waits
        // for a non-empty adapter first.
        Fragment fragment = lobby.getSupportFragmentManager().findFragmentById(R.id.game_profile_lesson_categories_content);
        GridView grid = fragment.requireView().findViewById(R.id.playlists7);
        assertTrue(Waits.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 20000));
        ListAdapter categories = grid.getAdapter();
        // Clears earlier recorded starts, so the next started activity is the one caused by this
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Builds a fresh row view for the first category and clicks it; the click handling sits on
        // the view the adapter returns.
        categories.getView(0, null, new FrameLayout(lobby)).performClick();
        Intent intent = Waits.nextStartedActivity(10000);
        assertNotNull(intent);
        assertEquals(LessonPlaylistsActivity.class.getName(), intent.getComponent().getClassName());
        LessonPlaylistsActivity playlists = Robolectric.buildActivity(LessonPlaylistsActivity.class, intent).setup().get();
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        // This wait is not asserted, so if it times out the method returns whatever count the
        // adapter has.
        Waits.until(() -> rv.getAdapter().getItemCount() > 0, 10000);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void withNoNewerVersionTheErrorShowsAndANewerOneIsDownloadedAndInstalled() throws Exception {
        GameProfileActivity lobby = lobby();
        int before = playlistsOfFirstCategory(lobby);
        View container = lobby.findViewById(R.id.game_profile_update_content_container);
        View button = lobby.findViewById(R.id.game_profile_update_content_btn);
        View title = lobby.findViewById(R.id.game_profile_update_content_title);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);

        // the server has nothing newer: no download, the error shows, the content stays
        acceptUpdate(lobby);
        // The error state: the update container and its button stay visible while the title is
        // gone.
        assertTrue("no error shown", Waits.until(() -> container.getVisibility() == View.VISIBLE
                && button.getVisibility() == View.VISIBLE && title.getVisibility() == View.GONE, 30000));
        // No download was requested, because the server offered nothing newer.
        assertEquals(0, shadow.getRequestCount());
        assertEquals(before, playlistsOfFirstCategory(lobby));

        // the server has a newer set with one playlist more
        post("/stand-in/content", "dir=" + newerContent().toAbsolutePath() + "&version=" + (System.currentTimeMillis() * 10));
        acceptUpdate(lobby);
        assertTrue("the download worker enqueued no download", Waits.until(() -> shadow.getRequestCount() > 0, 20000));
        // The download id the worker stored in preferences; if none was stored, the -1 default
        // finds no request and the next assertion fails.
        long id = LingoApp.getInstance().getGraph().getPreferencesClient()
                .get(SharedPreferencesSettings.PREF_DOWNLOAD_ID, -1L).toBlocking().first();
        DownloadManager.Request request = shadow.getRequest(id);
        assertNotNull(request);
        // the platform's download: fetched from the stand-in, then served by the downloads provider
        byte[] zip = get(shadowOf(request).getUri());
        // Serves the downloaded bytes under the downloads provider's URI for this id.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                Uri.parse("content://downloads/all_downloads/" + id), new ByteArrayInputStream(zip));
        // Sizes and a successful status make the download look complete to anything that queries
        // it.
        shadowOf(request).setTotalSize(zip.length);
        shadowOf(request).setBytesSoFar(zip.length);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // The update counts as installed once the container is gone and the dictionary button is
        // shown again.
        assertTrue("the update was not installed", Waits.until(() -> container.getVisibility() == View.GONE
                && lobby.findViewById(R.id.game_profile_dictionary).getVisibility() == View.VISIBLE, 60000));
        assertEquals(before + 1, playlistsOfFirstCategory(lobby));
    }
}
