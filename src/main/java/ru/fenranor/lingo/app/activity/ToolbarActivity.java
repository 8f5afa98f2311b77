package ru.fenranor.lingo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ru.fenranor.lingo.LingoApp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen that draws its own toolbar in its layout (the app's theme has no action bar).
 * The older screens' toolbar views (title, menu dots, mw button, menu image) are bound by
 * ToolbarActivity$$ViewInjector; their subscriptions end with the screen, and each of them is
 * reported to analytics when it starts.
 */
public abstract class ToolbarActivity extends BaseActivity {
    public TextView title;
    public ImageView dots;
    public View mw;
    public ImageView imgMenu;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The subscription is unsubscribed when the screen is destroyed.
     */
    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only screens with legacyScreen set report from here; other screens send no screen view
        // from this class.
        if (legacyScreen) {
            sendAnalytics();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the base teardown so no callback reaches a screen being destroyed.
        subscriptions.clear();
        super.onDestroy();
    }

    /** A screen-view hit named after the screen. */
    protected void sendAnalytics() {
        Tracker tracker = ((LingoApp) getApplication()).getTracker(LingoApp.TrackerName.APP_TRACKER);
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.AppViewBuilder().build());
        // The tracker keeps its screen name for later hits, so it is cleared to keep them from
        // being credited to this screen.
        tracker.setScreenName(null);
    }
}
