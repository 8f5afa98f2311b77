// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.PlayerView: a plain FrameLayout that holds
// the player it shows (the stand-in player renders nothing).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Only stores it; ExoPlayer's view also renders its video.
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
