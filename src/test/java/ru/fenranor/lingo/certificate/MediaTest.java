/*
 * Drives the lobby's certificate, radio and video dialogs under Robolectric with a paused looper,
 * so each asynchronous load is awaited with Waits.until rather than assumed. Each test builds a
 * fresh GameProfileActivity after StandInServers.baseUrl() and opens its dialog through open by
 * action number. The grades helper writes Grades rows straight into the greenDAO session, and the
 * certificate dialog's count, average and button state are then read back from the screen. The
 * radio and video checks reach into the private player fields by reflection to see playback state.
 */
package ru.fenranor.lingo.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.radio_dialog.TurnOffRadioEvent;
import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;
import ru.fenranor.lingo.video_content.ExoPlayerActivity;
import ru.fenranor.lingo.video_dialog.VideoDialog;

/**
 * The lobby's certificate, radio and video actions against the REST stand-in: the certificate counts
 * and averages the database's tests and sends the request at 300, a radio station plays with
 * MediaPlayer and pauses on TurnOffRadioEvent, a video opens the full-screen player.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MediaTest {
    private GameProfileActivity lobby;

    @Before
    public void lobby() {
        // Called before the activity is built, so whatever it sets up is in place before the
        // lobby's first requests; the returned address is not needed here.
        StandInServers.baseUrl();
        // setup() runs the activity through create, start and resume, so its fragments and first
        // loads are already started when a test begins.
        lobby = Robolectric.buildActivity(GameProfileActivity.class).setup().get();
    }

    /**
     * Fires one lobby action, then polls for up to 10 s until a fragment with the given tag
     * appears, and returns that DialogFragment's Dialog. The tag doubles as the assertion message,
     * so a timeout names the missing dialog.
     */
    private Dialog open(int action, String tag) {
        // asked once, also while the lobby still loads its actions and lesson stats
        lobby.performAction(action);
        assertTrue(tag, Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(tag) != null, 10000));
        return ((DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Static, so it keeps counting across tests in the same run; starting from 0, the first row
     * gets playlist 1, and no two inserted rows ever share a playlist id.
     */
    private static long playlist;

    /**
     * Makes one Grades row per given grade, all for the same user and scenario; only the playlist
     * id (from the counter) and the grade differ between rows.
     */
    private static void grades(long user, int scenario, int... grades) {
        List<Grades> rows = new ArrayList<>();
        for (int grade : grades) {
            rows.add(new Grades(null, 2, 0, scenario, 0, ++playlist, user, 0, 0, grade));
        }
        // One transaction for the whole batch, which matters when 298 rows are added at once.
        DaoController.getInstance().getDaoSession().getGradesDao().insertInTx(rows);
    }

    /**
     * Returns the resource id Robolectric records for the drawable now on the grade image, to
     * compare against GradesEnum.getImage for the current dictionary.
     */
    private int shownGradeIcon(Dialog dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.certificate_info_average_grade_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void certificateCountsAndAveragesTheDatabasesTestsAndSendsTheRequestAt300() throws Exception {
        long user = Controller.getInstance().auth.getUserId();
        // The grade icons are picked per dictionary, so the expected image must be looked up with
        // the same id.
        int dict = LingoApp.getInstance().getSettings().getDictionaryId();
        String passed = lobby.getString(R.string.tests_passed);

        // no tests yet: 0 counted, grade F, no crash
        Dialog dialog = open(4, CertificateDialog.TAG);
        TextView progress = dialog.findViewById(R.id.certificate_info_progress_description);
        // The count is filled in after the dialog opens, so the text is polled; with no rows the
        // formatted value is 0.
        assertTrue(Waits.until(() -> String.format(passed, 0).equals(progress.getText().toString()), 10000));
        assertEquals(GradesEnum.F.getImage(dict), shownGradeIcon(dialog));
        assertEquals("android.resource://" + lobby.getPackageName() + "/" + R.raw.certificate,
                shadowOf((VideoView) dialog.findViewById(R.id.certificate_video)).getVideoURIString());
        dialog.findViewById(R.id.certificate_close_btn).performClick();
        // Waiting for the fragment to be gone matters: open only checks that a fragment with the
        // tag exists, so a lingering old dialog would be returned instead of a new one.
        assertTrue(Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(CertificateDialog.TAG) == null, 5000));

        // tests and brainstorms of this user count; lessons and other users' tests do not
        grades(user, Scenarios.TEST.i, 100, 95, 70);
        // The brainstorm row joins the average, giving four rows of this user, while the
        // scenario-0 rows and the other user's row must be ignored.
        grades(user, Scenarios.BRAINSTORM.i, 81);
        grades(user, 0, 100, 100);
        grades(user + 1, Scenarios.TEST.i, 100);
        dialog = open(4, CertificateDialog.TAG);
        TextView counted = dialog.findViewById(R.id.certificate_info_progress_description);
        assertTrue(Waits.until(() -> String.format(passed, 2).equals(counted.getText().toString()), 10000));
        assertEquals(GradesEnum.B_PLUS.getImage(dict), shownGradeIcon(dialog)); // (100+95+70+81)/4 = 86
        // At this count the request button stays disabled.
        assertFalse(dialog.findViewById(R.id.certificate_info_btn).isEnabled());
        dialog.findViewById(R.id.certificate_close_btn).performClick();
        assertTrue(Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(CertificateDialog.TAG) == null, 5000));

        // These 298 rows, together with the 2 counted before, bring the expected count to 300, the
        // point at which the test expects the request button to enable.
        int[] more = new int[298];
        java.util.Arrays.fill(more, 91);
        grades(user, Scenarios.BRAINSTORM.i, more);
        Dialog ready = open(4, CertificateDialog.TAG);
        assertTrue(Waits.until(() -> ready.findViewById(R.id.certificate_info_btn).isEnabled(), 10000));
        // Moves the dialog to the form whose name, email and phone fields are filled next.
        ready.findViewById(R.id.certificate_info_btn).performClick();
        ((EditText) ready.findViewById(R.id.certificate_ready_name)).setText("Ann Lee");
        ((EditText) ready.findViewById(R.id.certificate_ready_email)).setText("ann@example.com");
        ((EditText) ready.findViewById(R.id.certificate_ready_phone)).setText("123");
        ready.findViewById(R.id.certificate_ready_btn).performClick();
        // The dialog closing is taken as the request having been sent.
        assertTrue(Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(CertificateDialog.TAG) == null, 10000));

        // The server's store endpoint returns what it received as JSON, read here with a plain URL
        // connection.
        try (InputStream in = new URL(StandInServers.baseUrl() + "/stand-in/store").openStream()) {
            JsonArray sent = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("certificates");
            // Exactly one entry also shows that the two earlier openings sent nothing.
            assertEquals(1, sent.size());
            JsonObject request = sent.get(0).getAsJsonObject();
            assertEquals("Ann Lee", request.get("fullname").getAsString());
            assertEquals("ann@example.com", request.get("email").getAsString());
            assertEquals("123", request.get("phone").getAsString());
        }
    }

    @Test
    public void anActionChosenWhileTheLessonStatsReloadStillOpens() {
        // Starts a stats reload first, so the action below is asked for while that reload is still
        // running.
        lobby.refreshLessonCategoriesStats();
        open(5, RadioDialog.TAG);
    }

    @Test
    public void radioStationsFromTheServerPlayAndPauseOnTurnOffRadioEvent() {
        Dialog dialog = open(5, RadioDialog.TAG);
        RecyclerView rv = dialog.findViewById(R.id.radio_rv);
        // Both the adapter count and the bound child rows are awaited, since getChildAt(0) is used
        // below.
        assertTrue(Waits.until(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0, 15000));
        // the dialog takes the screen's width, not its close button's
        assertTrue(dialog.getWindow().getDecorView().getWidth() > lobby.getResources().getDisplayMetrics().widthPixels * 9 / 10);
        RadioAdapter adapter = (RadioAdapter) rv.getAdapter();
        String link = adapter.getItem(0).getLink();
        // Station links must come from the server's media/radio path, which the registration below
        // depends on.
        assertTrue(link, link.startsWith(StandInServers.baseUrl() + "/media/radio/"));
        // Registers this data source with Robolectric's MediaPlayer shadow, with a 3000 ms
        // duration and no preparation delay, so preparing and playing the link can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(3000, 0));

        rv.getChildAt(0).findViewById(R.id.play_button_container).performClick();
        RadioDialog radio = (RadioDialog) lobby.getSupportFragmentManager().findFragmentByTag(RadioDialog.TAG);
        // The dialog keeps its player in a private field named player, read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(radio, "player");
        // The row's state becomes 1 once playback starts, and that is awaited before checking
        // isPlaying.
        assertTrue(Waits.until(() -> adapter.getItem(0).getState() == 1, 10000));
        assertTrue(player.isPlaying());

        EventBus.getDefault().post(new TurnOffRadioEvent());
        // Checked straight after post with no wait, so the test relies on the subscriber pausing
        // the player and resetting the row's state to 0 during the post call itself.
        assertFalse(player.isPlaying());
        assertEquals(0, adapter.getItem(0).getState());
    }

    @Test
    public void aVideoFromTheListOpensTheFullScreenPlayer() {
        Dialog dialog = open(6, VideoDialog.TAG);
        RecyclerView rv = dialog.findViewById(R.id.dialog_video_rv);
        // Rows are filled from the server, hence the 15 s wait before the first row is read.
        assertTrue(Waits.until(() -> rv.getChildCount() > 0, 15000));
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.item_video_title)).getText().toString();
        assertTrue(title, title.startsWith("TV"));
        rv.getChildAt(0).findViewById(R.id.item_video_play).performClick();

        // The player is not launched directly: the started intent is captured and then built by
        // hand below.
        Intent video = Waits.nextStartedActivity(5000);
        assertNotNull(video);
        assertEquals(ExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        String url = video.getStringExtra(ExoPlayerActivity.VIDEO_SOURCE);
        assertTrue(url, url.startsWith(StandInServers.baseUrl() + "/media/tv/"));
        ActivityController<ExoPlayerActivity> controller = Robolectric.buildActivity(ExoPlayerActivity.class, video).setup();
        // The player activity accepted the intent's source rather than finishing at once.
        assertFalse(controller.get().isFinishing());

        // sent to the background mid-video and back: it goes on from where it was
        ReflectionHelpers.<SimpleExoPlayer>getField(controller.get(), "player").seekTo(42000);
        // A full background round trip; the position must still read 42000 ms afterwards.
        controller.pause().stop().start().resume();
        assertEquals(42000, ReflectionHelpers.<SimpleExoPlayer>getField(controller.get(), "player").getCurrentPosition());
    }
}
