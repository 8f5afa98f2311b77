// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics). Firebase cannot be
// reached here: logged events go to the log and are kept in memory, where a test reads them
// (StandIn.events(), StandIn.reset()).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is unused here, unlike in the library.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Neither the name nor the parameters are checked, whereas the library rejects invalid event
     * names; every call here is recorded, with its parameters copied.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        Log.i(TAG, "event " + name + (copy == null ? "" : " " + copy));
        synchronized (StandIn.EVENTS) {
            StandIn.EVENTS.add(new StandIn.LoggedEvent(name, copy));
        }
    }

    public static final class Event {
        public static final String PURCHASE = "purchase";

        private Event() {
        }
    }

    public static final class Param {
        public static final String AFFILIATION = "affiliation";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    /** The events logged so far, in order (test hook). */
    public static final class StandIn {
        static final List<LoggedEvent> EVENTS = new ArrayList<>();

        private StandIn() {
        }

        public static List<LoggedEvent> events() {
            synchronized (EVENTS) {
                return new ArrayList<>(EVENTS);
            }
        }

        public static void reset() {
            synchronized (EVENTS) {
                EVENTS.clear();
            }
        }

        public static final class LoggedEvent {
            public final String name;
            /** Null when logged without parameters. */
            public final Bundle params;

            LoggedEvent(String name, Bundle params) {
                this.name = name;
                this.params = params;
            }

            @Override
            public String toString() {
                return name + (params == null ? "" : " " + params);
            }
        }
    }
}
