/*
 * Builds the dependency graph that gives UploadJobService and UploadWorker their UploadJobUseCase.
 * The Builder collects module instances and the AppComponent, creating a fresh default for any
 * module not supplied. build() then passes everything to UploadJobComponentImpl, whose initialize
 * wires the providers. Preferences and database clients come from the AppComponent and flow
 * through the user, dictionary-language and language sources into GetDBUserUseCase. That use case,
 * together with the avatar upload source, builds UploadJobUseCase. Every source and use-case
 * provider is wrapped in DoubleCheck, so each object is created at most once per component and
 * shared by both inject targets.
 */
package ru.fenranor.lingo.upload_job.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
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
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSource;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_job.UploadJobService;
import ru.fenranor.lingo.upload_job.UploadJobService_MembersInjector;
import ru.fenranor.lingo.upload_job.UploadJobUseCase;
import ru.fenranor.lingo.upload_job.UploadJobUseCase_Factory;
import ru.fenranor.lingo.upload_job.UploadWorker;
import ru.fenranor.lingo.upload_job.UploadWorker_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUploadJobComponent {
    // The constructor is private, so the only way in is builder(); this outer class holds no
    // state.
    private DaggerUploadJobComponent() {
    }

    // Returns a new Builder on each call, so separate builders never share module instances unless
    // the caller passes the same objects.
    public static DaggerUploadJobComponent.Builder builder() {
        return new DaggerUploadJobComponent.Builder();
    }

    // Holds optional module instances and the required AppComponent until build(). Each setter
    // rejects null with a NullPointerException and returns this same builder, so calls can be
    // chained.
    public static final class Builder {
        private UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl;

        private PreferencesUserSourceImpl preferencesUserSourceImpl;

        private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

        private DBLanguagesSourceImpl dBLanguagesSourceImpl;

        private DBUserSourceImpl dBUserSourceImpl;

        private AppComponent appComponent;

        private Builder() {
        }

        @Deprecated
        public DaggerUploadJobComponent.Builder uploadJobModule(UploadJobModule uploadJobModule) {
            Preconditions.checkNotNull(uploadJobModule);
            return this;
        }

        /**
         * A module passed here replaces the default instance that build() would otherwise create.
         */
        public DaggerUploadJobComponent.Builder uploadUserAvatarSourceImpl(
                UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl) {
            this.uploadUserAvatarSourceImpl = Preconditions.checkNotNull(uploadUserAvatarSourceImpl);
            return this;
        }

        public DaggerUploadJobComponent.Builder preferencesUserSourceImpl(
                PreferencesUserSourceImpl preferencesUserSourceImpl) {
            this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
            return this;
        }

        public DaggerUploadJobComponent.Builder preferencesDictionaryLanguageSourceImpl(
                PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
            this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
            return this;
        }

        public DaggerUploadJobComponent.Builder dBLanguagesSourceImpl(
                DBLanguagesSourceImpl dBLanguagesSourceImpl) {
            this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
            return this;
        }

        public DaggerUploadJobComponent.Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
            this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
            return this;
        }

        /**
         * build() requires this setter; if it is never called, build() fails.
         */
        public DaggerUploadJobComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fills each unset module with a new default instance and then demands the AppComponent.
         * The defaults are written back into the builder fields, so calling build() again on the
         * same builder reuses those module objects but builds a separate provider graph with its
         * own cached instances.
         */
        public UploadJobComponent build() {
            if (uploadUserAvatarSourceImpl == null) {
                this.uploadUserAvatarSourceImpl = new UploadUserAvatarSourceImpl();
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
            // Throws IllegalStateException naming AppComponent if appComponent() was never called.
            // The optional modules above can never cause this failure.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUploadJobComponent.UploadJobComponentImpl(uploadUserAvatarSourceImpl, preferencesUserSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, appComponent);
        }
    }

    // Owns the provider graph. The fields are set once in initialize and not reassigned
    // afterwards, so every inject call reads the same cached providers.
    private static final class UploadJobComponentImpl implements UploadJobComponent {
        private final DaggerUploadJobComponent.UploadJobComponentImpl uploadJobComponentImpl = this;

        private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

        private Provider<UploadJobUseCase> uploadJobUseCaseProvider;

        private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

        private Provider<DBUserSource> provideDBUserSourceProvider;

        private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

        private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

        /**
         * This provider is not cached itself: each get asks the AppComponent again. Only the
         * DoubleCheck-wrapped sources that use it limit how often that happens.
         */
        private Provider<DBClient> getDBClientProvider;

        private Provider<PreferencesClient> getPreferencesClientProvider;

        private Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider;

        private UploadJobComponentImpl(UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl,
                                       PreferencesUserSourceImpl preferencesUserSourceImpl,
                                       PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
                                       DBLanguagesSourceImpl dBLanguagesSourceImpl,
                                       DBUserSourceImpl dBUserSourceImpl,
                                       AppComponent appComponentParam) {
            initialize(uploadUserAvatarSourceImpl, preferencesUserSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, appComponentParam);
        }

        /**
         * Order matters here. Each create call receives the current value of the provider fields
         * it is given. A field that has not yet been assigned would be passed in as null and would
         * fail only when that binding is first resolved.
         */
        private void initialize(final UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl,
                                final PreferencesUserSourceImpl preferencesUserSourceImpl,
                                final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
                                final DBLanguagesSourceImpl dBLanguagesSourceImpl, final DBUserSourceImpl dBUserSourceImpl,
                                final AppComponent appComponentParam) {
            // The preferences client provider is created inline and stored in its field at the
            // same time, because the dictionary-language source below reuses this same instance.
            this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImpl, getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam)));
            this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
            // Uses both the preferences client provider and the languages source assigned above,
            // so it has to stay after them.
            this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
            // The database client provider uses the same inline pattern: it is created here and
            // kept in its field for the user source.
            this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImpl, getDBClientProvider = new GetDBClientProvider(appComponentParam)));
            // Needs the three sources assigned above. Because of DoubleCheck, GetDBUserUseCase is
            // built once, on first demand, not at this point.
            this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
            this.uploadUserAvatarSourceProvider = DoubleCheck.provider(UploadUserAvatarSourceImpl_ProvideFactory.create(uploadUserAvatarSourceImpl));
            // Comes last because it uses the two providers assigned just before it. The single
            // UploadJobUseCase cached here is what both inject methods hand out.
            this.uploadJobUseCaseProvider = DoubleCheck.provider(UploadJobUseCase_Factory.create(getDBUserUseCaseProvider, uploadUserAvatarSourceProvider));
        }

        /**
         * Resolving the cached use case means the first injection of either target builds the
         * whole chain, from the clients up. Later injections get that same object.
         */
        private UploadJobService injectUploadJobService(UploadJobService instance) {
            UploadJobService_MembersInjector.injectUploadJobUseCase(instance, uploadJobUseCaseProvider.get());
            return instance;
        }

        /**
         * Gets the same UploadJobUseCase instance as any UploadJobService injected from this
         * component.
         */
        private UploadWorker injectUploadWorker(UploadWorker instance) {
            UploadWorker_MembersInjector.injectUploadJobUseCase(instance, uploadJobUseCaseProvider.get());
            return instance;
        }

        /**
         * Only fills the field of a service that already exists; it does not create the service or
         * return it to the caller.
         */
        @Override
        public void inject(UploadJobService uploadJobService) {
            injectUploadJobService(uploadJobService);
        }

        @Override
        public void inject(UploadWorker uploadWorker) {
            injectUploadWorker(uploadWorker);
        }

        /**
         * Adapts the AppComponent getter to a Provider. checkNotNullFromComponent turns a null
         * client into a NullPointerException here instead of letting the null reach the sources.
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
         * Works the same way for the database client, which in this graph only the user source
         * uses.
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
