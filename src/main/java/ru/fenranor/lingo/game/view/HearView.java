/*
 * Wraps an ear button and a progress spinner that swap places: progress shows the spinner and
 * close brings the button back. Both use INVISIBLE, so the frame keeps its size through the swap.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ru.fenranor.lingo.R;

public class HearView extends FrameLayout {

    private ImageView btnEar;
    private ProgressBar wait;


    public HearView(Context context) {
        this(context, null);
    }

    public HearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildUI();
    }

    private void buildUI(){
        inflate(getContext(), R.layout.view_hear, this);
        btnEar = (ImageView) findViewById(R.id.btnEar);
        wait = (ProgressBar) findViewById(R.id.wait);
    }

    public void close(){
        btnEar.setVisibility(VISIBLE);
        wait.setVisibility(INVISIBLE);
    }

    public void progress(){
        btnEar.setVisibility(INVISIBLE);
        wait.setVisibility(VISIBLE);
    }

    /**
     * Clicks are routed to the ear button only, so taps on the frame outside it fire nothing.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.btnEar.setOnClickListener(onClickListener);
    }

}
