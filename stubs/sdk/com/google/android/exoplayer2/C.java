// Stand-in for ExoPlayer's com.google.android.exoplayer2.C (constants).
package com.google.android.exoplayer2;

public final class C {
    public static final int CONTENT_TYPE_MOVIE = 3;

    private C() {
    }
}
