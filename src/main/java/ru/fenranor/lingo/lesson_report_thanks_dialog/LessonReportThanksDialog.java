/*
 * Shows a themed thanks dialog with no buttons that dismisses itself after a delay. Its
 * dependencies come from the lesson report thanks component built from the app component.
 * onCreateDialog inflates the layout and posts a delayed task on the title view that does the
 * dismissal.
 */
package ru.fenranor.lingo.lesson_report_thanks_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.lesson_report_thanks_dialog.injection.DaggerLessonReportThanksComponent;

public class LessonReportThanksDialog extends BaseDialogFragment {
    public static final String TAG = LessonReportThanksDialog.class.getSimpleName();

    /**
     * Supplies an empty arguments bundle, since the dialog reads no arguments.
     */
    public static LessonReportThanksDialog newInstance() {
        Bundle args = new Bundle();
        LessonReportThanksDialog fragment = new LessonReportThanksDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerLessonReportThanksComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflated with a null parent because the dialog has no container yet, so the layout
        // root's layout params are not applied.
        View dialogView = inflater.inflate(R.layout.dialog_lesson_report_thanks, null);
        View lesson_report_thanks_title = dialogView.findViewById(R.id.lesson_report_thanks_title);

        // closes itself after two seconds if still shown
        lesson_report_thanks_title.postDelayed(() -> {
            // The check skips dismissal when the fragment is no longer resumed, for example if it
            // was closed or paused within the two seconds.
            if (isResumed())
                this.dismiss();
        }, 2000L);
        dialog.setContentView(dialogView);

        return dialog;
    }
}
