/*
 * Shows a time picker set to the current time and posts the chosen hour and minute as an
 * OnRemindTimeChanged event on the default EventBus. The clock style follows the device's 12- or
 * 24-hour setting.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import ru.fenranor.lingo.app.events.OnRemindTimeChanged;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Runs only when the user confirms a time, so dismissing the picker posts nothing;
        // hourOfDay is 0 to 23 whatever the display format.
        EventBus.getDefault().post(new OnRemindTimeChanged(hourOfDay, minute));
    }
}
