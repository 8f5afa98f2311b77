/*
 * Settings screen that shows the user's id, language, dictionary and reminder, and opens other
 * screens from its rows. Dagger fills the presenter during inject. onCreate attaches it, and
 * onDestroy detaches it. Each onResume asks the presenter for settings, and the result arrives in
 * onGetSettingsSuccess, which fills the rows. Navigation rows start other activities and pass
 * integer or string extras that tell the target which mode to use.
 */
package ru.fenranor.lingo.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.SelectedField;
import ru.fenranor.lingo.lesson_main.LessonMainActivity;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.remind.RemindActivity;
import ru.fenranor.lingo.select_language.SelectLanguageActivity;
import ru.fenranor.lingo.settings.injection.DaggerSettingsComponent;
import ru.fenranor.lingo.settings.injection.SettingsModule;
import ru.fenranor.lingo.settings.model.SettingsDTO;

public class SettingsActivity extends BaseActivity implements SettingsPresenter.View {
    private static final String TAG = SettingsActivity.class.getSimpleName();

    private TextView userId;
    public SelectedField language;
    public SelectedField reminder;
    public SelectedField dictionary;
    public LinearLayout layoutDictionary;
    public SelectedField deleted;
    public SelectedField exportDatabase;
    public SelectedField deleteAccount;

    @Inject
    SettingsPresenter presenter;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a settings-scoped component on top of the app component for each activity
        // instance. SettingsModule receives this activity, and inject fills the presenter field
        // before onCreate needs it.
        DaggerSettingsComponent
                .builder()
                .appComponent(appComponent)
                .settingsModule(new SettingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Attached here and detached in onDestroy, so the presenter's link to the view covers the
        // activity's whole lifetime.
        presenter.attach(this);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(view -> finish());

        userId = findViewById(R.id.settings_user_id);

        language = findViewById(R.id.your_language);
        layoutDictionary = findViewById(R.id.layoutDictionary);
        dictionary = findViewById(R.id.your_dictionary);
        deleted = findViewById(R.id.deleted);
        reminder = findViewById(R.id.reminder);
        exportDatabase = findViewById(R.id.export_database);
        deleteAccount = findViewById(R.id.deleteAccount);

        // The same SelectLanguageActivity serves both rows. The REQUEST_CODE extra tells them
        // apart: 1 for the interface language and 2 for the dictionary.
        findViewById(R.id.your_language).setOnClickListener(view -> startActivity(SelectLanguageActivity.class, 1));
        findViewById(R.id.your_dictionary).setOnClickListener(view -> startActivity(SelectLanguageActivity.class, 2));
        // RemindActivity gets -1 as its REQUEST_CODE, the value this screen uses for the reminder
        // row.
        findViewById(R.id.reminder).setOnClickListener(view -> startActivity(RemindActivity.class, -1));
        findViewById(R.id.settings_premium).setOnClickListener(view ->
            startActivity(new Intent(SettingsActivity.this, PremiumSubscriptionsActivity.class))
        );
        findViewById(R.id.reset_app).setOnClickListener(view -> showResetAppDialog());
        findViewById(R.id.deleted).setOnClickListener(view -> {
            Intent intent = new Intent(this, LessonMainActivity.class);
            // LessonMainActivity is opened with the fixed playlist value -2 and the theme string
            // "deleted" as extras.
            intent.putExtra("SELECTED_PLAYLIST", -2);
            intent.putExtra("THEME", "deleted");
            startActivity(intent);
        });

        findViewById(R.id.feedback).setOnClickListener(view -> {
            final String appPackageName = getPackageName();
            // Tries the store's app scheme first. If no activity can handle it,
            // ActivityNotFoundException triggers a second attempt with a web page for the same
            // package id.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        findViewById(R.id.settings_privacy_policy).setOnClickListener(view -> {
            Uri uri = Uri.parse("https://www.vendor.example/policy.php");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Any failure to open the browser is only logged, so the click does nothing visible.
            try {
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "No application can handle the link");
            }
        });

        findViewById(R.id.export_database).setOnClickListener(view -> {
        });

        // The row is hidden, but its listener is still attached, so the call to
        // presenter.deleteAccount can run only if the view is made visible again.
        deleteAccount.setVisibility(View.GONE);

        deleteAccount.setOnClickListener(view -> presenter.deleteAccount());
    }

    private void showResetAppDialog() {
        // DialogBuilder gets its texts from string resources through these bundle keys, along with
        // the integer dialog_type.
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", getString(R.string.reset_app_dialog_message));
        bundle.putString("dialog_positive", getString(R.string.reset_app_dialog_reset));
        bundle.putString("dialog_negative", getString(R.string.dialog_cancel));
        bundle.putInt("dialog_type", 4);
        DialogBuilder.getInstance(this, bundle).show();
    }

    /**
     * A private overload keyed by Class and int. It does not clash with the framework's
     * startActivity(Intent), which it calls after putting the mode into REQUEST_CODE.
     */
    private void startActivity(final Class<? extends BaseActivity> activity, final int mode) {
        Intent intent = new Intent(SettingsActivity.this, activity);
        intent.putExtra("REQUEST_CODE", mode);
        startActivity(intent);
    }

    @Override
        protected void onDestroy() {
        // Detaches before super.onDestroy, while the activity is still whole.
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Settings are requested on every resume, not only on create, so values changed in the
        // language or reminder screens appear on return.
        presenter.getSettings();
    }

    @Override
    public void onUnknownError(int code) {
    }

    @Override
    public void onDeleteAccountSuccess() {

    }

    @Override
    public void onGetSettingsRequested() {

    }

    @Override
    public void onGetSettingsSuccess(SettingsDTO dto) {
        // The id is turned into text with String.valueOf before it is shown.
        userId.setText(String.valueOf(dto.getUserId()));
        language.setValueText(dto.getLangName());
        dictionary.setValueText(dto.getDictName());
        String days = Utils.daysToText(this, dto.getRemindDays());
        String time = Utils.getRemindTime(dto.getRemindHours(), dto.getRemindMinutes());
        // The reminder line appears only when both parts are non-empty. For example, days "Mon,
        // Wed" and time "08:30" give "Mon, Wed, 08:30". If either part is empty, the row is
        // cleared.
        if (TextUtils.isEmpty(days) || TextUtils.isEmpty(time)) {
            reminder.setValueText("");
        } else {
            reminder.setValueText(String.format("%s, %s", days, time));
        }
    }
}
