/*
 * Builds the object graph for the lesson main screen and injects it into LessonMainActivity.
 * Builder collects an AppComponent, which is required, and nine source implementations, creating
 * any that were not set. build() hands them to LessonMainComponentImpl, whose constructor runs
 * initialize() to wire a chain of memoized providers from the source objects up to
 * LessonMainPresenter. inject() then fills the activity's fields from that chain and from
 * AppComponent. The preferences and database clients are fetched from AppComponent on each request
 * rather than held.
 */
package ru.fenranor.lingo.lesson_main.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_main.LessonMainActivity;
import ru.fenranor.lingo.lesson_main.LessonMainActivity_MembersInjector;
import ru.fenranor.lingo.lesson_main.LessonMainPresenter;
import ru.fenranor.lingo.lesson_main.LessonMainPresenter_Factory;
import ru.fenranor.lingo.lesson_main.source.DBSlidesSource;
import ru.fenranor.lingo.lesson_main.source.DBSlidesSourceImpl;
import ru.fenranor.lingo.lesson_main.source.DBSlidesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.source.LessonTimeSource;
import ru.fenranor.lingo.lesson_main.source.LessonTimeSourceImpl;
import ru.fenranor.lingo.lesson_main.source.LessonTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSource;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase_Factory;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase_Factory;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl_ProvideFactory;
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

public final class DaggerLessonMainComponent {
  private DaggerLessonMainComponent() {
  }

  /**
   * This is the only way to get a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one wired provider graph. Every DoubleCheck-wrapped provider here yields a single
   * instance for the lifetime of this object, so components built separately share no sources, use
   * cases or presenters.
   */
  private static final class LessonMainComponentImpl implements LessonMainComponent {
    /**
     * Kept for injectLessonMainActivity, which reads the settings and analytics objects straight
     * from it on every injection.
     */
    private final AppComponent appComponent;

    private final LessonMainComponentImpl lessonMainComponentImpl = this;

    /**
     * Not memoized: each get() asks the AppComponent again, so consumers receive whatever instance
     * it returns at that moment.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    /**
     * Shared by GetDBUserUseCase, LessonProgressUseCase and LessonMainUseCase. Because it is
     * wrapped in DoubleCheck, all three receive the same instance.
     */
    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<LessonTypesCountSource> lessonTypesCountSourceProvider;

    private Provider<LessonProgressUseCase> lessonProgressUseCaseProvider;

    private Provider<DBSlidesSource> dbSlidesSourceProvider;

    private Provider<LessonTimeSource> lessonTimeSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider;

    private Provider<LessonMainUseCase> lessonMainUseCaseProvider;

    /**
     * Top of the chain. LessonMainPresenter depends on the lesson main use case, which in turn
     * pulls in the progress use case and the slide, time, language and order sources.
     */
    private Provider<LessonMainPresenter> lessonMainPresenterProvider;

    private LessonMainComponentImpl(DBSlidesSourceImpl dBSlidesSourceImpl,
        DBUserSourceImpl dBUserSourceImpl, LessonTimeSourceImpl lessonTimeSourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        PreferencesUserSourceImpl preferencesUserSourceImpl,
        PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl,
        LessonTypesCountSourceImpl lessonTypesCountSourceImpl, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Runs once per component. After it returns, every provider field is non-null, which
      // inject() relies on.
      initialize(dBSlidesSourceImpl, dBUserSourceImpl, lessonTimeSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUILanguageSourceImpl, preferencesUserSourceImpl, preferencesSlidesOrderSourceImpl, dBLanguagesSourceImpl, lessonTypesCountSourceImpl, appComponentParam);
    }

    private void initialize(final DBSlidesSourceImpl dBSlidesSourceImpl,
        final DBUserSourceImpl dBUserSourceImpl, final LessonTimeSourceImpl lessonTimeSourceImpl,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        final PreferencesUserSourceImpl preferencesUserSourceImpl,
        final PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl,
        final DBLanguagesSourceImpl dBLanguagesSourceImpl,
        final LessonTypesCountSourceImpl lessonTypesCountSourceImpl,
        final AppComponent appComponentParam) {
      // Assignment order matters. Each create call captures the Provider object currently held in
      // a field, so a provider must be assigned before any factory that consumes it. Otherwise
      // that factory would hold null and fail when asked for a value.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // DoubleCheck.provider memoizes the factory. The first get() builds the source, and later
      // calls return that same object, including calls arriving from several threads.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImpl, getPreferencesClientProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // Created once and shared by the database user source and the lesson types count source
      // below.
      this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImpl, getDBClientProvider));
      // GetDBUserUseCase combines the user-preferences, dictionary-language and database-user
      // sources. It is in turn an input to LessonProgressUseCase two lines down, so it must stay
      // above that line.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      this.lessonTypesCountSourceProvider = DoubleCheck.provider(LessonTypesCountSourceImpl_ProvideFactory.create(lessonTypesCountSourceImpl, getDBClientProvider));
      this.lessonProgressUseCaseProvider = DoubleCheck.provider(LessonProgressUseCase_Factory.create(getDBUserUseCaseProvider, preferencesDictionaryLanguageSourceProvider, lessonTypesCountSourceProvider));
      // The slide and time sources take no client provider; only their builder-supplied impl
      // object is passed in.
      this.dbSlidesSourceProvider = DoubleCheck.provider(DBSlidesSourceImpl_ProvideFactory.create(dBSlidesSourceImpl));
      this.lessonTimeSourceProvider = DoubleCheck.provider(LessonTimeSourceImpl_ProvideFactory.create(lessonTimeSourceImpl));
      // Like the dictionary language source, the UI language source reads both the preferences
      // client and the memoized database languages source, so the two share one DBLanguagesSource.
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.preferencesSlidesOrderSourceProvider = DoubleCheck.provider(PreferencesSlidesOrderSourceImpl_ProvideFactory.create(preferencesSlidesOrderSourceImpl, getPreferencesClientProvider));
      // Six inputs, in the order LessonMainUseCase_Factory.create takes them: progress use case,
      // slides, time, UI language, slide order and dictionary language.
      this.lessonMainUseCaseProvider = DoubleCheck.provider(LessonMainUseCase_Factory.create(lessonProgressUseCaseProvider, dbSlidesSourceProvider, lessonTimeSourceProvider, providePreferencesUILanguageSourceProvider, preferencesSlidesOrderSourceProvider, preferencesDictionaryLanguageSourceProvider));
      this.lessonMainPresenterProvider = DoubleCheck.provider(LessonMainPresenter_Factory.create(lessonMainUseCaseProvider));
    }

    /**
     * Sets fields in a fixed order: the base-class settings first, then the presenter and the two
     * analytics objects. Each AppComponent value is null-checked and throws NullPointerException
     * if AppComponent returns null. The presenter comes from a memoized provider, so injecting two
     * activities with the same component hands both the same presenter.
     */
    private LessonMainActivity injectLessonMainActivity(LessonMainActivity instance) {
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // The first get() on this memoized provider is where the presenter is constructed; later
      // injections reuse it.
      LessonMainActivity_MembersInjector.injectPresenter(instance, lessonMainPresenterProvider.get());
      LessonMainActivity_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      LessonMainActivity_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
      return instance;
    }

    @Override
    public void inject(LessonMainActivity lessonMainActivity) {
      injectLessonMainActivity(lessonMainActivity);
    }

    /**
     * Adapts AppComponent.getPreferencesClient() to Provider without caching. Every get() repeats
     * the call and rejects a null result with NullPointerException.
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
     * Same pattern for the database client: no caching, and a null result from AppComponent is
     * rejected on each get().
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
  }

  /**
   * Collects the inputs for one component. Setters may be called in any order and more than once,
   * with the last non-null value winning.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private DBSlidesSourceImpl dBSlidesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private LessonTimeSourceImpl lessonTimeSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private LessonTypesCountSourceImpl lessonTypesCountSourceImpl;

    private Builder() {
    }

    @Deprecated
    public Builder lessonMainModule(LessonMainModule lessonMainModule) {
      Preconditions.checkNotNull(lessonMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once with NullPointerException; leaving the AppComponent unset instead
      // is caught in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every source setter below follows this pattern: null throws NullPointerException, and an
     * unset source is replaced by a fresh default in build().
     */
    public Builder dBSlidesSourceImpl(DBSlidesSourceImpl dBSlidesSourceImpl) {
      this.dBSlidesSourceImpl = Preconditions.checkNotNull(dBSlidesSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder lessonTimeSourceImpl(LessonTimeSourceImpl lessonTimeSourceImpl) {
      this.lessonTimeSourceImpl = Preconditions.checkNotNull(lessonTimeSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesSlidesOrderSourceImpl(
        PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl) {
      this.preferencesSlidesOrderSourceImpl = Preconditions.checkNotNull(preferencesSlidesOrderSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder lessonTypesCountSourceImpl(
        LessonTypesCountSourceImpl lessonTypesCountSourceImpl) {
      this.lessonTypesCountSourceImpl = Preconditions.checkNotNull(lessonTypesCountSourceImpl);
      return this;
    }

    /**
     * Fills each unset source with a new instance from its no-arg constructor, then checks
     * AppComponent and throws IllegalStateException if it was never set. Defaults are stored in
     * the builder's own fields. Calling build() twice therefore reuses those same source objects
     * but creates a new LessonMainComponentImpl with its own memoized providers. Example: setting
     * only appComponent yields nine freshly constructed sources.
     */
    public LessonMainComponent build() {
      if (dBSlidesSourceImpl == null) {
        this.dBSlidesSourceImpl = new DBSlidesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (lessonTimeSourceImpl == null) {
        this.lessonTimeSourceImpl = new LessonTimeSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesSlidesOrderSourceImpl == null) {
        this.preferencesSlidesOrderSourceImpl = new PreferencesSlidesOrderSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (lessonTypesCountSourceImpl == null) {
        this.lessonTypesCountSourceImpl = new LessonTypesCountSourceImpl();
      }
      // Checked after the defaults are filled, so a failed build still leaves the builder holding
      // the default sources.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LessonMainComponentImpl(dBSlidesSourceImpl, dBUserSourceImpl, lessonTimeSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUILanguageSourceImpl, preferencesUserSourceImpl, preferencesSlidesOrderSourceImpl, dBLanguagesSourceImpl, lessonTypesCountSourceImpl, appComponent);
    }
  }
}
