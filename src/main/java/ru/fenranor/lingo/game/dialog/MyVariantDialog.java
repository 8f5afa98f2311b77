/*
 * Asks the user for their own variant in a text field and, on send, replaces itself with a
 * ThankYouDialog. Views and click handlers are set up in onCreate. The constructor's Context is
 * kept so that the thank-you dialog can be created while this one is being dismissed.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.helpers.NFHelper;

public class MyVariantDialog extends Dialog
{
    private ImageView close;
    private TextView title;
    private EditText editText;
    private Button send;
    private Map<Integer, Long> lessonInfo;
    /**
     * Saved from the constructor so that send can build the follow-up dialog.
     */
    private Context context;

    public MyVariantDialog(@NonNull Context context, @StyleRes int themeResId)
    {
        super(context, themeResId);
        this.context = context;
    }

    public MyVariantDialog(@NonNull Context context, Map<Integer, Long> info)
    {
        super(context);
        this.context = context;
        lessonInfo = info;
    }

    protected MyVariantDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The feature request comes before setContentView; the transparent window background
        // leaves the layout's own shape visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lesson_mistake_2);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        close = findViewById(R.id.imageViewClose);
        title = findViewById(R.id.textViewTitle);
        editText = findViewById(R.id.editTextMyVariant);
        send = findViewById(R.id.buttonSend);

        title.setText(getContext().getString(R.string.dialog_my_var_title));
        editText.setHint(getContext().getString(R.string.dialog_my_var_hint));
        send.setText(getContext().getString(R.string.dialog_my_var_send));

        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only an exactly empty field is ignored; text of just spaces still counts as
                // input and triggers send.
                if (!editText.getText().toString().equals("")) {
                    send();
                }
            }
        });
    }

    private void send() {
        // Opens the thank-you dialog through NFHelper first, then closes this one.
        NFHelper.showDialog(new ThankYouDialog(context), true);
        dismiss();
    }
}
