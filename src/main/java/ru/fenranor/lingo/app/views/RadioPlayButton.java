/*
 * Play button with a loading spinner layered in the same spot. showProgressBar and hideProgressBar
 * swap which of the two is visible, and setButtonPlays picks the playing or idle icon.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ru.fenranor.lingo.R;

public class RadioPlayButton extends ConstraintLayout {

    private ProgressBar progressBar;
    private ImageView playButton;

    public RadioPlayButton(Context context) {
        this(context, null);
    }

    public RadioPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        ConstraintLayout.inflate(getContext(), R.layout.view_radio_playbutton, this);
        playButton = (ImageView) findViewById(R.id.ivPlayButton);
        progressBar = (ProgressBar) findViewById(R.id.radioProgressBar);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);
    }

    /**
     * Only the icon changes, not visibility, so the icon can be switched while the spinner is
     * showing.
     */
    public void setButtonPlays(boolean isPlays) {
        if (isPlays) {
            playButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.radio_play_button_plays));
        } else {
            playButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.radio_play_button));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's size in the layout, so views constrained to it
     * do not shift while loading.
     */
    public void showProgressBar() {
        progressBar.setVisibility(VISIBLE);
        playButton.setVisibility(INVISIBLE);
    }
}
