/*
 * Shows a dialog that counts down to a deadline given as an absolute time in epoch milliseconds.
 * newInstance stores the deadline in the fragment arguments, and onCreateDialog reads it back and
 * inflates the layout. It then starts a Handler loop that redraws the remaining time as HH:MM:SS
 * once a second. Both buttons only dismiss, and onDestroyView clears the handler so the loop stops
 * with the view.
 */
package ru.fenranor.lingo.lesson_repeat_test_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.lesson_repeat_test_dialog.injection.DaggerLessonRepeatTestComponent;

public class LessonRepeatTestDialog extends BaseDialogFragment {
    public static final String TAG = "LessonRepeatTestDialog";

    /**
     * Redraw period in milliseconds.
     */
    private static final int TIMER_UPDATE = 1000;

    private static final String TIME_LEFT_KEY = "TIME_LEFT_KEY";

    private long timeLeft;
    private TextView time;
    private Handler handler;

    public static LessonRepeatTestDialog newInstance(long timeLeft) {
        Bundle args = new Bundle();
        // The deadline goes through the arguments so it survives the framework recreating the
        // fragment.
        args.putLong(TIME_LEFT_KEY, timeLeft);
        LessonRepeatTestDialog fragment = new LessonRepeatTestDialog();
        fragment.setArguments(args);
        return fragment;
    }

/*
* Base
* */

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerLessonRepeatTestComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

/*
* Cycle
* */

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        timeLeft = getArguments().getLong(TIME_LEFT_KEY);

        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lesson_repeat_test, null);

        time = (TextView) layout.findViewById(R.id.lesson_repeat_test_time_left);

        handler = new Handler();
        // The runnable reposts itself, so it runs every second until onDestroyView clears the
        // handler queue.
        handler.post(new Runnable() {
            public void run() {
                setLeftTime();
                handler.postDelayed(this, TIMER_UPDATE);
            }
        });

        // Fills the text at once, because the posted runnable runs only after this method returns.
        setLeftTime();

        layout.findViewById(R.id.lesson_repeat_test_btn_close).setOnClickListener(v -> dismiss());
        layout.findViewById(R.id.lesson_repeat_test_btn_ok).setOnClickListener(v -> dismiss());

        dialog.setContentView(layout);

        return dialog;

    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message on this handler, which ends the
        // self-reposting redraw loop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

/*
* Helpers
* */

    private void setLeftTime() {
        long leftTime = timeLeft - System.currentTimeMillis();

        // Each field subtracts the larger units already counted. For 3,725,000 ms, hours = 1,
        // minutes = 62 - 60 = 2 and seconds = 3725 - 3720 = 5, which gives 01:02:05.
        String hms = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(leftTime),

                TimeUnit.MILLISECONDS.toMinutes(leftTime) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(leftTime)),

                TimeUnit.MILLISECONDS.toSeconds(leftTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(leftTime)));

        time.setText(hms);
    }

}
