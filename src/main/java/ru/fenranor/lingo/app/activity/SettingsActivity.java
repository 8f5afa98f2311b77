/*
 * Shows the app settings screen. onResume fills the language, dictionary and reminder rows from
 * the inherited settings object, and onClick routes each row tap, by view id, to another screen, a
 * dialog or the store page. Most navigation goes through a private startActivity overload that
 * tags the intent with a REQUEST_CODE extra, which lets the one SelectionFromDBActivity serve both
 * the language and dictionary rows.
 */
package ru.fenranor.lingo.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.app.views.SelectedField;

public class SettingsActivity extends ToolbarActivity implements View.OnClickListener {

    private static final String TAG = SettingsActivity.class.getSimpleName();

    @InjectView(R.id.your_language)
    public SelectedField language;

    @InjectView(R.id.layoutDictionary)
    public LinearLayout layoutDictionary;

    @InjectView(R.id.your_dictionary)
    public SelectedField dictionary;

    @InjectView(R.id.deleted)
    public SelectedField deleted;

    @InjectView(R.id.reminder)
    public SelectedField reminder;

    @InjectView(R.id.export_database)
    public SelectedField exportDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @InjectView fields stay null until views from this layout are bound to them, so
        // onResume relies on this layout being set first.
        setContentView(R.layout.activity_settings);
        Log.e(TAG, "onCreate: ");

    }

    @Override
    protected void onResume() {
        super.onResume();
        language.setValueText(settings.getLanguageName());
        dictionary.setValueText(settings.getDictionaryName());

        String days = Utils.daysToText(this, settings.getRemindDays());
        String time = Utils.getRemindTime(settings.getRemindHour(), settings.getRemindMinute());
        // The reminder row shows "days, time" only when both texts are non-empty; if either is
        // empty the row is cleared instead of showing half a value.
        if(!TextUtils.isEmpty(days) && !TextUtils.isEmpty(time))
            reminder.setValueText(String.format("%s, %s", days, time));
        else reminder.setValueText("");
    }

    @Override
    @OnClick({R.id.your_language, R.id.your_dictionary, R.id.deleted, R.id.reminder,
            R.id.export_database,R.id.profile,R.id.feedback,R.id.reset_app, R.id.statistic, R.id.raiting})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.your_language:
                // Request codes 1 and 2 are the only thing that tells the language selection apart
                // from the dictionary selection, since both rows open the same activity.
                startActivity(SelectionFromDBActivity.class, 1);
                break;
            case R.id.your_dictionary:
                startActivity(SelectionFromDBActivity.class, 2);
                break;
            case R.id.deleted:
                intent = new Intent(this, LessonActivity.class);
                // The deleted row reuses LessonActivity, passing a fixed SELECTED_PLAYLIST of -2
                // and the theme "deleted".
                intent.putExtra("SELECTED_PLAYLIST", -2);
                intent.putExtra("THEME", "deleted");
                startActivity(intent);
                break;
            case R.id.reminder:
                startActivity(ReminderActivity.class, -1);
                break;
            case R.id.profile:
                // A social network id of -1 leads to a check of the stored user id; any other id
                // opens the profile directly. Only when the user id, after the cast to int, is
                // also -1 does the sign-in dialog appear instead.
                if(settings.getSocialNetworkId() == -1){
                    int user_id = (int) Controller.getInstance().auth.getUserId();
                    if (user_id == -1) {
                        showSignInDialog();
                    } else {
                        startActivity(ProfileActivity.class, -1);
                    }
                } else {
                    startActivity(ProfileActivity.class, -1);
                }
                break;
            case R.id.statistic:
                startActivity(StatisticActivityOld.class, -1);
                break;
            case R.id.raiting:
                startActivity(RatingActivity.class, -1);
                break;
            case R.id.feedback:
                final String appPackageName = getPackageName();
                try {
                    // If no installed app handles the market: scheme, startActivity throws
                    // ActivityNotFoundException and the catch opens the same package's Play Store
                    // web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.reset_app:
                showResetAppDialog();
                break;
        }
    }

    /**
     * Passes the message, both button labels and a dialog_type of 0 to DialogBuilder in a Bundle;
     * this method only builds and shows the dialog.
     */
    private void showSignInDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", getString(R.string.not_signed_in_dialog_message));
        bundle.putString("dialog_positive", getString(R.string.yes));
        bundle.putString("dialog_negative", getString(R.string.no));
        bundle.putInt("dialog_type", 0);
        DialogBuilder.getInstance(SettingsActivity.this, bundle).show();
    }
    /**
     * Same bundle keys as showSignInDialog, with reset wording and dialog_type 4; nothing is reset
     * in this method itself.
     */
    private void showResetAppDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", getString(R.string.reset_app_dialog_message));
        bundle.putString("dialog_positive", getString(R.string.reset_app_dialog_reset));
        bundle.putString("dialog_negative", getString(R.string.dialog_cancel));
        bundle.putInt("dialog_type", 4);
        DialogBuilder.getInstance(SettingsActivity.this, bundle).show();
    }

    /**
     * Overloads Activity.startActivity by signature; the startActivity(intent) call inside
     * resolves to the framework Intent version, so there is no recursion. The request code travels
     * only as an extra, not as a startActivityForResult code.
     */
    private void startActivity(Class<? extends BaseActivity> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("REQUEST_CODE", requestCode);
        startActivity(intent);
    }
}
