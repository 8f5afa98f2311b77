/*
 * Builds the object graph for the settings screen. The builder collects an app-level component, a
 * settings module and optional source objects, and build() hands them to a component whose
 * constructor wires a chain of providers. Most providers wrap their factory in DoubleCheck, so
 * each object is made once per component and then reused. The two providers that read the app
 * component are not cached and ask it again on every get(). Calling inject on a SettingsActivity
 * fills its settings from the app component and its presenter from the cached chain, which creates
 * the sources and use cases on first use.
 */
package ru.fenranor.lingo.settings.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.settings.SettingsActivity_MembersInjector;
import ru.fenranor.lingo.settings.SettingsPresenter;
import ru.fenranor.lingo.settings.SettingsPresenter_Factory;
import ru.fenranor.lingo.settings.SettingsUseCase;
import ru.fenranor.lingo.settings.SettingsUseCase_Factory;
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
 * Holds no state; the private constructor leaves builder() as the only entry point.
 */
public final class DaggerSettingsComponent {
    private DaggerSettingsComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters can be chained in any order, and each rejects null at once through checkNotNull, so
     * a field is still null at build() only when its setter was never called.
     */
    public static final class Builder {
        /**
         * Required: build() fails without it, and the component reads the preferences client,
         * database client and settings from it.
         */
        private AppComponent appComponent;

        /**
         * Required with no default, because it is the only source of the Context that the language
         * titles source needs.
         */
        private SettingsModule settingsModule;

        /**
         * This field and the six source fields below are optional; build() fills any unset one
         * with a fresh instance from its no-argument constructor.
         */
        private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

        private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

        private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

        private PreferencesUserSourceImpl preferencesUserSourceImpl;

        private DBUserSourceImpl dBUserSourceImpl;

        private DBLanguagesSourceImpl dBLanguagesSourceImpl;

        private LanguageTitlesSourceImpl languageTitlesSourceImpl;

        private Builder() {
        }

        public SettingsComponent build() {
            // A missing settings module fails here, before any default source is created.
            Preconditions.checkBuilderRequirement(this.settingsModule, SettingsModule.class);
            // Each source passed in is the object its provide factory is called on, so a caller's
            // own instance replaces the default one.
            if (this.preferencesRemindSourceImpl == null) {
                this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
            }
            if (this.preferencesUILanguageSourceImpl == null) {
                this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
            }
            if (this.preferencesDictionaryLanguageSourceImpl == null) {
                this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
            }
            if (this.preferencesUserSourceImpl == null) {
                this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
            }
            if (this.dBUserSourceImpl == null) {
                this.dBUserSourceImpl = new DBUserSourceImpl();
            }
            if (this.dBLanguagesSourceImpl == null) {
                this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
            }
            if (this.languageTitlesSourceImpl == null) {
                this.languageTitlesSourceImpl = new LanguageTitlesSourceImpl();
            }
            // The app component is checked only after the defaults are created, so a missing one
            // still fails build(), but only after those objects exist.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // Arguments follow the constructor's parameter order; the app component comes last
            // here but is stored first.
            return new SettingsComponentImpl(settingsModule, preferencesRemindSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUserSourceImpl, dBUserSourceImpl, dBLanguagesSourceImpl, languageTitlesSourceImpl, appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder settingsModule(SettingsModule settingsModule) {
            this.settingsModule = Preconditions.checkNotNull(settingsModule);
            return this;
        }

        public Builder preferencesRemindSourceImpl(PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
            this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
            return this;
        }

        public Builder preferencesUILanguageSourceImpl(PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
            this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
            return this;
        }

        public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
            this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
            return this;
        }

        public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
            this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
            return this;
        }

        public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
            this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
            return this;
        }

        public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
            this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
            return this;
        }

        public Builder languageTitlesSourceImpl(LanguageTitlesSourceImpl languageTitlesSourceImpl) {
            this.languageTitlesSourceImpl = Preconditions.checkNotNull(languageTitlesSourceImpl);
            return this;
        }
    }

    /**
     * Owns the provider graph for one build() call, so two components built separately keep two
     * separate sets of cached objects.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsComponentImpl settingsComponentImpl = this;

        /**
         * Kept after initialize because injectSettingsActivity reads settings from it on every
         * injection.
         */
        private final AppComponent appComponent;

        /**
         * This provider and the others below are assigned once, in initialize, and are not changed
         * afterwards.
         */
        private Provider<Context> provideContextProvider;

        private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

        private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

        private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

        private Provider<PreferencesClient> getPreferencesClientProvider;

        private Provider<PreferencesDictionaryLanguageSource> dictionaryLanguageSourceProvider;

        private Provider<DBClient> getDBClientProvider;

        private Provider<DBUserSource> provideDBUserSourceProvider;

        private Provider<LanguageTitlesSource> languageTitlesSourceProvider;

        private Provider<SettingsUseCase> settingsUseCaseProvider;

        private Provider<SettingsPresenter> settingsPresenterProvider;

        private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

        private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

        private SettingsComponentImpl(SettingsModule settingsModuleParam, PreferencesRemindSourceImpl preferencesRemindSourceImplParam, PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam, PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, PreferencesUserSourceImpl preferencesUserSourceImplParam, DBUserSourceImpl dBUserSourceImplParam, DBLanguagesSourceImpl dBLanguagesSourceImplParam, LanguageTitlesSourceImpl languageTitlesSourceImplParam, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            // Runs inside the constructor, so every provider is set before inject can be called.
            initialize(settingsModuleParam, preferencesRemindSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, preferencesUserSourceImplParam, dBUserSourceImplParam, dBLanguagesSourceImplParam, languageTitlesSourceImplParam, appComponentParam);

        }

        /**
         * Each provider is assigned before any provider that takes it, because factories receive
         * the provider object itself. For example, dictionaryLanguageSourceProvider takes
         * getPreferencesClientProvider and provideDBLanguagesSourceProvider, so both must already
         * be set. Moving a line above its dependencies would pass null into a factory.
         */
        private void initialize(final SettingsModule settingsModuleParam, final PreferencesRemindSourceImpl preferencesRemindSourceImplParam, final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam, final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, final PreferencesUserSourceImpl preferencesUserSourceImplParam, final DBUserSourceImpl dBUserSourceImplParam, final DBLanguagesSourceImpl dBLanguagesSourceImplParam, final LanguageTitlesSourceImpl languageTitlesSourceImplParam, final AppComponent appComponentParam) {

            // Not wrapped in DoubleCheck, so each get() calls appComponent.getPreferencesClient()
            // again; whether the same client comes back is up to the app component.
            this.getPreferencesClientProvider =
                    new GetPreferencesClientProvider(appComponentParam);

            // DoubleCheck keeps the first value that get() returns, so every consumer below shares
            // one user source.
            this.providePreferencesUserSourceProvider =
                    DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory
                            .create(preferencesUserSourceImplParam,
                                    getPreferencesClientProvider));

            // Takes no other providers. The dictionary and UI language sources both receive this
            // same cached instance.
            this.provideDBLanguagesSourceProvider =
                    DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory
                            .create(dBLanguagesSourceImplParam));

            // Shared by GetDBUserUseCase and SettingsUseCase, so both see the same dictionary
            // language source.
            this.dictionaryLanguageSourceProvider =
                    DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory
                            .create(preferencesDictionaryLanguageSourceImplParam,
                                    getPreferencesClientProvider,
                                    provideDBLanguagesSourceProvider));

            // Like the preferences client provider, this one is uncached and asks the app
            // component on every get().
            this.getDBClientProvider =
                    new GetDBClientProvider(appComponentParam);

            // The database user source is built from the app's database client on first use.
            this.provideDBUserSourceProvider =
                    DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory
                            .create(dBUserSourceImplParam, getDBClientProvider));

            // Combines the preferences user source, the dictionary language source and the
            // database user source; the settings use case below is its only consumer here.
            this.getDBUserUseCaseProvider =
                    DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider,
                            dictionaryLanguageSourceProvider,
                            provideDBUserSourceProvider));

            // The remind source reads through the shared preferences client provider.
            this.providePreferencesRemindSourceProvider =
                    DoubleCheck.provider(PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory
                            .create(preferencesRemindSourceImplParam,
                                    getPreferencesClientProvider));

            // Also takes the database languages provider, so it shares that instance with the
            // dictionary language source.
            this.providePreferencesUILanguageSourceProvider =
                    DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory
                            .create(preferencesUILanguageSourceImplParam,
                                    getPreferencesClientProvider,
                                    provideDBLanguagesSourceProvider));

            // Cached, so the module's provideContext runs at most once per component.
            this.provideContextProvider =
                    DoubleCheck.provider(SettingsModule_ProvideContextFactory
                            .create(settingsModuleParam));

            // The only consumer of the Context provider; it is made lazily when the settings use
            // case is first built.
            this.languageTitlesSourceProvider =
                    DoubleCheck.provider(LanguageTitlesSourceImpl_ProvideFactory
                            .create(languageTitlesSourceImplParam,
                                    provideContextProvider));

            // Gathers five providers. None of them creates anything until this use case's provider
            // is first read.
            this.settingsUseCaseProvider =
                    DoubleCheck.provider(SettingsUseCase_Factory.create(getDBUserUseCaseProvider,
                            providePreferencesRemindSourceProvider,
                            providePreferencesUILanguageSourceProvider,
                            dictionaryLanguageSourceProvider,
                            languageTitlesSourceProvider));

            // Cached, so two activities injected by the same component receive the same presenter
            // and, through it, the same use case.
            this.settingsPresenterProvider =
                    DoubleCheck.provider(SettingsPresenter_Factory.create(settingsUseCaseProvider));

        }

        /**
         * Only SettingsActivity can be injected by this component.
         */
        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            // The base-class settings are set first and read fresh from the app component on each
            // injection; a null result throws through checkNotNullFromComponent.
            BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
            // On the first call this get() builds the whole cached chain; later calls return the
            // stored presenter.
            SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
            // The return value is not used by inject; it only lets the method be chained.
            return instance;
        }

        /**
         * Turns one app component getter into a Provider so that factories can take it. It is
         * static and holds nothing except the component.
         */
        private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
            private final AppComponent appComponent;

            GetPreferencesClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PreferencesClient get() {
                // A null client from the app component throws here instead of reaching the
                // sources.
                return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
            }

        }

        /**
         * Same adapter as the one for preferences, but for the database client.
         */
        private static final class GetDBClientProvider implements Provider<DBClient> {
            private final AppComponent appComponent;

            GetDBClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DBClient get() {
                // The null check fails at the first get(), not when the component is built.
                return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
            }

        }

    }

}
