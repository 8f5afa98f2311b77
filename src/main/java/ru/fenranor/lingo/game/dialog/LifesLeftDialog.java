/*
 * Shows a countdown to a deadline passed in as timeLeft, along with free and premium buttons and a
 * close icon. Views are inflated in onCreate, and then a Handler reposts a runnable every
 * TIMER_UPDATE milliseconds to redraw the remaining time as HH:MM:SS. onStart restarts that loop
 * and onStop cancels it, so the countdown runs only while the dialog is started.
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

public class LifesLeftDialog extends Dialog
{
    private ImageView close;
    private TextView title;
    private TextView desc;
    private TextView time;
    private Button free;
    private Button prem;

    /**
     * Absolute wall-clock deadline in epoch milliseconds, compared against
     * System.currentTimeMillis; it is not a duration.
     */
    private long timeLeft;

    public LifesLeftDialog(@NonNull Context context, @StyleRes int themeResId, long timeLeft)
    {
        super(context, themeResId);
        this.timeLeft = timeLeft;
    }

    public LifesLeftDialog(@NonNull Context context, long timeLeft)
    {
        super(context);
        this.timeLeft = timeLeft;
    }

    protected LifesLeftDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener, long timeLeft)
    {
        super(context, cancelable, cancelListener);
        this.timeLeft = timeLeft;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Placed before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_life_left);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        close = findViewById(R.id.imageViewClose);
        title = findViewById(R.id.textViewTitle);
        desc = findViewById(R.id.textViewDescription);
        time = findViewById(R.id.textViewTimeLeft);
        free = findViewById(R.id.buttonFreeLifes);
        prem = findViewById(R.id.buttonPremium);

        title.setText(getContext().getString(R.string.dialog_ll_title));
        desc.setText(getContext().getString(R.string.dialog_ll_desc));
        free.setText(getContext().getString(R.string.dialog_ll_free));
        prem.setText(getContext().getString(R.string.dialog_ll_prem));

        free.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getFree();
            }
        });

        prem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getPrem();
            }
        });

        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // refresh the countdown once per TIMER_UPDATE
        handler = new Handler();
        // Each run redraws and schedules itself again one second later, forming a loop on the
        // Handler created on the thread running onCreate.
        ticker = new Runnable()
        {
            @Override
            public void run()
            {
                setLeftTime();
                handler.postDelayed(this, TIMER_UPDATE);
            }
        };

        // Draws the time immediately so the text is filled before the first tick.
        setLeftTime();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Removing first keeps a single loop; without it, a second onStart would start another
        // self-reposting chain and the text would update twice per second.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Stops the loop while the dialog is not visible; onStart resumes it.
        handler.removeCallbacks(ticker);
    }

    private void getFree()
    {

    }

    private void getPrem()
    {

    }

    private Handler handler;
    private Runnable ticker;
    private final int TIMER_UPDATE = 1000;

    /**
     * Needs the time view from onCreate, so call this only after the dialog has been created.
     * Example: 3,725,000 ms left gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
     * shown as 01:02:05; hours are not capped at 24.
     */
    public void setLeftTime()
    {
        long mLeftTime = timeLeft - System.currentTimeMillis();

        String hms = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(mLeftTime),
                TimeUnit.MILLISECONDS.toMinutes(mLeftTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mLeftTime)),
                TimeUnit.MILLISECONDS.toSeconds(mLeftTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mLeftTime)));
        time.setText(hms);
    }
}
