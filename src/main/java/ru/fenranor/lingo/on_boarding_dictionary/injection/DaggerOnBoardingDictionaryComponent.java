/*
 * Builds and wires the object graph for OnBoardingDictionaryFragment. The Builder needs an
 * OnBoardingDictionaryModule and an AppComponent, and build() creates the source modules itself
 * before handing everything to OnBoardingDictionaryComponentImpl. Its constructor links the
 * providers in dependency order and wraps the graph's own providers in DoubleCheck, so each object
 * is made at most once per component. PreferencesClient and DBClient, by contrast, are fetched
 * from AppComponent on every request. inject sets the fragment's five fields: presenter, adapter
 * and decoration from the cached providers, and analytics directly from AppComponent.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase;
import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase_Factory;
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryFragment;
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryFragment_MembersInjector;
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryPresenter;
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryPresenter_Factory;
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryUseCase;
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryUseCase_Factory;
import ru.fenranor.lingo.on_boarding_dictionary.adapter.OnBoardingDictionaryAdapter;
import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySource;
import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySourceImpl;
import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySourceImpl_ProvideFactory;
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
 * The learning-language screen's graph: the language list and the selection, over the onboarding's
 * in-memory choice, the preferences, the local and game users, and the analytics of AppComponent.
 */
public final class DaggerOnBoardingDictionaryComponent {
  /**
   * Not instantiable; builder() is the only way in.
   */
  private DaggerOnBoardingDictionaryComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate components never share their cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OnBoardingDictionaryModule onBoardingDictionaryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Required by build(). A null argument throws at once through checkNotNull rather than at
     * build time.
     */
    public Builder onBoardingDictionaryModule(OnBoardingDictionaryModule onBoardingDictionaryModule) {
      this.onBoardingDictionaryModule = Preconditions.checkNotNull(onBoardingDictionaryModule);
      return this;
    }

    /**
     * Also required; it supplies PreferencesClient, DBClient and both analytics objects.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class when either
     * setter was not called. Each build gets new source module instances, so no module state
     * carries over between components.
     */
    public OnBoardingDictionaryComponent build() {
      Preconditions.checkBuilderRequirement(onBoardingDictionaryModule, OnBoardingDictionaryModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OnBoardingDictionaryComponentImpl(onBoardingDictionaryModule, new OnBoardingDictionarySourceImpl(), new PreferencesDictionaryLanguageSourceImpl(), new PreferencesUILanguageSourceImpl(), new DBLanguagesSourceImpl(), new GameUserSourceImpl(), new DBUserSourceImpl(), new ControllerUserSourceImpl(), new LanguageTitlesSourceImpl(), appComponent);
    }
  }

  /**
   * Holds the per-component providers. Each instance caches its own presenter, use cases, sources,
   * adapter and decoration.
   */
  private static final class OnBoardingDictionaryComponentImpl implements OnBoardingDictionaryComponent {
    private final AppComponent appComponent;

    private Provider<OnBoardingDictionaryStorage> provideOnboardingStorageProvider;

    private Provider<OnBoardingDictionarySource> onBoardingDictionarySourceProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<GameUserSource> gameUserSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<ControllerUserSource> provideControllerUserSourceProvider;

    private Provider<OnBoardingDictionaryUseCase> onBoardingDictionaryUseCaseProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    /**
     * Context comes from OnBoardingDictionaryModule, not AppComponent, and only the language
     * titles source uses it.
     */
    private Provider<Context> provideContextProvider;

    private Provider<LanguageTitlesSource> languageTitlesSourceProvider;

    private Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

    private Provider<OnBoardingDictionaryPresenter> onBoardingDictionaryPresenterProvider;

    private Provider<OnBoardingDictionaryAdapter> provideAdapterProvider;

    private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

    private OnBoardingDictionaryComponentImpl(OnBoardingDictionaryModule onBoardingDictionaryModule,
        OnBoardingDictionarySourceImpl onBoardingDictionarySourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl, GameUserSourceImpl gameUserSourceImpl,
        DBUserSourceImpl dBUserSourceImpl, ControllerUserSourceImpl controllerUserSourceImpl,
        LanguageTitlesSourceImpl languageTitlesSourceImpl, AppComponent appComponent) {
      this.appComponent = appComponent;
      // Providers are assigned in dependency order: a factory receives the provider fields it
      // needs, so each field must be set before any line that passes it on. Moving a line above
      // its dependencies would hand a null provider to that factory and fail on the first get().
      // DoubleCheck.provider calls the wrapped factory once, under a lock, and then returns the
      // same object.
      this.provideOnboardingStorageProvider = DoubleCheck.provider(OnBoardingDictionaryModule_ProvideOnboardingStorageFactory.create(onBoardingDictionaryModule));
      // The source is built over the module's onboarding storage, so the storage and this source
      // are one instance each per component.
      this.onBoardingDictionarySourceProvider = DoubleCheck.provider(OnBoardingDictionarySourceImpl_ProvideFactory.create(onBoardingDictionarySourceImpl, provideOnboardingStorageProvider));
      // Not wrapped: every get() asks AppComponent again, so this component does not cache the
      // preferences client; any sharing is up to AppComponent.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
      // The dictionary language preference source is built from the same DBLanguagesSource
      // provider that the UI language source and GetLanguagesUseCase receive, so all three hold
      // one languages source instance.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImpl));
      // Like the preferences client, the database client is fetched from AppComponent on each
      // get().
      this.getDBClientProvider = new GetDBClientProvider(appComponent);
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImpl, getDBClientProvider));
      this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImpl));
      // The use case and GetLanguagesUseCase both receive this one cached dictionary language
      // preference source, so they hold the same instance.
      this.onBoardingDictionaryUseCaseProvider = DoubleCheck.provider(OnBoardingDictionaryUseCase_Factory.create(onBoardingDictionarySourceProvider, preferencesDictionaryLanguageSourceProvider, gameUserSourceProvider, provideDBUserSourceProvider, provideControllerUserSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideContextProvider = DoubleCheck.provider(OnBoardingDictionaryModule_ProvideContextFactory.create(onBoardingDictionaryModule));
      this.languageTitlesSourceProvider = DoubleCheck.provider(LanguageTitlesSourceImpl_ProvideFactory.create(languageTitlesSourceImpl, provideContextProvider));
      this.getLanguagesUseCaseProvider = DoubleCheck.provider(GetLanguagesUseCase_Factory.create(preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider, languageTitlesSourceProvider, provideDBLanguagesSourceProvider));
      // The presenter is cached too, so repeated inject calls on this component give fragments the
      // same presenter and, through it, the same use cases.
      this.onBoardingDictionaryPresenterProvider = DoubleCheck.provider(OnBoardingDictionaryPresenter_Factory.create(onBoardingDictionaryUseCaseProvider, getLanguagesUseCaseProvider));
      // Adapter and decoration come from the module and are cached like the rest, so re-injecting
      // with this component reuses them.
      this.provideAdapterProvider = DoubleCheck.provider(OnBoardingDictionaryModule_ProvideAdapterFactory.create(onBoardingDictionaryModule));
      this.provideDecorationProvider = DoubleCheck.provider(OnBoardingDictionaryModule_ProvideDecorationFactory.create(onBoardingDictionaryModule));
    }

    @Override
    public void inject(OnBoardingDictionaryFragment fragment) {
      // Sets fields directly through the members injector's static methods, in the same order as
      // injectMembers. The first call creates the presenter together with the use cases and
      // sources it depends on.
      OnBoardingDictionaryFragment_MembersInjector.injectPresenter(fragment, onBoardingDictionaryPresenterProvider.get());
      OnBoardingDictionaryFragment_MembersInjector.injectAdapter(fragment, provideAdapterProvider.get());
      OnBoardingDictionaryFragment_MembersInjector.injectDecoration(fragment, provideDecorationProvider.get());
      // Analytics are read from AppComponent on each inject and not cached here;
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
      OnBoardingDictionaryFragment_MembersInjector.injectFbAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      OnBoardingDictionaryFragment_MembersInjector.injectAfAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
    }

    /**
     * Adapts AppComponent.getPreferencesClient() to a Provider so factories can take it like any
     * other dependency; the null check runs on each get().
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
     * Same adapter for AppComponent.getDBClient(); only the database user source uses it.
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
}
