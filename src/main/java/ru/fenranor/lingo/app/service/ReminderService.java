package ru.fenranor.lingo.app.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;

/**
 * Служба, назначающее расписание вызова на отработку события
 *
 */
public class ReminderService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject
    Settings settings;
    public static final String TAG = ReminderService.class.toString();

    public ReminderService() {
        Log.d(TAG, "ReminderService");
    }

    /**
     * Установить расписание на отработку уведомления.
     *
     * @param dayReminder Флаг дня недели, для которого требуется запланировать уведомления
     * @param triggerAt   Время для отработки события от тек. времени
     */
    public void addEvent(int dayReminder, long triggerAt) {
        Log.d(TAG, "addEvent: " + dayReminder + " " + triggerAt);

        Calendar date = Calendar.getInstance();
        long now = date.getTimeInMillis();

        Intent alarmReceiver = new Intent(this, NotificationService.class);
        // The action carries the day, so each day's intent differs and gets its own PendingIntent
        // despite the shared request code 0.
        alarmReceiver.setAction(String.valueOf(dayReminder));
        int requestCode = 0;
        PendingIntent sender = PendingIntent.getService(this, requestCode, alarmReceiver, 0);

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device; triggerAt is relative and added to the current time, e.g.
        // now + 3600000 fires in one hour.
        am.set(AlarmManager.RTC, now + triggerAt, sender);
    }

    /**
     * Проверить день (день выставлен)
     *
     * @param daysReminder Устанавливаемые для уведомления дни
     * @param dayOfWeek    День с флагом
     *
     * @return true - день установлен, иначе нет
     */
    public boolean checkDay(int daysReminder, int dayOfWeek) {
        Log.d(TAG, "checkDay");
        // Treats dayOfWeek as a bit flag; true when any bit is shared, e.g. mask 5 with flag 4 is
        // true.
        return (daysReminder & dayOfWeek) > 0;
    }

    /**
     * Удалить расписание на отработку события.
     *
     * @param dayReminder Флаг дня недели, для которого требуется удалить уведомления.
     */
    public void clearEvent(int dayReminder) {
        Log.d(TAG, "clearEvent");
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Intent alarmReceiver = new Intent(this, NotificationService.class);
        alarmReceiver.setAction(String.valueOf(dayReminder));
        // Must build the same intent as addEvent (same class, action and request code) or cancel
        // matches nothing.
        PendingIntent sender = PendingIntent.getService(this, 0, alarmReceiver, 0);

        am.cancel(sender);
    }

    /**
     * Удалить все запланированные события на отработку.
     */
    public void clearEvents() {
        Log.d(TAG, "clearEvents");
        // Cancels by Calendar day constants, the same values addEvent receives from
        // intDaysToCalendarDays.
        clearEvent(Calendar.MONDAY);
        clearEvent(Calendar.TUESDAY);
        clearEvent(Calendar.WEDNESDAY);
        clearEvent(Calendar.THURSDAY);
        clearEvent(Calendar.FRIDAY);
        clearEvent(Calendar.SATURDAY);
        clearEvent(Calendar.SUNDAY);
    }

    /**
     * Получить время установки запланового события на отработку.
     *
     * @param dayOfWeek День недели уведомления (календарный)
     * @param hour      Час, на который ставим уведомление
     * @param minute    Минута, на которую ставим уведомление
     *
     * @return Время, в которое ставим уведомление
     */
    public Calendar getEventDate(int dayOfWeek, int hour, int minute) {
        Log.d(TAG, "getEventDate");
        Calendar date = Calendar.getInstance();
        date.set(Calendar.MILLISECOND, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.HOUR_OF_DAY, hour);
        date.set(Calendar.MINUTE, minute);
        // Moves to that weekday within the current week, so the result may lie in the past;
        // prepareEvent handles that.
        date.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return date;
    }

    /**
     * Перевод int с битовой маской в List<Integer> со значениями дней недели.
     *
     * @param daysReminder Флаг дней
     *
     * @return List<Integer> с днями, за которые нужно поставить уведомления
     */
    public List<Integer> intDaysToCalendarDays(int daysReminder) {
        Log.d(TAG, "intDaysToCalendarDays");
        List<Integer> calendarDays = new ArrayList<Integer>();
        // Bit order is Monday=1 to Sunday=64, e.g. mask 65 gives Monday and Sunday; higher bits
        // are ignored.
        if (checkDay(daysReminder, 1)) {
            calendarDays.add(Calendar.MONDAY);
        }
        if (checkDay(daysReminder, 2)) {
            calendarDays.add(Calendar.TUESDAY);
        }
        if (checkDay(daysReminder, 4)) {
            calendarDays.add(Calendar.WEDNESDAY);
        }
        if (checkDay(daysReminder, 8)) {
            calendarDays.add(Calendar.THURSDAY);
        }
        if (checkDay(daysReminder, 16)) {
            calendarDays.add(Calendar.FRIDAY);
        }
        if (checkDay(daysReminder, 32)) {
            calendarDays.add(Calendar.SATURDAY);
        }
        if (checkDay(daysReminder, 64)) {
            calendarDays.add(Calendar.SUNDAY);
        }
        return calendarDays;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        ((LingoApp) getApplication()).inject(this);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Unregisters the listener added in onStartCommand so preference changes stop rescheduling
        // after destroy.
        settings.unregisterChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "onSharedPreferenceChanged");
        // Only the remind period, hour and minute keys reschedule; others are ignored.
        if (key.equalsIgnoreCase("PREF_REMIND_EVERY")
                || key.equalsIgnoreCase("PREF_REMIND_HOUR")
                || key.equalsIgnoreCase("PREF_REMIND_MINUTE")
                ) {
            setRemindTime();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // Called on every start; repeated registration of the same listener is expected to be
        // harmless.
        settings.registerChangeListener(this);
        setRemindTime();
        Intent i = new Intent(this, UpdateService.class);
        i.setAction("ru.fenranor.lingo.app.service.action.CHECK_UPDATE");
        startService(i);
        // Also triggers an update check each time the service is started.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Метод расчета времени отработки для событий (т.е. времени, на которое следует запланировать уведомления).
     */
    public void prepareEvent() {
        Log.d(TAG, "prepareEvent");
        // Clears all seven days first so days removed from the mask lose their alarms.
        clearEvents();

        Calendar now = Calendar.getInstance();
        long nowInMills = now.getTimeInMillis();

        int hour = settings.getRemindHour();
        int minute = settings.getRemindMinute();
        int daysReminder = settings.getRemindDays();
        // Negative hour or minute, or an empty mask, leaves no alarms scheduled.
        if (hour > -1 && minute > -1 && daysReminder != 0) {
            List<Integer> days = intDaysToCalendarDays(daysReminder);
            for (Integer dayReminder : days) {
                Calendar date = getEventDate(dayReminder, hour, minute);
                long dateInMillis = date.getTimeInMillis();
                long triggerAt = dateInMillis - nowInMills;
                // Past times are moved one week ahead: 604800000 ms is 7 × 24 × 3600 × 1000.
                if (date.after(now)) {
                    addEvent(dayReminder, triggerAt);
                } else {
                    // время уже прошло - переносим на следующую неделю
                    addEvent(dayReminder, triggerAt + 604800000L);
                }
            }
        }
    }

    /**
     * Установка времени напоминаний
     */
    public void setRemindTime() {
        Log.d(TAG, "setRemindTime");
        prepareEvent();
    }
}
