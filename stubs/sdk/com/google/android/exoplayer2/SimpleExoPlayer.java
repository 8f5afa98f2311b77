// Stand-in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer: it takes the stream (media
// source), the audio attributes and the play/pause wish, and plays nothing (no decoder here).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    private MediaSource mediaSource;
    private AudioAttributes audioAttributes;
    private boolean playWhenReady;
    private boolean released;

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

    public void prepare(MediaSource mediaSource) {
        if (released) {
            throw new IllegalStateException("player released");
        }
        this.mediaSource = mediaSource;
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
