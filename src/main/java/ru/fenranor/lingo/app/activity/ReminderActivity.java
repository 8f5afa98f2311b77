/*
 * Reminder settings screen showing the reminder time and the reminder days. Tapping the time field
 * opens a time picker, whose result comes back as an OnRemindTimeChanged event that is saved and
 * displayed. Tapping the days field opens RemindIntervalActivity.
 */
package ru.fenranor.lingo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.dialogs.TimePickerFragment;
import ru.fenranor.lingo.app.events.OnRemindTimeChanged;
import ru.fenranor.lingo.app.views.SelectedField;

public class ReminderActivity extends ToolbarActivity {
    private static final String TAG = ReminderActivity.class.getSimpleName();
    public static final String TIME_PICKER_TAG = "TIME_PICKER_TAG";

    @InjectView(R.id.set_time)
    public SelectedField setTime;

    @InjectView(R.id.set_interval)
    public SelectedField setInterval;

    /**
     * One handler serves both fields and tells them apart by view id.
     */
    @OnClick({R.id.set_time, R.id.set_interval})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_time: {
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.show(getSupportFragmentManager(), TIME_PICKER_TAG);
                break;
            }

            case R.id.set_interval: {
                Intent intent = new Intent(this, RemindIntervalActivity.class);
                startActivity(intent);
                break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        Log.e(TAG, "onCreate: ");
    }

    /**
     * Receives the time picked in the dialog. It saves the hour and minute first, then shows the
     * formatted time.
     */
    public void onEventMainThread(OnRemindTimeChanged event) {
        settings.setRemindTime(event.hour, event.minute);
        setTime.setValueText(Utils.getRemindTime(event.hour, event.minute));
    }

    /**
     * Both fields are refreshed from settings here, so the days chosen in RemindIntervalActivity
     * appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTime.setValueText(Utils.getRemindTime(settings.getRemindHour(), settings.getRemindMinute()));
        setInterval.setValueText(Utils.daysToText(this, settings.getRemindDays()));
    }
}
