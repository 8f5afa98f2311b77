// Stand-in for ExoPlayer's com.google.android.exoplayer2.audio.AudioAttributes.
package com.google.android.exoplayer2.audio;

/**
 * Keeps only the content type, not the library's flags and usage.
 */
public final class AudioAttributes {
    public final int contentType;

    private AudioAttributes(int contentType) {
        this.contentType = contentType;
    }

    public static final class Builder {
        private int contentType;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType);
        }
    }
}
