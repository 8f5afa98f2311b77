/*
 * Shows a clock icon and an mm:ss label that a self-reposting Runnable on a Handler redraws once
 * per second. startTimer makes the label count up from the moment of the call, while
 * startTimerInTest makes it count down to a given time in epoch milliseconds. Both share startTime
 * and the single tick field, so only the most recent start drives the label, and the window attach
 * and detach callbacks pause and resume that same loop.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ru.fenranor.lingo.R;

public class BlueClock extends ConstraintLayout {
    private TextView timer;
    private ImageView clock;
    private Handler handler;
    /**
     * Delay between label refreshes, in milliseconds.
     */
    private static final int CLOCK_UPDATE = 1000;
    private long startTime;
    private Runnable tick;

    public BlueClock(Context context) {
        super(context);
        build();
    }

    public BlueClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public BlueClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    /**
     * Formats elapsed time with hours dropped, taking minutes modulo 60 by subtracting whole
     * hours. For 3,725,000 ms, toMinutes gives 62 and toHours gives 1, so the minutes part is 2;
     * toSeconds gives 3725 minus 3720, so the label reads 02:05.
     */
    private void setTime(){
        long millis = System.currentTimeMillis() - startTime;
        String text = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        timer.setText(text);
    }

    private void setTimeInTest(){
        // Counts down toward startTime; once that time has passed, the clock stays at 00:00.
        long millis = Math.max(0, startTime - System.currentTimeMillis());
        String text = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        timer.setText(text);
    }

    public void build(){
        inflate(getContext(), R.layout.view_blue_clock,this);
        clock = findViewById(R.id.ivClockIcon);
        timer = findViewById(R.id.tvClockText);
        // new Handler() binds to the looper of the thread that constructs the view, so each tick
        // runs on that thread and can update the TextView there.
        handler = new Handler();
    }

    public void startTimer(){
        startTime = System.currentTimeMillis();
        // The runnable re-posts itself every second; calling start again replaces the previous
        // loop, and detaching from the window pauses it until the view is attached again.
        if (tick != null) handler.removeCallbacks(tick);
        tick = new Runnable() {
            @Override
            public void run() {
                setTime();
                handler.postDelayed(this, CLOCK_UPDATE);
            }
        };
        handler.post(tick);
    }

    /**
     * rightTime is a moment in epoch milliseconds, compared with System.currentTimeMillis in
     * setTimeInTest.
     */
    public void startTimerInTest(long rightTime){
        startTime = rightTime;
        if (tick != null) handler.removeCallbacks(tick);
        tick = new Runnable() {
            @Override
            public void run() {
                setTimeInTest();
                handler.postDelayed(this, CLOCK_UPDATE);
            }
        };
        handler.post(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a single queued copy of the tick if the view is attached
        // while one is already pending.
        if (tick != null) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (tick != null) handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
