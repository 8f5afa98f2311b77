/*
 * Lets the user pick the weekdays on which reminders fire, as a multi-choice list. Each row is
 * stored in settings as soon as it is toggled.
 */
package ru.fenranor.lingo.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.InjectView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;

public class RemindIntervalActivity extends ToolbarActivity {

    private static final String TAG = RemindIntervalActivity.class.getSimpleName();
    @InjectView(R.id.remindDays)
    public ListView remindDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_interval);
        Log.e(TAG, "onCreate: ");
    }

    @Override
    protected void onResume() {
        // Built in onResume, so the checks are reloaded from settings whenever the screen returns
        // to the front.
        super.onResume();
        remindDays.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice,
                getResources().getStringArray(R.array.daysToRemind));
        remindDays.setAdapter(adapter);

        // Assumes the daysToRemind array has seven entries in the order that Utils.getDayOfWeek
        // maps from row indexes 0 to 6.
        for (int i = 0; i < 7; i++) {
            int day = Utils.getDayOfWeek(i);
            remindDays.setItemChecked(i, settings.remindEvery(day));
        }

        remindDays.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ArrayAdapter uses the row position as its id, so id maps to a weekday just like
                // the index in the loop above. ListView toggles the row's check state before this
                // listener runs, so isChecked is the user's new choice.
                int day = Utils.getDayOfWeek((int)id);
                if (((CheckedTextView)view).isChecked()) {
                    settings.setRemindDay(day);
                } else {
                    settings.removeRemindDay(day);
                }
            }
        });

    }
}
