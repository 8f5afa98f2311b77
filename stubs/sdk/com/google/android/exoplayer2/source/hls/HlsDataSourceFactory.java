// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.hls.HlsDataSourceFactory.
package com.google.android.exoplayer2.source.hls;

public interface HlsDataSourceFactory {
}
