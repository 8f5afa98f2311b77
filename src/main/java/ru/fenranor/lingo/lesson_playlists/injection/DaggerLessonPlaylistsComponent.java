/*
 * Assembles the object graph for the lesson playlists screen and fills the fields of a
 * LessonPlaylistsActivity with it. A Builder collects the modules, creates defaults for any
 * optional source modules left unset, and hands everything to LessonPlaylistsComponentImpl. That
 * class links factory providers into a chain: the application component supplies clients, sources
 * wrap them, use cases combine sources, and the presenter sits on the use case. Almost every link
 * is wrapped in DoubleCheck, so each of those objects is built once on its first request and then
 * shared for the component's lifetime.
 */
package ru.fenranor.lingo.lesson_playlists.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity_MembersInjector;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsPresenter;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsPresenter_Factory;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsUseCase;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsUseCase_Factory;
import ru.fenranor.lingo.lesson_playlists.adapter.LessonPlaylistsAdapter;
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSource;
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSourceImpl;
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSourceImpl_ProvideCategoryNameSourceFactory;
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSource;
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSourceImpl;
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSourceImpl_ProvidePlaylistsSourceFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

/**
 * Entry point for the component; the private constructor means instances come only through
 * builder() and build().
 */
public final class DaggerLessonPlaylistsComponent {
  private DaggerLessonPlaylistsComponent() {
  }

  /**
   * Each call returns a new Builder, and each component it builds holds its own set of cached
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the module instances until build(); every setter rejects null and returns the same
   * Builder, so calls can be chained and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private LessonPlaylistsModule lessonPlaylistsModule;

    private CategoryNameSourceImpl categoryNameSourceImpl;

    private PlaylistsSourceImpl playlistsSourceImpl;

    private PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the required modules, fills in the optional ones, and returns a new component; the
     * Builder keeps its fields, so calling build() again reuses the same module objects.
     */
    public LessonPlaylistsComponent build() {
      // LessonPlaylistsModule has no default here; if it was never set, checkBuilderRequirement
      // throws IllegalStateException before any graph is built.
      Preconditions.checkBuilderRequirement(lessonPlaylistsModule, LessonPlaylistsModule.class);
      // The source modules are optional: each one left unset is replaced by a new instance made
      // with its no-argument constructor.
      if (categoryNameSourceImpl == null) {
        this.categoryNameSourceImpl = new CategoryNameSourceImpl();
      }
      if (playlistsSourceImpl == null) {
        this.playlistsSourceImpl = new PlaylistsSourceImpl();
      }
      if (preferencesUpdateTimeSourceImpl == null) {
        this.preferencesUpdateTimeSourceImpl = new PreferencesUpdateTimeSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      // AppComponent is also required; it is checked only after the defaults are filled, so a
      // missing AppComponent still fails the build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are passed positionally and must match the constructor's parameter order.
      return new LessonPlaylistsComponentImpl(lessonPlaylistsModule, categoryNameSourceImpl, playlistsSourceImpl, preferencesUpdateTimeSourceImpl, preferencesUILanguageSourceImpl, preferencesUserSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, appComponent);
    }

    /**
     * Required before build(); a null argument throws NullPointerException here, not later in
     * build().
     */
    public Builder lessonPlaylistsModule(LessonPlaylistsModule lessonPlaylistsModule) {
      this.lessonPlaylistsModule = Preconditions.checkNotNull(lessonPlaylistsModule);
      return this;
    }

    public Builder categoryNameSourceImpl(CategoryNameSourceImpl categoryNameSourceImpl) {
      this.categoryNameSourceImpl = Preconditions.checkNotNull(categoryNameSourceImpl);
      return this;
    }

    public Builder playlistsSourceImpl(PlaylistsSourceImpl playlistsSourceImpl) {
      this.playlistsSourceImpl = Preconditions.checkNotNull(playlistsSourceImpl);
      return this;
    }

    public Builder preferencesUpdateTimeSourceImpl(
        PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl) {
      this.preferencesUpdateTimeSourceImpl = Preconditions.checkNotNull(preferencesUpdateTimeSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    /**
     * Required before build(); the component reads clients and settings from this object whenever
     * they are requested.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getPreferencesClient() to a Provider so that the factories below can
   * depend on it.
   */
  private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    GetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // Asks AppComponent again on every get(); a null result throws NullPointerException here
      // instead of reaching a source.
      return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
    }
  }

  /**
   * Adapts AppComponent.getDBClient() to a Provider; it is used only by the database user source
   * below.
   */
  private static final class GetDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    GetDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      // Like the preferences client, a null DBClient fails at this point instead of being passed
      // into DBUserSourceImpl.
      return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
    }
  }

  /**
   * Holds the linked providers; they are assigned once in initialize() and read by
   * injectLessonPlaylistsActivity().
   */
  private static final class LessonPlaylistsComponentImpl implements LessonPlaylistsComponent {
    private final LessonPlaylistsComponentImpl lessonPlaylistsComponentImpl = this;

    /**
     * Assigned once, during construction, by initialize(); these fields are not final only because
     * initialize() sets them.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> providePreferencesDictionaryLanguageSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<CategoryNameSource> provideCategoryNameSourceProvider;

    private Provider<PlaylistsSource> providePlaylistsSourceProvider;

    private Provider<PreferencesUpdateTimeSource> providePreferencesUpdateTimeSourceProvider;

    private Provider<LessonPlaylistsUseCase> lessonPlaylistsUseCaseProvider;

    private Provider<LessonPlaylistsPresenter> lessonPlaylistsPresenterProvider;

    /**
     * Holds the integer the module provides; it is kept as a separate cached link because the item
     * decoration is built from it.
     */
    private Provider<Integer> provideOffsetProvider;

    private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

    private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    private Provider<LessonPlaylistsAdapter> provideAdapterProvider;

    /**
     * Kept for settings, which are taken directly from AppComponent on each injection and are not
     * cached by this component.
     */
    private final AppComponent appComponent;

    private LessonPlaylistsComponentImpl(LessonPlaylistsModule lessonPlaylistsModuleParam,
        CategoryNameSourceImpl categoryNameSourceImplParam, PlaylistsSourceImpl playlistsSourceImplParam,
        PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        PreferencesUserSourceImpl preferencesUserSourceImplParam,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam, DBUserSourceImpl dBUserSourceImplParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(lessonPlaylistsModuleParam, categoryNameSourceImplParam, playlistsSourceImplParam, preferencesUpdateTimeSourceImplParam, preferencesUILanguageSourceImplParam, preferencesUserSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, appComponentParam);
    }

    /**
     * Builds each provider after the providers it takes as arguments. A factory captures the field
     * values at create() time, so moving a line above one of its dependencies would hand it null.
     * For example, both language-source providers need provideDBLanguagesSourceProvider, and
     * GetDBUserUseCase needs three source providers.
     */
    private void initialize(final LessonPlaylistsModule lessonPlaylistsModuleParam,
        final CategoryNameSourceImpl categoryNameSourceImplParam,
        final PlaylistsSourceImpl playlistsSourceImplParam,
        final PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesUserSourceImpl preferencesUserSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final DBUserSourceImpl dBUserSourceImplParam, final AppComponent appComponentParam) {
      // The plain adapter is not cached itself; each DoubleCheck consumer below calls it at most
      // once, when that consumer's own object is first built.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
      // Shared by the dictionary-language and UI-language sources, so both get the same
      // DBLanguagesSource instance.
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      this.providePreferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
      // Joins the preferences user source, the dictionary language source and the database user
      // source into one use case.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, providePreferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideCategoryNameSourceProvider = DoubleCheck.provider(CategoryNameSourceImpl_ProvideCategoryNameSourceFactory.create(categoryNameSourceImplParam));
      this.providePlaylistsSourceProvider = DoubleCheck.provider(PlaylistsSourceImpl_ProvidePlaylistsSourceFactory.create(playlistsSourceImplParam));
      this.providePreferencesUpdateTimeSourceProvider = DoubleCheck.provider(PreferencesUpdateTimeSourceImpl_ProvideFactory.create(preferencesUpdateTimeSourceImplParam, getPreferencesClientProvider));
      // Depends on five providers, and all of them must already be assigned at this point.
      this.lessonPlaylistsUseCaseProvider = DoubleCheck.provider(LessonPlaylistsUseCase_Factory.create(getDBUserUseCaseProvider, providePreferencesUILanguageSourceProvider, provideCategoryNameSourceProvider, providePlaylistsSourceProvider, providePreferencesUpdateTimeSourceProvider));
      // The presenter is cached, so every activity injected by this component receives the same
      // presenter instance.
      this.lessonPlaylistsPresenterProvider = DoubleCheck.provider(LessonPlaylistsPresenter_Factory.create(lessonPlaylistsUseCaseProvider));
      // Cached like the others, so the module's provideOffset() runs at most once per component.
      this.provideOffsetProvider = DoubleCheck.provider(LessonPlaylistsModule_ProvideOffsetFactory.create(lessonPlaylistsModuleParam));
      // The decoration reads the offset through the cached offset provider when the decoration is
      // first requested.
      this.provideDecorationProvider = DoubleCheck.provider(LessonPlaylistsModule_ProvideDecorationFactory.create(lessonPlaylistsModuleParam, provideOffsetProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(LessonPlaylistsModule_ProvideLayoutManagerFactory.create(lessonPlaylistsModuleParam));
      // The adapter and layout manager are also cached, so a second activity injected by the same
      // component would get those same objects.
      this.provideAdapterProvider = DoubleCheck.provider(LessonPlaylistsModule_ProvideAdapterFactory.create(lessonPlaylistsModuleParam));
    }

    /**
     * Fills the activity's fields and keeps no reference to the activity afterwards.
     */
    @Override
    public void inject(LessonPlaylistsActivity activity) {
      injectLessonPlaylistsActivity(activity);
    }

    /**
     * Settings go in first, then the four screen fields; each get() builds that object and its
     * dependencies only on its first call.
     */
    private LessonPlaylistsActivity injectLessonPlaylistsActivity(LessonPlaylistsActivity instance) {
      // A null Settings from AppComponent throws NullPointerException, and the activity is left
      // with no fields set.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // The first call here builds the whole chain from the presenter down through the use case,
      // sources and clients.
      LessonPlaylistsActivity_MembersInjector.injectPresenter(instance, lessonPlaylistsPresenterProvider.get());
      LessonPlaylistsActivity_MembersInjector.injectDecoration(instance, provideDecorationProvider.get());
      LessonPlaylistsActivity_MembersInjector.injectLayoutManager(instance, provideLayoutManagerProvider.get());
      LessonPlaylistsActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      return instance;
    }
  }
}
