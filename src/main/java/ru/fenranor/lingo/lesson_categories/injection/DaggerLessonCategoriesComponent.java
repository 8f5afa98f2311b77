/*
 * Builds and holds the object graph that feeds LessonCategoriesFragment. The Builder collects the
 * modules and AppComponent, creates any source module left unset and passes them all to
 * LessonCategoriesComponentImpl. Its initialize wires providers bottom-up: first the AppComponent
 * accessors, then the preference and database sources, then the user use case, the categories use
 * case and finally the presenter and adapter. All but the three AppComponent accessors are wrapped
 * in DoubleCheck, so one component creates at most one of each object, and inject hands the
 * presenter and adapter to the fragment.
 */
package ru.fenranor.lingo.lesson_categories.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment_MembersInjector;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesPresenter;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesPresenter_Factory;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesUseCase;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesUseCase_Factory;
import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSource;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSourceImpl;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSource;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSourceImpl;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSourceImpl_ProvideFactory;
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
 * The graph of the lesson categories screen.
 */
public final class DaggerLessonCategoriesComponent {
  /**
   * Private, so the graph can only be reached through builder(); this outer class holds no state.
   */
  private DaggerLessonCategoriesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with NullPointerException and returns the builder for
   * chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException when this was never set, unlike the source
     * modules below.
     */
    private LessonCategoriesModule lessonCategoriesModule;

    /**
     * Optional, like the other source modules below: build() creates one with its no-argument
     * constructor when none was set.
     */
    private DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImpl;

    private CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImpl;

    private LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    /**
     * Required: the graph's only way to reach PreferencesClient, DBClient and
     * LessonCategoriesContentStorage.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then fills defaults for the eight source modules, then checks
     * appComponent. A builder missing both the module and appComponent therefore reports the
     * module.
     */
    public LessonCategoriesComponent build() {
      Preconditions.checkBuilderRequirement(lessonCategoriesModule, LessonCategoriesModule.class);
      if (dBLessonCategoriesGetSourceImpl == null) {
        this.dBLessonCategoriesGetSourceImpl = new DBLessonCategoriesGetSourceImpl();
      }
      if (categoryPlaylistCountSourceImpl == null) {
        this.categoryPlaylistCountSourceImpl = new CategoryPlaylistCountSourceImpl();
      }
      if (lessonCategoriesContentSourceImpl == null) {
        this.lessonCategoriesContentSourceImpl = new LessonCategoriesContentSourceImpl();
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
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() makes a new component with its own providers. Two components from one builder
      // share the module objects but not the cached sources, use cases, presenter or adapter.
      return new LessonCategoriesComponentImpl(lessonCategoriesModule, dBLessonCategoriesGetSourceImpl, categoryPlaylistCountSourceImpl, lessonCategoriesContentSourceImpl, preferencesUILanguageSourceImpl, preferencesUserSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, appComponent);
    }

    /**
     * Because null is rejected here, build() can only fail for a required input whose setter was
     * never called.
     */
    public Builder lessonCategoriesModule(LessonCategoriesModule lessonCategoriesModule) {
      this.lessonCategoriesModule = Preconditions.checkNotNull(lessonCategoriesModule);
      return this;
    }

    public Builder dBLessonCategoriesGetSourceImpl(
        DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImpl) {
      this.dBLessonCategoriesGetSourceImpl = Preconditions.checkNotNull(dBLessonCategoriesGetSourceImpl);
      return this;
    }

    public Builder categoryPlaylistCountSourceImpl(
        CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImpl) {
      this.categoryPlaylistCountSourceImpl = Preconditions.checkNotNull(categoryPlaylistCountSourceImpl);
      return this;
    }

    public Builder lessonCategoriesContentSourceImpl(
        LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl) {
      this.lessonCategoriesContentSourceImpl = Preconditions.checkNotNull(lessonCategoriesContentSourceImpl);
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider without caching. Each get() asks AppComponent
   * again and throws NullPointerException if the accessor returns null.
   */
  private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    GetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
    }
  }

  /**
   * Same pattern as GetPreferencesClientProvider, for DBClient; it is shared by the user source
   * and the playlist count source.
   */
  private static final class GetDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    GetDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
    }
  }

  /**
   * Same pattern, for the storage behind the lesson categories content source.
   */
  private static final class GetLessonCategoriesContentStorageProvider implements Provider<LessonCategoriesContentStorage> {
    private final AppComponent appComponent;

    GetLessonCategoriesContentStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LessonCategoriesContentStorage get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLessonCategoriesContentStorage());
    }
  }

  /**
   * The per-screen graph: the DoubleCheck caches live exactly as long as this object, which is
   * what ViewScope amounts to here.
   */
  private static final class LessonCategoriesComponentImpl implements LessonCategoriesComponent {
    private final LessonCategoriesComponentImpl lessonCategoriesComponentImpl = this;

    /**
     * Not cached, so every lookup goes back to AppComponent; the sources built on it are cached
     * instead.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> providePreferencesDictionaryLanguageSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<DBLessonCategoriesGetSource> provideDBLessonCategoriesGetSourceProvider;

    private Provider<LessonCategoriesContentStorage> getLessonCategoriesContentStorageProvider;

    private Provider<LessonCategoriesContentSource> provideLessonCategoriesContentSourceProvider;

    private Provider<CategoryPlaylistCountSource> provideCategoryPlaylistCountSourceProvider;

    private Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider;

    private Provider<LessonCategoriesPresenter> lessonCategoriesPresenterProvider;

    private Provider<LessonCategoriesAdapter> provideAdapterProvider;

    /**
     * All wiring happens in initialize, called once from here.
     */
    private LessonCategoriesComponentImpl(LessonCategoriesModule lessonCategoriesModuleParam,
        DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImplParam,
        CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImplParam,
        LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        PreferencesUserSourceImpl preferencesUserSourceImplParam,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam, DBUserSourceImpl dBUserSourceImplParam,
        AppComponent appComponentParam) {
      initialize(lessonCategoriesModuleParam, dBLessonCategoriesGetSourceImplParam, categoryPlaylistCountSourceImplParam, lessonCategoriesContentSourceImplParam, preferencesUILanguageSourceImplParam, preferencesUserSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, appComponentParam);
    }

    private void initialize(final LessonCategoriesModule lessonCategoriesModuleParam,
        final DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImplParam,
        final CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImplParam,
        final LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesUserSourceImpl preferencesUserSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final DBUserSourceImpl dBUserSourceImplParam, final AppComponent appComponentParam) {
      // Order matters: the factories receive the provider objects themselves, so each provider
      // must be assigned before any factory it is passed to. Out of order, a factory would get a
      // still-null field.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // DoubleCheck creates the source on its first get() and returns that same instance on every
      // later call.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      // Needs the preferences client and the languages database source, so both come first; the UI
      // language source below reuses the same cached DBLanguagesSource.
      this.providePreferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
      // Built on DBClient from AppComponent; it needs no preference source.
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
      // Combines the user from preferences, the dictionary language and the database user source
      // into one cached use case.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, providePreferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // Takes nothing from AppComponent; its module alone builds it.
      this.provideDBLessonCategoriesGetSourceProvider = DoubleCheck.provider(DBLessonCategoriesGetSourceImpl_ProvideFactory.create(dBLessonCategoriesGetSourceImplParam));
      this.getLessonCategoriesContentStorageProvider = new GetLessonCategoriesContentStorageProvider(appComponentParam);
      // Reads through the uncached storage provider, but the source built on it is created once.
      this.provideLessonCategoriesContentSourceProvider = DoubleCheck.provider(LessonCategoriesContentSourceImpl_ProvideFactory.create(lessonCategoriesContentSourceImplParam, getLessonCategoriesContentStorageProvider));
      // Shares the same DBClient provider as the user source, so both go through one AppComponent
      // accessor.
      this.provideCategoryPlaylistCountSourceProvider = DoubleCheck.provider(CategoryPlaylistCountSourceImpl_ProvideFactory.create(categoryPlaylistCountSourceImplParam, getDBClientProvider));
      // Receives five providers: the user use case, UI language, categories database, content and
      // playlist counts. All five are cached, so the use case sees one instance of each.
      this.lessonCategoriesUseCaseProvider = DoubleCheck.provider(LessonCategoriesUseCase_Factory.create(getDBUserUseCaseProvider, providePreferencesUILanguageSourceProvider, provideDBLessonCategoriesGetSourceProvider, provideLessonCategoriesContentSourceProvider, provideCategoryPlaylistCountSourceProvider));
      // Cached, so injecting two fragments from one component hands both the same presenter.
      this.lessonCategoriesPresenterProvider = DoubleCheck.provider(LessonCategoriesPresenter_Factory.create(lessonCategoriesUseCaseProvider));
      // Asks LessonCategoriesModule for the adapter once, then returns it on every later get().
      this.provideAdapterProvider = DoubleCheck.provider(LessonCategoriesModule_ProvideAdapterFactory.create(lessonCategoriesModuleParam));
    }

    /**
     * Sets the presenter first, then the adapter; the helper's return value is not used.
     */
    @Override
    public void inject(LessonCategoriesFragment fragment) {
      injectLessonCategoriesFragment(fragment);
    }

    private LessonCategoriesFragment injectLessonCategoriesFragment(
        LessonCategoriesFragment instance) {
      // The first get() builds the whole chain under the presenter, including the use cases,
      // sources and AppComponent lookups. That work runs here, on the thread that calls inject.
      LessonCategoriesFragment_MembersInjector.injectPresenter(instance, lessonCategoriesPresenterProvider.get());
      // Created by the module on the first get(), then the same adapter is returned on every later
      // call.
      LessonCategoriesFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      return instance;
    }
  }
}
