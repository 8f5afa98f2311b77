/*
 * Turns a filter id into a slide filter string that cannot change afterwards. Id 0 or any unknown
 * id gives null, 1 gives "1", 2 gives "2", and 3 gives "0". So filterId 3 is stored as 3 while
 * slideFilter becomes "0".
 */
package ru.fenranor.lingo.app.events;

public class OnSlideFilterChanged {
    public final String slideFilter;
    public final int filterId;

    public OnSlideFilterChanged(final int filterId) {
        this.filterId = filterId;
        switch (filterId) {
            case 0:
                slideFilter = null;
                break;
            case 1:
                slideFilter = String.valueOf(1);
                break;
            case 2:
                slideFilter = String.valueOf(2);
                break;
            case 3:
                slideFilter = String.valueOf(0);
                break;
            default:
                slideFilter = null;
        }
    }

}
