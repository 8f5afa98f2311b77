/*
 * Builds the object graph for the language-selection screen and fills the fields of a
 * SelectLanguageActivity from it. Callers go through builder(), supply a SelectLanguageModule and
 * an AppComponent, and may also supply any of the seven source objects; build() creates default
 * source objects for any left unset. The component constructor wires every provider once, in
 * dependency order. Most providers are wrapped in DoubleCheck, so one component instance hands out
 * a single shared instance of each. inject() then reads settings and analytics from AppComponent
 * on every call, and takes the presenter, adapter and decoration from the cached providers.
 */
package ru.fenranor.lingo.select_language.injection;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase;
import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase_Factory;
import ru.fenranor.lingo.select_language.SelectLanguageActivity;
import ru.fenranor.lingo.select_language.SelectLanguageActivity_MembersInjector;
import ru.fenranor.lingo.select_language.SelectLanguagePresenter;
import ru.fenranor.lingo.select_language.SelectLanguagePresenter_Factory;
import ru.fenranor.lingo.select_language.SelectLanguageUseCase;
import ru.fenranor.lingo.select_language.SelectLanguageUseCase_Factory;
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl_ProvideControllerUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;

/**
 * Holder with a private constructor, so builder() is the only way to obtain a component.
 */
public final class DaggerSelectLanguageComponent {
  private DaggerSelectLanguageComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps AppComponent for lookups made at injection time. The provider fields are assigned once
   * in initialize and never reassigned, so everything cached is shared for the life of this
   * component.
   */
  private static final class SelectLanguageComponentImpl implements SelectLanguageComponent {
    private final AppComponent appComponent;

    private final SelectLanguageComponentImpl selectLanguageComponentImpl = this;

    /**
     * Not cached here, so each get() asks AppComponent again; any reuse of the PreferencesClient
     * depends on AppComponent itself.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> providePreferencesDictionaryLanguageSourceProvider;

    private Provider<GameUserSource> provideGameUserSourceProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<ControllerUserSource> provideControllerUserSourceProvider;

    private Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider;

    private Provider<LanguageTitlesSource> provideLanguageTitlesSourceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

    private Provider<SelectLanguagePresenter> selectLanguagePresenterProvider;

    private Provider<SelectLanguageAdapter> provideAdapterProvider;

    private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

    private SelectLanguageComponentImpl(SelectLanguageModule selectLanguageModuleParam,
        LanguageTitlesSourceImpl languageTitlesSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        DBUserSourceImpl dBUserSourceImplParam,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        GameUserSourceImpl gameUserSourceImplParam,
        ControllerUserSourceImpl controllerUserSourceImplParam, AppComponent appComponentParam) {
      // Stored before initialize because injectSelectLanguageActivity reads appComponent directly
      // rather than through a provider.
      this.appComponent = appComponentParam;
      initialize(selectLanguageModuleParam, languageTitlesSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, gameUserSourceImplParam, controllerUserSourceImplParam, appComponentParam);
    }

    private void initialize(final SelectLanguageModule selectLanguageModuleParam,
        final LanguageTitlesSourceImpl languageTitlesSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final DBUserSourceImpl dBUserSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final GameUserSourceImpl gameUserSourceImplParam,
        final ControllerUserSourceImpl controllerUserSourceImplParam,
        final AppComponent appComponentParam) {
      // Order matters: a provider must be assigned before it is passed to a later factory. If
      // provideDBLanguagesSourceProvider were created after the two preference sources, those
      // factories would capture null and fail on first get().
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // DoubleCheck.provider memoizes: the first get() runs the factory and every later get()
      // returns that same object, with locking for concurrent first calls. As a result the UI and
      // dictionary preference sources receive the same DBLanguagesSource.
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.providePreferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideGameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
      // Left unwrapped like the preferences client; it is only consumed by the DB user source on
      // the next line.
      this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
      this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImplParam));
      this.selectLanguageUseCaseProvider = DoubleCheck.provider(SelectLanguageUseCase_Factory.create(providePreferencesUILanguageSourceProvider, providePreferencesDictionaryLanguageSourceProvider, provideGameUserSourceProvider, provideDBUserSourceProvider, provideControllerUserSourceProvider));
      // Context comes from the module, not AppComponent, and must exist before the titles source
      // that needs it.
      this.provideContextProvider = DoubleCheck.provider(SelectLanguageModule_ProvideContextFactory.create(selectLanguageModuleParam));
      this.provideLanguageTitlesSourceProvider = DoubleCheck.provider(LanguageTitlesSourceImpl_ProvideFactory.create(languageTitlesSourceImplParam, provideContextProvider));
      this.getLanguagesUseCaseProvider = DoubleCheck.provider(GetLanguagesUseCase_Factory.create(providePreferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider, provideLanguageTitlesSourceProvider, provideDBLanguagesSourceProvider));
      // Cached, so calling inject twice on one component gives both activities the same presenter
      // and the same two use cases.
      this.selectLanguagePresenterProvider = DoubleCheck.provider(SelectLanguagePresenter_Factory.create(selectLanguageUseCaseProvider, getLanguagesUseCaseProvider));
      // Adapter and decoration depend only on the module; each is built once per component on
      // first injection.
      this.provideAdapterProvider = DoubleCheck.provider(SelectLanguageModule_ProvideAdapterFactory.create(selectLanguageModuleParam));
      this.provideDecorationProvider = DoubleCheck.provider(SelectLanguageModule_ProvideDecorationFactory.create(selectLanguageModuleParam));
    }

    /**
     * Nothing is constructed until this runs: the first selectLanguagePresenterProvider.get()
     * triggers the whole chain of use cases and sources. checkNotNullFromComponent throws
     * NullPointerException if AppComponent returns null for settings or an analytics client,
     * before the presenter is created.
     */
    private SelectLanguageActivity injectSelectLanguageActivity(
        SelectLanguageActivity selectLanguageActivity) {
      BaseActivity_MembersInjector.injectSettings(selectLanguageActivity, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      SelectLanguageActivity_MembersInjector.injectFbAnalytics(selectLanguageActivity, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      SelectLanguageActivity_MembersInjector.injectAfAnalytics(selectLanguageActivity, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
      SelectLanguageActivity_MembersInjector.injectPresenter(selectLanguageActivity, selectLanguagePresenterProvider.get());
      SelectLanguageActivity_MembersInjector.injectAdapter(selectLanguageActivity, provideAdapterProvider.get());
      SelectLanguageActivity_MembersInjector.injectDecoration(selectLanguageActivity, provideDecorationProvider.get());
      return selectLanguageActivity;
    }

    @Override
    public void inject(SelectLanguageActivity activity) {
      injectSelectLanguageActivity(activity);
    }

    /**
     * Adapts AppComponent's getter to the Provider interface that the source factories accept,
     * rejecting a null result on each call.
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
     * Same adapter for the database client; the null check runs each time get() is called.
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
   * Each setter rejects null at once through checkNotNull and returns this for chaining; calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private SelectLanguageModule selectLanguageModule;

    private LanguageTitlesSourceImpl languageTitlesSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder selectLanguageModule(SelectLanguageModule selectLanguageModule) {
      this.selectLanguageModule = Preconditions.checkNotNull(selectLanguageModule);
      return this;
    }

    public Builder languageTitlesSourceImpl(
        LanguageTitlesSourceImpl languageTitlesSourceImpl) {
      this.languageTitlesSourceImpl = Preconditions.checkNotNull(languageTitlesSourceImpl);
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

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder controllerUserSourceImpl(
        ControllerUserSourceImpl controllerUserSourceImpl) {
      this.controllerUserSourceImpl = Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * SelectLanguageModule and AppComponent are mandatory; checkBuilderRequirement throws
     * IllegalStateException when either is unset. Example:
     * builder().selectLanguageModule(m).appComponent(a).build() gets seven freshly created source
     * objects.
     */
    public SelectLanguageComponent build() {
      Preconditions.checkBuilderRequirement(selectLanguageModule, SelectLanguageModule.class);
      // Defaults are written back into the builder fields. A second build() on the same builder
      // therefore reuses these same source objects instead of creating new ones.
      if (languageTitlesSourceImpl == null) {
        this.languageTitlesSourceImpl = new LanguageTitlesSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (controllerUserSourceImpl == null) {
        this.controllerUserSourceImpl = new ControllerUserSourceImpl();
      }
      // Checked after the defaults are filled in, so a builder missing AppComponent has already
      // stored its default sources when this throws.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SelectLanguageComponentImpl(selectLanguageModule, languageTitlesSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, gameUserSourceImpl, controllerUserSourceImpl, appComponent);
    }
  }
}
