/*
 * Fills the injected fields of the playlists activity. injectMembers first sets the settings field
 * that BaseActivity declares. It then sets the presenter, item decoration, layout manager and
 * adapter, taking one value from each provider per call. The static inject methods assign the
 * fields directly, which is why those fields cannot be private.
 */
package ru.fenranor.lingo.lesson_playlists;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.lesson_playlists.adapter.LessonPlaylistsAdapter;

public final class LessonPlaylistsActivity_MembersInjector implements MembersInjector<LessonPlaylistsActivity> {
    private final Provider<Settings> settingsProvider;

    private final Provider<LessonPlaylistsPresenter> presenterProvider;

    private final Provider<RecyclerView.ItemDecoration> decorationProvider;

    private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    private final Provider<LessonPlaylistsAdapter> adapterProvider;

    public LessonPlaylistsActivity_MembersInjector(Provider<Settings> settingsProvider,
            Provider<LessonPlaylistsPresenter> presenterProvider,
            Provider<RecyclerView.ItemDecoration> decorationProvider,
            Provider<RecyclerView.LayoutManager> layoutManagerProvider,
            Provider<LessonPlaylistsAdapter> adapterProvider) {
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
        this.decorationProvider = decorationProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Returns the injector as the MembersInjector interface, so callers only see injectMembers.
     */
    public static MembersInjector<LessonPlaylistsActivity> create(
            Provider<Settings> settingsProvider,
            Provider<LessonPlaylistsPresenter> presenterProvider,
            Provider<RecyclerView.ItemDecoration> decorationProvider,
            Provider<RecyclerView.LayoutManager> layoutManagerProvider,
            Provider<LessonPlaylistsAdapter> adapterProvider) {
        return new LessonPlaylistsActivity_MembersInjector(settingsProvider, presenterProvider, decorationProvider, layoutManagerProvider, adapterProvider);
    }

    @Override
    public void injectMembers(LessonPlaylistsActivity instance) {
        // The base class field is set first, through BaseActivity's own injector, then the
        // activity's own fields.
        BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectDecoration(instance, decorationProvider.get());
        injectLayoutManager(instance, layoutManagerProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * The static setters let an instance be filled with values the caller already holds, without
     * going through the providers.
     */
    public static void injectPresenter(LessonPlaylistsActivity instance,
            LessonPlaylistsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDecoration(LessonPlaylistsActivity instance,
            RecyclerView.ItemDecoration decoration) {
        instance.decoration = decoration;
    }

    public static void injectLayoutManager(LessonPlaylistsActivity instance,
            RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void injectAdapter(LessonPlaylistsActivity instance,
            LessonPlaylistsAdapter adapter) {
        instance.adapter = adapter;
    }
}
