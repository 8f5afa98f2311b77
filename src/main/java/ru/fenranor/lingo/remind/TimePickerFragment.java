package ru.fenranor.lingo.remind;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import ru.fenranor.lingo.app.events.OnRemindTimeChanged;

/**
 * Time picker that starts at the current time; the chosen time is posted as OnRemindTimeChanged
 * on the bus RemindActivity listens to.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Opens at the current hour and minute, not at the stored reminder time.
        final Calendar c = Calendar.getInstance();
        // 24-hour or AM/PM display follows the device setting; hourOfDay is 0 to 23 either way.
        return new TimePickerDialog(getActivity(), this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Posted on the default bus; with no subscriber registered, the chosen time is lost.
        EventBus.getDefault().post(new OnRemindTimeChanged(hourOfDay, minute));
    }
}
