package ru.fenranor.lingo.app.events;

/**
 * Posted by the time picker with the reminder time the user chose.
 */
public class OnRemindTimeChanged {
    public final int hour;
    public final int minute;

    /**
     * The fields are final, so all subscribers see the time as it was posted.
     */
    public OnRemindTimeChanged(final int hour, final int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
