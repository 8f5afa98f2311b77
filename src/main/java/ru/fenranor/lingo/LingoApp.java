package ru.fenranor.lingo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.app.money.WorkEngine;
import ru.fenranor.lingo.app.receivers.DownloadReceiver;
import ru.fenranor.lingo.app.service.NotificationService;
import ru.fenranor.lingo.app.service.ReminderService;
import ru.fenranor.lingo.app.service.UpdateService;
import ru.fenranor.lingo.common.clients.image.picasso.ZipFileHandler2;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.injection.DaggerAppComponent;
import ru.fenranor.lingo.common.injection.modules.AndroidModule;
import ru.fenranor.lingo.common.view.CountryView;

/**
 * The application: builds the app-wide Dagger graph that every screen's component depends on, and
 * gives WorkManager its configuration when the app first asks for it (on-demand initialisation).
 */
public class LingoApp extends Application implements Configuration.Provider {
    /**
     * Assigned first thing in onCreate. getContext throws a NullPointerException if it is called
     * before the application is created.
     */
    private static LingoApp instance;

    private AppComponent graph;

    /** The analytics trackers the older screens report to. */
    public enum TrackerName {
        APP_TRACKER
    }

    /**
     * Holds one tracker per name, made on first request. Access is guarded by the synchronized
     * getTracker.
     */
    private final Map<TrackerName, Tracker> trackers = new EnumMap<>(TrackerName.class);

    public static LingoApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the graph and the engines are built, so anything they reach through
        // getInstance or getContext already finds the application.
        instance = this;
        // This must exist before any screen starts, because BaseActivity.onCreate injects from
        // getGraph.
        graph = DaggerAppComponent.builder().androidModule(new AndroidModule(this)).build();
        // Set once per application instance, after the graph exists.
        MoneyEngine.setEngine(new WorkEngine());
        // country flags load through Picasso from the "flag:" scheme, out of flags.zip
        try {
            // If the flags cannot be read, the app only logs it and starts without flags.
            CountryView.init(this);
        } catch (IOException e) {
            Log.e("LingoApp", "flags are not available", e);
        }
        try {
            // Picasso accepts a singleton only once per process, and only before its first use.
            // That is why this runs in onCreate and why the exception below is caught.
            Picasso.setSingletonInstance(new Picasso.Builder(this)
                    .addRequestHandler(new ZipFileHandler2(this, CountryView.SCHEME,
                            ZipFileHandler2.getPath(this, CountryView.ZIP_FILE), CountryView.ZIP_FILE))
                    .build());
        } catch (IllegalStateException e) {
            // set up by an earlier application instance in this process
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager takes this configuration on first use. It has default settings only.
        return new Configuration.Builder().build();
    }

    public AppComponent getGraph() {
        return graph;
    }

    public Settings getSettings() {
        return graph.getSettings();
    }

    /** Members injection of the older services and receiver, which ask the application for it. */
    public void inject(UpdateService updateService) {
        graph.inject(updateService);
    }

    public void inject(ReminderService reminderService) {
        graph.inject(reminderService);
    }

    public void inject(NotificationService notificationService) {
        graph.inject(notificationService);
    }

    public void inject(DownloadReceiver downloadReceiver) {
        graph.inject(downloadReceiver);
    }

    /**
     * Synchronized so that two threads asking for the same name cannot each create and store a
     * tracker.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        Tracker tracker = trackers.get(trackerName);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
            trackers.put(trackerName, tracker);
        }
        return tracker;
    }
}
