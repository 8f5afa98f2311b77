/*
 * Plays an HLS video full screen from the URL passed in the launching intent's VIDEO_SOURCE extra.
 * initializePlayer builds the player, attaches it to the view and prepares the stream, and
 * releasePlayer frees it after saving whether it was playing and where. The lifecycle callbacks
 * pair these two by API level: on 24 and above in onStart and onStop, and on 23 and below in
 * onResume and onPause. The saved flag and position carry playback from one release to the next
 * initialize.
 */
package ru.fenranor.lingo.video_content;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.helpers.UIHelper;

public class ExoPlayerActivity extends Activity {

    /**
     * Extra key under which callers put the stream URL string; initializePlayer reads it back from
     * the current intent.
     */
    public final static String VIDEO_SOURCE = "VIDEO_SOURCE";

    /**
     * Immersive sticky full screen: the status and navigation bars stay hidden, and after a swipe
     * shows them they hide again; the layout runs under the bars.
     */
    private final static int fullscreenKitkat = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private final static int fullScreenNonKitkat = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    private SimpleExoPlayer player;
    private PlayerView simpleExoPlayerView;
    /**
     * Whether playback starts as soon as the player is ready. It is true on create and on a new
     * intent, and otherwise holds the state saved by releasePlayer.
     */
    private boolean shouldAutoPlay;
    private long playbackPosition;

    /**
     * The player == null guard makes repeated calls harmless, so the lifecycle callbacks can call
     * it without building a second player.
     */
    private void initializePlayer() {
        String url = getIntent().getStringExtra(VIDEO_SOURCE);
        if (player == null) {
            // 1. Create a default TrackSelector
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);

            // 2. Create the player
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            // 3. Attach player to view
            simpleExoPlayerView.setPlayer(player);
            simpleExoPlayerView.setBackgroundColor(Color.BLACK);
            // 4. Create data source factory
            DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
            DataSource.Factory factory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "LingoApp"), bandwidthMeterA);
            HlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(factory);
            MediaSource mediaSource = new HlsMediaSource.Factory(hlsDataSourceFactory)
                    .setMinLoadableRetryCount(3)
                    .createMediaSource(Uri.parse(url));
            // 5. Set player params and play back
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MOVIE).build());
            player.setPlayWhenReady(shouldAutoPlay);
            // Seeking before prepare, and passing false as resetPosition to prepare, makes the
            // stream start at the saved position: for example 0 on first launch, or 42000 ms after
            // a pause at 42 s.
            player.seekTo(playbackPosition);
            player.prepare(mediaSource, false, false);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Saves play/pause state and position so that the next initializePlayer resumes the same way.
            shouldAutoPlay = player.getPlayWhenReady();
            // Clamps to zero so seekTo never receives a negative position.
            playbackPosition = Math.max(0, player.getCurrentPosition());
            player.release();
            player = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_content);
        getWindow().getDecorView().setSystemUiVisibility(fullscreenKitkat);
        simpleExoPlayerView = findViewById(R.id.player_view);
        UIHelper.setToolBarColor(this, R.color.black);
        simpleExoPlayerView.requestFocus();
        shouldAutoPlay = true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Releasing first, then resetting the flag and the position to 0 and replacing the intent,
        // makes the next initializePlayer read the new URL and start it from the beginning.
        // onResume then rebuilds the player because player is null.
        releasePlayer();
        shouldAutoPlay = true;
        playbackPosition = 0;
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

}
