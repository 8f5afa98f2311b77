/*
 * Lets the user report a problem with a lesson playlist to the server. newInstance stores the
 * playlist id and a type in the arguments, and onCreateDialog reads them and wires three choices.
 * The two fixed reasons send a report at once. The own-variant button hides the choices and shows
 * a text field with a send button. abuseReport posts on the IO scheduler and handles the reply on
 * the main thread, asking the host Listener to show a thanks dialog and then dismissing.
 */
package ru.fenranor.lingo.lesson_report_mistake_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.lesson_report_mistake_dialog.injection.DaggerLessonReportMistakeComponent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LessonReportMistakeDialog extends BaseDialogFragment {
    public static final String TAG = "LessonReportMistakeDialog";

    /**
     * Reason codes passed as the reason argument of postAbuse.
     */
    private static final int INC_TRANSLATION = 0;
    private static final int INC_PRONUNCIATION = 1;
    private static final int MY_VARIANT = 2;

    private static final String PLAYLIST_ID_KEY = "PLAYLIST_ID_KEY";
    private static final String TYPE_KEY = "TYPE_KEY";

    private Button incorrectTranslation;
    private Button incorrectPronunciation;
    private Button myVariant;
    private EditText edit;
    private Button send;

    /**
     * Host callback, set in onAttach and cleared in onDetach, so it is null while the fragment is
     * detached.
     */
    private Listener listener;

    private long playlistId;
    private int type;

    public static LessonReportMistakeDialog newInstance(long playlistId, int type) {
        Bundle args = new Bundle();
        args.putLong(PLAYLIST_ID_KEY, playlistId);
        args.putInt(TYPE_KEY, type);
        LessonReportMistakeDialog fragment = new LessonReportMistakeDialog();
        fragment.setArguments(args);
        return fragment;
    }

/*
* Base
* */

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerLessonReportMistakeComponent.builder()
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement Listener; otherwise this cast throws ClassCastException
        // when the dialog attaches.
        listener = (Listener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        playlistId = getArguments().getLong(PLAYLIST_ID_KEY);
        type = getArguments().getInt(TYPE_KEY);

        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lesson_report_mistake, null);

        myVariant = (Button) layout.findViewById(R.id.buttonMyVariant);
        incorrectTranslation = (Button) layout.findViewById(R.id.buttonIncorrectTranslation);
        incorrectPronunciation = (Button) layout.findViewById(R.id.buttonIncorrectPronunciation);
        edit = (EditText) layout.findViewById(R.id.editTextMyVariant);
        send = (Button) layout.findViewById(R.id.buttonSend);

        myVariant.setOnClickListener((View v) -> myVariant());

        // These two reasons send no comment and leave the dialog open until the server replies,
        // when onNext dismisses it.
        incorrectPronunciation.setOnClickListener((View v) -> abuseReport(INC_PRONUNCIATION, null));

        incorrectTranslation.setOnClickListener((View v) -> abuseReport(INC_TRANSLATION, null));

        edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edit.setRawInputType(InputType.TYPE_CLASS_TEXT);

        send.setOnClickListener((View v) -> {
            // Only empty text is ignored; text made only of whitespace is still sent.
            if (!edit.getText().toString().equals(""))
                sendMyVariant();
        });

        layout.findViewById(R.id.imageViewClose).setOnClickListener(v ->  dismiss());

        dialog.setContentView(layout);

        return dialog;

    }

/*
* Helpers
* */

    private void hideButtons() {
        incorrectTranslation.setVisibility(View.GONE);
        incorrectPronunciation.setVisibility(View.GONE);
        myVariant.setVisibility(View.GONE);
    }

    private void showMyVariant() {
        edit.setVisibility(View.VISIBLE);
        send.setVisibility(View.VISIBLE);
    }

/*
* Actions
* */

    private void myVariant() {
        // Switches the dialog to free-text mode; nothing shows the three reason buttons again
        // afterwards.
        hideButtons();
        showMyVariant();
    }

    private void sendMyVariant() {
        abuseReport(MY_VARIANT, edit.getText().toString());
        // Unlike the fixed reasons, this dismisses at once without waiting for the reply; onNext
        // then reaches the listener only if it is still set.
        dismiss();
    }

/*
* Rest
* */

    private void abuseReport(int reason, String comment) {
        // The user, UI language and dictionary ids are read from stored settings on each report.
        SharedPreferencesSettings settings = new SharedPreferencesSettings(LingoApp.getContext());
        // Sends the user, UI language and dictionary ids, the constant 1, the playlist id, the
        // type from the arguments, the reason code and the comment, which is null for the two
        // fixed reasons.
        REST.getInstance().abuse
                .postAbuse(
                        settings.getUserId(),
                        settings.getUILanguageId(),
                        settings.getDictionaryId(),
                        1,
                        playlistId,
                        type,
                        reason,
                        comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new REST.RESTSubscriber<Response>("AbuseReport") {
                    @Override
                    public void onNext(Response item) {
                        // The dialog may already be detached when the response arrives
                        if (listener != null)
                            listener.showThanksDialog();
                        // dismiss runs even when the listener is gone, so the dialog closes once
                        // the report is accepted.
                        dismiss();
                    }
                });
    }

/*
* Utils
* */

    public interface Listener {
        /**
         * Implemented by the host to show a confirmation after a successful report.
         */
        void showThanksDialog();
    }

}
