/*
 * Builds the object graph for the lesson statistics screen and injects it into
 * LessonStatisticActivity. The Builder collects a required LessonStatisticsModule and AppComponent
 * plus optional source instances, and creates a default for any source left unset.
 * LessonStatisticsComponentImpl then chains providers in initialize: preference and database
 * clients from AppComponent feed the sources, the sources feed the use cases, and the use cases
 * feed the presenter. Most links are wrapped in DoubleCheck, so each is built once per component.
 * Calling inject fills the activity's fields from AppComponent getters and from those providers.
 */
package ru.fenranor.lingo.lesson_statistics.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity_MembersInjector;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsPresenter;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsPresenter_Factory;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsUseCase;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsUseCase_Factory;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSource;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase_Factory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

@SuppressWarnings("unchecked")
public final class DaggerLessonStatisticsComponent {
    /**
     * A private constructor, so a component can only be obtained through builder().
     */
    private DaggerLessonStatisticsComponent() {
    }

    /**
     * Each call returns a new Builder, so separate builders share no inputs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the inputs until build(). Every setter rejects null through checkNotNull, so a field
     * here is null only when its setter was never called.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private LessonStatisticsModule lessonStatisticsModule;

        private DBGradeSourceImpl dBGradeSourceImpl;

        private DBStatSourceImpl dBStatSourceImpl;

        private DBLanguagesSourceImpl dBLanguagesSourceImpl;

        private DBUserSourceImpl dBUserSourceImpl;

        private TestTimestampSourceImpl testTimestampSourceImpl;

        private PreferencesUserSourceImpl preferencesUserSourceImpl;

        private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

        private Builder() {
        }

        /**
         * Only lessonStatisticsModule and appComponent are required, and checkBuilderRequirement
         * fails if either is unset. The module is checked first, so a missing module fails before
         * any default source is created. Defaults are written back into the builder fields, so
         * calling build twice reuses the same source instances but gives each component its own
         * providers.
         */
        public LessonStatisticsComponent build() {
            Preconditions.checkBuilderRequirement(lessonStatisticsModule, LessonStatisticsModule.class);
            if (dBGradeSourceImpl == null) {
                this.dBGradeSourceImpl = new DBGradeSourceImpl();
            }
            if (dBStatSourceImpl == null) {
                this.dBStatSourceImpl = new DBStatSourceImpl();
            }
            if (dBLanguagesSourceImpl == null) {
                this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
            }
            if (dBUserSourceImpl == null) {
                this.dBUserSourceImpl = new DBUserSourceImpl();
            }
            if (testTimestampSourceImpl == null) {
                this.testTimestampSourceImpl = new TestTimestampSourceImpl();
            }
            if (preferencesUserSourceImpl == null) {
                this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
            }
            if (preferencesDictionaryLanguageSourceImpl == null) {
                this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
            }
            // The AppComponent check comes after the defaults are filled, so when it fails the
            // builder already holds the default sources.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The arguments must follow the constructor's parameter order. The two required values
            // sit at opposite ends of the list.
            return new LessonStatisticsComponentImpl(lessonStatisticsModule, dBGradeSourceImpl, dBStatSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, testTimestampSourceImpl, preferencesUserSourceImpl, preferencesDictionaryLanguageSourceImpl, appComponent);
        }

        public Builder lessonStatisticsModule(LessonStatisticsModule lessonStatisticsModule) {
            // Each setter throws on null and returns this, so calls can be chained in any order
            // before build().
            this.lessonStatisticsModule = Preconditions.checkNotNull(lessonStatisticsModule);
            return this;
        }

        public Builder dBGradeSourceImpl(DBGradeSourceImpl dBGradeSourceImpl) {
            this.dBGradeSourceImpl = Preconditions.checkNotNull(dBGradeSourceImpl);
            return this;
        }

        public Builder dBStatSourceImpl(DBStatSourceImpl dBStatSourceImpl) {
            this.dBStatSourceImpl = Preconditions.checkNotNull(dBStatSourceImpl);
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

        public Builder testTimestampSourceImpl(TestTimestampSourceImpl testTimestampSourceImpl) {
            this.testTimestampSourceImpl = Preconditions.checkNotNull(testTimestampSourceImpl);
            return this;
        }

        @Deprecated
        public Builder controllerUserSourceImpl(ControllerUserSourceImpl controllerUserSourceImpl) {
            Preconditions.checkNotNull(controllerUserSourceImpl);
            return this;
        }

        @Deprecated
        public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
            Preconditions.checkNotNull(premiumLocalSourceImpl);
            return this;
        }

        public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
            this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
            return this;
        }

        public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
            this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
            return this;
        }

        /**
         * This is the only way to supply the AppComponent, and build() cannot succeed without it.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Provider fields are assigned once, in initialize, and are only read afterwards by inject.
     * DoubleCheck-wrapped providers make each cached value shared by every activity injected
     * through the same component.
     */
    private static final class LessonStatisticsComponentImpl implements LessonStatisticsComponent {
        private final LessonStatisticsComponentImpl lessonStatisticsComponentImpl = this;

        /**
         * Kept as a field because injectLessonStatisticActivity reads settings and analytics
         * straight from it on every inject call.
         */
        private final AppComponent appComponent;

        /**
         * This field and getDBClientProvider are not wrapped in DoubleCheck, so each get() asks
         * AppComponent again and the component itself caches nothing for them.
         */
        private Provider<PreferencesClient> getPreferencesClientProvider;

        private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

        private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

        private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

        private Provider<DBClient> getDBClientProvider;

        private Provider<DBUserSource> provideDBUserSourceProvider;

        private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

        private Provider<DBGradeSource> dbGradeSourceProvider;

        private Provider<DBStatSource> dbStatSourceProvider;

        private Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider;

        private Provider<TestTimestampSource> testTimestampSourceProvider;

        private Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

        private Provider<LessonStatisticsPresenter> lessonStatisticsPresenterProvider;

        private Provider<StartGameBehavior> provideStartOnlineGameBehaviorProvider;

        /**
         * The AppComponent is stored before initialize runs. initialize itself uses only its
         * parameters, while inject later relies on the stored field.
         */
        private LessonStatisticsComponentImpl(LessonStatisticsModule lessonStatisticsModuleParam, DBGradeSourceImpl dBGradeSourceImplParam, DBStatSourceImpl dBStatSourceImplParam, DBLanguagesSourceImpl dBLanguagesSourceImplParam, DBUserSourceImpl dBUserSourceImplParam, TestTimestampSourceImpl testTimestampSourceImplParam, PreferencesUserSourceImpl preferencesUserSourceImplParam, PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(lessonStatisticsModuleParam, dBGradeSourceImplParam, dBStatSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, testTimestampSourceImplParam, preferencesUserSourceImplParam, preferencesDictionaryLanguageSourceImplParam, appComponentParam);
        }

        /**
         * The order of assignments matters. Each factory captures the provider fields passed to it
         * at creation time, so a provider must be assigned before any factory that takes it.
         * Moving, for example, the getDBUserUseCaseProvider line above the three source providers
         * it receives would hand it null providers.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final LessonStatisticsModule lessonStatisticsModuleParam, final DBGradeSourceImpl dBGradeSourceImplParam, final DBStatSourceImpl dBStatSourceImplParam, final DBLanguagesSourceImpl dBLanguagesSourceImplParam, final DBUserSourceImpl dBUserSourceImplParam, final TestTimestampSourceImpl testTimestampSourceImplParam, final PreferencesUserSourceImpl preferencesUserSourceImplParam, final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, final AppComponent appComponentParam) {
            this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
            this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
            this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
            // The dictionary language source depends on both the preferences client and the DB
            // languages source, so both must already be assigned here.
            this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
            this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
            this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
            // Because of DoubleCheck, one GetDBUserUseCase instance is shared by
            // LessonStatisticsUseCase and TestTimestampUseCase within this component.
            this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
            this.dbGradeSourceProvider = DoubleCheck.provider(DBGradeSourceImpl_ProvideFactory.create(dBGradeSourceImplParam));
            this.dbStatSourceProvider = DoubleCheck.provider(DBStatSourceImpl_ProvideFactory.create(dBStatSourceImplParam));
            // Nothing is constructed yet. The use case and everything beneath it are built on the
            // first get(), which happens when the presenter is first requested.
            this.lessonStatisticsUseCaseProvider = DoubleCheck.provider(LessonStatisticsUseCase_Factory.create(getDBUserUseCaseProvider, dbGradeSourceProvider, dbStatSourceProvider));
            this.testTimestampSourceProvider = DoubleCheck.provider(TestTimestampSourceImpl_ProvideFactory.create(testTimestampSourceImplParam));
            // This reuses the same getDBUserUseCaseProvider as the statistics use case rather than
            // creating a second user lookup.
            this.testTimestampUseCaseProvider = DoubleCheck.provider(TestTimestampUseCase_Factory.create(getDBUserUseCaseProvider, testTimestampSourceProvider));
            // The presenter is cached by DoubleCheck, so injecting two activities through one
            // component gives both the same presenter instance.
            this.lessonStatisticsPresenterProvider = DoubleCheck.provider(LessonStatisticsPresenter_Factory.create(lessonStatisticsUseCaseProvider, testTimestampUseCaseProvider));
            // The start-game behavior comes from the module supplied to the builder, and the
            // module's provider method runs only on the first get().
            this.provideStartOnlineGameBehaviorProvider = DoubleCheck.provider(LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory.create(lessonStatisticsModuleParam));
        }

        @Override
        public void inject(LessonStatisticActivity lessonStatisticActivity) {
            injectLessonStatisticActivity(lessonStatisticActivity);
        }

        /**
         * The base-class settings are set first, then the two analytics objects, then the
         * presenter and the start-game behavior. checkNotNullFromComponent throws if an
         * AppComponent getter returns null, so a null AppComponent value stops injection partway
         * and leaves later fields unset. The first presenter get() builds the whole source and
         * use-case chain.
         */
        private LessonStatisticActivity injectLessonStatisticActivity(LessonStatisticActivity instance) {
            BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
            LessonStatisticActivity_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
            LessonStatisticActivity_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
            LessonStatisticActivity_MembersInjector.injectPresenter(instance, lessonStatisticsPresenterProvider.get());
            LessonStatisticActivity_MembersInjector.injectStartOnlineGameBehavior(instance, provideStartOnlineGameBehaviorProvider.get());
            return instance;
        }

        /**
         * Adapts AppComponent.getPreferencesClient to a Provider. Every get() calls the getter
         * again and fails on a null result.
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
         * Does the same for the database client. No DBClient is looked up until a source that
         * needs it is first built.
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
