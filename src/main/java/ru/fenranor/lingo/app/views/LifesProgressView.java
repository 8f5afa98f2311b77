/*
 * Shows the remaining lives as text and as a progress bar and, while lives are not full, a
 * countdown to the next life refreshed every second. The whole view turns invisible once the
 * purchase flag in settings is set. setLifes reads current and maximum lives from GameController
 * and, when they differ, starts a Handler loop that updates the lives and redraws. The loop is
 * paused on detach and resumed on attach. lifesCreated must store the Lives object before any path
 * reaches updateTime, which reads it.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.Lives;

public class LifesProgressView extends FrameLayout {
    private SharedPreferencesSettings settings;
    private TextView timeLeft;
    private TextView lifesLeft;
    private NPProgressBar progressBar;
    private Lives lives;
    private Handler handler;
    private Runnable updater;
    /**
     * Cached maximum and current lives; both start at 0, so before setLifes they are equal and the
     * countdown stays hidden.
     */
    private int maxLifes;
    private int curLifes;
    private final static long DAY = 1000 * 60 * 60 * 24; // 24 Hours in msec
    public LifesProgressView(@NonNull Context context) {
        this(context, null);
    }

    public LifesProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifesProgressView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // settings is assigned before buildUI because buildUI ends in checkState, which reads the
        // purchase flag.
        settings = new SharedPreferencesSettings(LingoApp.getContext());
        buildUI();
    }


    private void buildUI() {
        FrameLayout.inflate(getContext(), R.layout.view_lifes_progress, this);
        timeLeft = (TextView) findViewById(R.id.tvTimeLeft);
        lifesLeft = (TextView) findViewById(R.id.tvLifesLeft);
        progressBar = (NPProgressBar) findViewById(R.id.NPProgressBar2);
        //total number of lifes
        progressBar.setMax(5);
        // Here curLifes equals maxLifes (both 0), so checkTimerVisibility hides the countdown
        // without calling updateTime, which would need lives.
        checkState();
    }

    private static final String TAG = LifesProgressView.class.getSimpleName();
    private void checkPremVisibility() {
        if(settings.isPurchased()) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    private void checkTimerVisibility() {
        // Equal counts hide the countdown; otherwise it is shown and its text refreshed at once,
        // which requires lives to be set.
        if(curLifes == maxLifes) {
            timeLeft.setVisibility(INVISIBLE);
        } else {
            timeLeft.setVisibility(VISIBLE);
            updateTime();
        }

    }

    public void checkState() {
        checkVisibility();
    }

    public void checkVisibility() {
        checkPremVisibility();
        checkTimerVisibility();
    }

    public void initHandler() {
        // Removing the earlier runnable first keeps two loops from posting at the same time when
        // initHandler runs again.
        if (handler != null && updater != null) {
            handler.removeCallbacks(updater);
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        handler = new Handler();
        updater = new Runnable() {
            @Override
            public void run() {
                // lives.update() runs first so the text, curLifes and countdown all read refreshed
                // values.
                lives.update();
                setLifesText();
                curLifes = lives.current();
                updateTime();
                // Reschedules itself every second; a new call to setLifes with lives not full
                // replaces the previous loop.
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(updater);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a loop that detaching stopped; removing first avoids a second pending post.
        if (handler != null && updater != null) {
            handler.removeCallbacks(updater);
            handler.post(updater);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null && updater != null) {
            handler.removeCallbacks(updater);
        }
        super.onDetachedFromWindow();
    }

    public void lifesCreated() {
        lives = GameController.getInstance().getLives();
    }

    public void setLifes() {

        setLifesText();
        maxLifes = GameController.getInstance().getLives().max();
        curLifes = GameController.getInstance().getLives().current();
        checkTimerVisibility();
        // The per-second loop starts only when lives are below the maximum.
        if(curLifes!= maxLifes) {
            initHandler();

        }

    }

    public void setLifesText() {
        String str = getContext().getString(R.string.lifes_prog_desc);
        int i = GameController.getInstance().getLives().current();

        lifesLeft.setText(str+i);
        updateProgress();
    }

    public void testSetLifes() {
        setLifes();
    }

    public void updateProgress() {
        // Each call replaces the max set in buildUI with the model's maximum before setting
        // progress.
        progressBar.setMax(GameController.getInstance().getLives().max());
        progressBar.setProgress(GameController.getInstance().getLives().current());
    }

    public void updateTime() {
        String str = "";
        // lives.next() is read as seconds to the next life. For 3725: hours 1, minutes 62 - 60 =
        // 2, seconds 3725 - 3720 = 5, giving "01h:02m:05s"; hours are not wrapped at 24. At 0 the
        // text is cleared and the progress bar refreshed instead.
        long left = lives.next();
        if(left != 0) {
            str = String.format("%02dh:%02dm:%02ds",
                    TimeUnit.SECONDS.toHours(left),
                    TimeUnit.SECONDS.toMinutes(left) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(left)),
                    TimeUnit.SECONDS.toSeconds(left) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(left)));
        } else {
            updateProgress();
        }

        timeLeft.setText(str);

    }

}
