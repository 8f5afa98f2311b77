// Stand-in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer: it takes the stream (media
// source), the audio attributes, the play/pause wish and the position to start from, and plays nothing
// (no decoder here), so the position stays where it was set.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    private MediaSource mediaSource;
    private AudioAttributes audioAttributes;
    private boolean playWhenReady;
    private boolean released;
    private long position;

    SimpleExoPlayer() {
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        // Never advances, unlike ExoPlayer, since nothing plays: it stays at the last seek or
        // reset.
        return position;
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            throw new IllegalStateException("player released");
        }
        this.mediaSource = mediaSource;
        if (resetPosition) {
            position = 0;
        }
    }

    /** The stream last prepared (null before prepare or after release). */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void release() {
        released = true;
        mediaSource = null;
    }
}
