/*
 * Lets the user report a problem with lesson content: an incorrect translation, an incorrect
 * pronunciation, or their own variant typed into a field. The first two send a report at once and
 * dismiss. My variant hides the three choice buttons and reveals the text field and send button in
 * their place. Each report goes through abuseReport, which posts to the REST abuse endpoint off
 * the main thread and shows a ThankYouDialog when the response arrives.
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.app.helpers.NFHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportMistakeDialog extends Dialog
{
    private static final String TAG = ReportMistakeDialog.class.getSimpleName();
    private ImageView close;
    private TextView title;
    private Button myVariant;
    private Button incorrectTranslation;
    private Button incorrectPronunciation;
    private EditText edit;
    private Button send;
    /**
     * Read at keys 1 and 2 when a report is posted; only the Map constructor sets it.
     */
    private Map<Integer, Long> lessonInfo;
    private Context context;

    /**
     * Passed as the abuseType argument of postAbuse, one value per choice.
     */
    private static final int INC_TRANSLATION = 0;
    private static final int INC_PRONUNCIATION = 1;
    private static final int MY_VARIANT = 2;

    public ReportMistakeDialog(@NonNull Context context, @StyleRes int themeResId)
    {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The map must hold values at keys 1 and 2, which abuseReport reads.
     */
    public ReportMistakeDialog(@NonNull Context context, Map info)
    {
        super(context);
        this.context = context;
        lessonInfo = info;
    }

    protected ReportMistakeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lesson_mistake_1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        close = findViewById(R.id.imageViewClose);
        title = findViewById(R.id.textViewTitle);
        myVariant = findViewById(R.id.buttonMyVariant);
        incorrectTranslation = findViewById(R.id.buttonIncorrectTranslation);
        incorrectPronunciation = findViewById(R.id.buttonIncorrectPronunciation);
        edit = findViewById(R.id.editTextMyVariant);
        send = findViewById(R.id.buttonSend);

        title.setText(getContext().getString(R.string.dialog_mistake_title));
        myVariant.setText(getContext().getString(R.string.dialog_mistake_my_var));
        incorrectPronunciation.setText(getContext().getString(R.string.dialog_mistake_pronun));
        incorrectTranslation.setText(getContext().getString(R.string.dialog_mistake_inc_tran));
        title.setText(getContext().getString(R.string.dialog_my_var_title));
        edit.setHint(getContext().getString(R.string.dialog_my_var_hint));
        send.setText(getContext().getString(R.string.dialog_my_var_send));

        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        myVariant.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                myVariant();
            }
        });

        incorrectPronunciation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                incorrectPronunciation();
            }
        });

        incorrectTranslation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                incorrectTranslation();
            }
        });

        send.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ignores the send tap only when the field is exactly empty.
                if (!edit.getText().toString().equals("")) {
                    sendMyVariant();
                }
            }
        });
    }

    private void myVariant() {
        // Swaps the choice buttons for the text field inside the same dialog instead of opening a
        // new one.
        hideButtons();
        showMyVariant();
    }

    private void hideButtons()
    {
        // GONE rather than INVISIBLE, so the freed space goes to the text field and send button.
        incorrectTranslation.setVisibility(View.GONE);
        incorrectPronunciation.setVisibility(View.GONE);
        myVariant.setVisibility(View.GONE);
    }

    private void incorrectTranslation() {
        abuseReport(INC_TRANSLATION, null);
        // Dismisses right after starting the request; the response later opens the thank-you
        // dialog from the saved context.
        dismiss();
    }

    private void incorrectPronunciation() {
        abuseReport(INC_PRONUNCIATION, null);
        dismiss();
    }

    private void showMyVariant() {
        edit.setVisibility(View.VISIBLE);
        send.setVisibility(View.VISIBLE);
    }

    private void sendMyVariant() {
        abuseReport(MY_VARIANT, edit.getText().toString());
        dismiss();
    }

    private void abuseReport(int abuseType, @Nullable String comment) {
        // User, UI language and dictionary ids are read from stored settings on each call, not
        // held by the dialog.
        SharedPreferencesSettings sp = new SharedPreferencesSettings(LingoApp.getContext());
        // The request runs on the io scheduler and its callbacks on the main thread, so onNext can
        // touch views; the fourth argument is a fixed 1, and the lesson values come from
        // lessonInfo keys 1 and 2.
        REST.getInstance().abuse.postAbuse(sp.getUserId(), sp.getUILanguageId(), sp.getDictionaryId(), 1,  lessonInfo.get(1), lessonInfo.get(2), abuseType, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new REST.RESTSubscriber<Response>("AbuseReport")
                {
                    @Override
                    public void onNext(Response response)
                    {
                        // Logs the response status and shows the thank-you dialog whatever that
                        // status is.
                        Log.i(TAG, "AbuseReport: "+response.status);
                        NFHelper.showDialog(new ThankYouDialog(context), false);
                    }
                });
    }
}
