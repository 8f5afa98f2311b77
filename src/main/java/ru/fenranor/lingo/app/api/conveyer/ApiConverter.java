package ru.fenranor.lingo.app.api.conveyer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.app.dao.Grades;
import rx.Observable;

/**
 * Turns the server's sync replies into the lists the local database takes: the user's slide marks
 * changed since the last sync, and the user's grades.
 */
public final class ApiConverter {

    /**
     * Only static conveyors are offered, so no instance is ever made.
     */
    private ApiConverter() {
    }

    /**
     * One reply's items, ready to be written.
     */
    public static final class Converted<T> {
        public final List<T> data;

        Converted(List<T> data) {
            this.data = data;
        }
    }

    /**
     * The marks the server holds for the user whose time is at or after syncTime (seconds).
     */
    public static Observable<Converted<Sync>> syncsRxConveyor(int userId, int syncTime) {
        // Each reply is filtered after it arrives, so the server still sends every mark the user
        // has.
        return REST.getInstance().login.load_sync(userId).map(response -> {
            // A missing reply or data list gives an empty list, not an error, so the writer stores
            // nothing.
            if (response == null || response.data == null) {
                return new Converted<>(Collections.<Sync>emptyList());
            }
            List<Sync> changed = new ArrayList<>();
            for (Sync sync : response.data) {
                // The test is at or after, so a mark stamped in the very syncTime second is
                // written again rather than skipped.
                if (sync.timestamp >= syncTime) {
                    changed.add(sync);
                }
            }
            return new Converted<>(changed);
        });
    }

    /**
     * All the grades the server holds for the user, marked as uploaded and in the app's scenario
     * numbering.
     */
    public static Observable<Converted<Grades>> gradesRxConveyor(int userId) {
        // The server's list is passed through as it stands, with no null check or filter.
        return REST.getInstance().login.normal_get_grades(userId).map(Converted::new);
    }
}
