/*
 * Screen for choosing the reminder time and days. onCreate attaches the presenter and wires two
 * fields: the time field opens a TimePickerFragment, and the interval field opens
 * RemindDayActivity. A chosen time arrives as an OnRemindTimeChanged event on the main thread; it
 * is saved through the presenter and a one-shot RemindStarterWorker is scheduled ahead of it. Each
 * onResume asks the presenter for stored info, which returns through onGetRemindInfoSuccess to
 * fill both fields.
 */
package ru.fenranor.lingo.remind;

import android.content.Intent;
import android.os.Bundle;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.events.OnRemindTimeChanged;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.SelectedField;
import ru.fenranor.lingo.remind.injection.DaggerRemindComponent;
import ru.fenranor.lingo.remind.injection.RemindModule;
import ru.fenranor.lingo.remind.model.RemindDTO;
import ru.fenranor.lingo.remind_day.RemindDayActivity;
import ru.fenranor.lingo.remind_job.RemindStarterWorker;

public class RemindActivity extends BaseActivity implements RemindPresenter.View {

    private static final String TAG = "RemindActivity";
    public static final String TIME_PICKER_TAG = "TIME_PICKER_TAG";

    @Inject
    RemindPresenter presenter;

    public SelectedField setTime;
    public SelectedField setInterval;

    /**
     * onEvent below is an event bus subscriber, so this returns true.
     */
    @Override
    protected boolean eventBusNeeded() {
        return true;
    }

    @Override
    protected void inject(AppComponent component) {
        // Passes this activity into RemindModule, then sets the presenter field by injection
        // before onCreate uses it.
        DaggerRemindComponent.builder()
                .appComponent(component)
                .remindModule(new RemindModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);

        // Attached here and detached in onDestroy, so the presenter can call back into this view
        // from the first onResume until destruction.
        presenter.attach(this);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        // These must be assigned in onCreate because the success callbacks, triggered from
        // onResume, write into them.
        setTime = (SelectedField) findViewById(R.id.set_time);
        setInterval = (SelectedField) findViewById(R.id.set_interval);
        findViewById(R.id.set_time).setOnClickListener(v -> new TimePickerFragment().show(getSupportFragmentManager(), TIME_PICKER_TAG));
        findViewById(R.id.set_interval).setOnClickListener(v -> startActivity(new Intent(this, RemindDayActivity.class)));
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onSetRemindTimeRequested() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRemindTimeChanged event) {
        presenter.setRemindTime(event.hour, event.minute);

        // The delay is treated as seconds. The starter is scheduled 30 minutes (1800 s) before the
        // reminder, clamped at zero: a delay of 7200 gives 5400, and a delay of 1000 gives 0.
        int delay = UtilsKt.getRemindDelay(event.hour, event.minute);
        int delaySeconds = Math.max(delay - 30 * 60, 0);
        // The work waits for a network connection, so it may start later than the computed delay.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // On retry, the wait starts at 30 seconds and grows exponentially.
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(RemindStarterWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30 * 1000, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .build();
        // REPLACE drops a starter still queued for the old time, so the new time takes effect.
        WorkManager.getInstance(this).enqueueUniqueWork("RemindStarterWorker", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
    }

    @Override
    public void onGetRemindInfoRequested() {

    }

    /**
     * Called after a time is saved; formats hours and minutes into the time field.
     */
    @Override
    public void onSetRemindTimeSuccess(int hours, int minutes) {
        setTime.setValueText(Utils.getRemindTime(hours, minutes));
    }

    @Override
    public void onGetRemindInfoSuccess(RemindDTO remindDTO) {
        // Fills both fields from stored data; days are turned into text with this activity as the
        // context.
        setTime.setValueText(Utils.getRemindTime(remindDTO.getHours(), remindDTO.getMinutes()));
        setInterval.setValueText(Utils.daysToText(this, remindDTO.getDays()));
    }

    @Override
    public void onUnknownError(int errorCode) {

    }

    /**
     * Reloading on every resume keeps the fields matching stored values, including after
     * RemindDayActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getRemindInfo();
    }
}
