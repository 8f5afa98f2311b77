/*
 * Shows a thank-you message and closes itself about two seconds after creation. The wait runs on a
 * new background thread, so the UI thread is not blocked while the message is visible.
 */
package ru.fenranor.lingo.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.view.Window;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class ThankYouDialog extends Dialog
{
    private TextView thankYou;

    public ThankYouDialog(@NonNull Context context)
    {
        super(context);
    }

    public ThankYouDialog(@NonNull Context context, @StyleRes int themeResId)
    {
        super(context, themeResId);
    }

    protected ThankYouDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The feature request comes before setContentView; the transparent background leaves only
        // the layout's own shape.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lesson_mistake_3);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        thankYou = findViewById(R.id.textViewThankYou);

        thankYou.setText(getContext().getString(R.string.dialog_thank_you));

        // close automatically after two seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeps 2000 ms on a separate thread so that the UI thread stays free; an
                // interrupt only prints the stack trace and then falls through early to the
                // dismiss check.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Skips dismiss if the dialog was already closed during the wait, for example by a
                // back press.
                if(isShowing()) {
                    dismiss();
                }
            }
        }).start();
    }
}
