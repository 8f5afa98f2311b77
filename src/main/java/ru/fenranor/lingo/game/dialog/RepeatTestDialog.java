/*
 * Tells the user that a test can be repeated later and shows a live HH:MM:SS countdown to the
 * deadline timeLeft, with an OK button and a close icon that both just dismiss. onCreate inflates
 * the views and starts a Handler loop that redraws the remaining time every TIMER_UPDATE
 * milliseconds. onStart restarts that loop and onStop cancels it, so redraws happen only while the
 * dialog is started.
 */
package ru.fenranor.lingo.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ru.fenranor.lingo.R;

public class RepeatTestDialog extends Dialog
{
    private static final String TAG = RepeatTestDialog.class.getSimpleName();

    private ImageView close;
    private TextView title;
    private TextView desc;
    private TextView time;
    private Button ok;
    private Handler handler;
    private Runnable timerRunnable;
    private final int TIMER_UPDATE = 1000;

    /**
     * Deadline in epoch milliseconds; setLeftTime subtracts System.currentTimeMillis from it on
     * every tick.
     */
    private long timeLeft;

    public RepeatTestDialog(@NonNull Context context, @StyleRes int themeResId, long timeLeft)
    {
        super(context, themeResId);
        this.timeLeft = timeLeft;
    }

    public RepeatTestDialog(@NonNull Context context, long timeLeft)
    {
        super(context);
        this.timeLeft = timeLeft;
    }

    public RepeatTestDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener, long timeLeft)
    {
        super(context, cancelable, cancelListener);
        this.timeLeft = timeLeft;
    }

    private void setLeftTime()
    {
        // Example: with 90,061,000 ms left the parts are 25 hours, 1501 - 1500 = 1 minute and
        // 90061 - 90060 = 1 second, giving 25:01:01, since hours are not wrapped at a day.
        long mLeftTime = timeLeft - System.currentTimeMillis();

        String hms = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(mLeftTime),
                TimeUnit.MILLISECONDS.toMinutes(mLeftTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mLeftTime)),
                TimeUnit.MILLISECONDS.toSeconds(mLeftTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mLeftTime)));
        time.setText(hms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_life_left_2);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        close = findViewById(R.id.imageViewClose);
        ok = findViewById(R.id.buttonOK);
        time = findViewById(R.id.textViewTimeLeft);
        title = findViewById(R.id.textViewTitle);
        desc = findViewById(R.id.textViewDescription);

        // refresh the countdown once per TIMER_UPDATE
        handler = new Handler();
        // Redraws, then reposts itself one TIMER_UPDATE later, so the loop continues until its
        // callbacks are removed.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                setLeftTime();
                handler.postDelayed(this, TIMER_UPDATE);
            }
        };
        // The loop already starts here; onStart removes it and posts it again so that the first
        // onStart does not leave two chains running.
        handler.post(timerRunnable);

        // Fills the text synchronously so the first frame does not show an empty time.
        setLeftTime();

        ok.setText(getContext().getString(R.string.dialog_test_repeat_button));
        title.setText(getContext().getString(R.string.dialog_test_repeat_title));
        desc.setText(getContext().getString(R.string.dialog_test_repeat_desc));

        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        handler.removeCallbacks(timerRunnable);
        handler.post(timerRunnable);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Cancels pending ticks so that no redraws are scheduled while the dialog is stopped.
        handler.removeCallbacks(timerRunnable);
    }
}
