/*
 * Builds the object graph for the certificate dialog. The Builder collects six source modules,
 * creating a default for any that was not supplied, plus a required AppComponent, and passes them
 * to CertificateComponentImpl. initialize wraps each source, the CertificateUseCase and the
 * CertificatePresenter in DoubleCheck, so each is created at most once per component, on its first
 * get, and then shared. inject asks for the presenter, which in turn builds the use case and the
 * sources it depends on, and sets it on the dialog. The PreferencesClient is not built here; it is
 * fetched from the AppComponent.
 */
package ru.fenranor.lingo.certificate.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.certificate.CertificateDialog;
import ru.fenranor.lingo.certificate.CertificateDialog_MembersInjector;
import ru.fenranor.lingo.certificate.CertificatePresenter;
import ru.fenranor.lingo.certificate.CertificatePresenter_Factory;
import ru.fenranor.lingo.certificate.CertificateUseCase;
import ru.fenranor.lingo.certificate.CertificateUseCase_Factory;
import ru.fenranor.lingo.certificate.source.CertificateSendSource;
import ru.fenranor.lingo.certificate.source.CertificateSendSourceImpl;
import ru.fenranor.lingo.certificate.source.CertificateSendSourceImpl_ProvideFactory;
import ru.fenranor.lingo.certificate.source.TestGradesSource;
import ru.fenranor.lingo.certificate.source.TestGradesSourceImpl;
import ru.fenranor.lingo.certificate.source.TestGradesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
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

/**
 * Has only static members, and the private constructor blocks instantiation, so every component
 * comes from builder().
 */
public final class DaggerCertificateComponent {
  private DaggerCertificateComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters can be called in any order and return the builder for chaining. Each one throws
   * NullPointerException on null, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private TestGradesSourceImpl testGradesSourceImpl;

    private CertificateSendSourceImpl certificateSendSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and not stored, so the built component is the same whether
     * or not this is called.
     */
    @Deprecated
    public Builder certificateModule(CertificateModule certificateModule) {
      Preconditions.checkNotNull(certificateModule);
      return this;
    }

    public Builder testGradesSourceImpl(TestGradesSourceImpl testGradesSourceImpl) {
      this.testGradesSourceImpl = Preconditions.checkNotNull(testGradesSourceImpl);
      return this;
    }

    public Builder certificateSendSourceImpl(
        CertificateSendSourceImpl certificateSendSourceImpl) {
      this.certificateSendSourceImpl = Preconditions.checkNotNull(certificateSendSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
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

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each module left unset is replaced by a new instance from its no-arg constructor, so
     * builder().appComponent(app).build() fills in all six sources. These defaults are written
     * back into the builder, so a second build() call reuses the same module instances.
     */
    public CertificateComponent build() {
      if (testGradesSourceImpl == null) {
        this.testGradesSourceImpl = new TestGradesSourceImpl();
      }
      if (certificateSendSourceImpl == null) {
        this.certificateSendSourceImpl = new CertificateSendSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // AppComponent has no default; if it was never set, this throws IllegalStateException naming
      // AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CertificateComponentImpl(
          testGradesSourceImpl,
          certificateSendSourceImpl,
          preferencesUserSourceImpl,
          preferencesUILanguageSourceImpl,
          preferencesDictionaryLanguageSourceImpl,
          dBLanguagesSourceImpl,
          appComponent);
    }
  }

  /**
   * Holds one Provider per binding. Because nearly all of them are memoized, a single component
   * instance is the scope within which sources, use case and presenter are shared.
   */
  private static final class CertificateComponentImpl implements CertificateComponent {
    private final CertificateComponentImpl certificateComponentImpl = this;

    private Provider<TestGradesSource> testGradesSourceProvider;

    private Provider<CertificateSendSource> certificateSendSourceProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    private Provider<CertificateUseCase> certificateUseCaseProvider;

    private Provider<CertificatePresenter> certificatePresenterProvider;

    private CertificateComponentImpl(
        TestGradesSourceImpl testGradesSourceImplParam,
        CertificateSendSourceImpl certificateSendSourceImplParam,
        PreferencesUserSourceImpl preferencesUserSourceImplParam,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        AppComponent appComponentParam) {

      initialize(
          testGradesSourceImplParam, 
          certificateSendSourceImplParam, 
          preferencesUserSourceImplParam, 
          preferencesUILanguageSourceImplParam, 
          preferencesDictionaryLanguageSourceImplParam, 
          dBLanguagesSourceImplParam, 
          appComponentParam);

    }

    /**
     * Assignment order matters because each factory captures the Provider objects it is given at
     * that moment. The preferences-client and DB-languages providers must exist before the three
     * preference sources, those sources before the use case, and the use case before the
     * presenter. Otherwise a factory would capture a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final TestGradesSourceImpl testGradesSourceImplParam,
        final CertificateSendSourceImpl certificateSendSourceImplParam,
        final PreferencesUserSourceImpl preferencesUserSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final AppComponent appComponentParam) {

      // DoubleCheck.provider memoizes with locking. The first get() runs the factory, and every
      // later get(), from any thread, returns that same instance.
      this.testGradesSourceProvider = DoubleCheck.provider(TestGradesSourceImpl_ProvideFactory.create(testGradesSourceImplParam));

      this.certificateSendSourceProvider = DoubleCheck.provider(CertificateSendSourceImpl_ProvideFactory.create(certificateSendSourceImplParam));

      // Not wrapped in DoubleCheck, so each get() asks the AppComponent again. The memoized
      // sources built from it call get() only once each.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);

      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));

      // The dictionary and UI language sources receive the same memoized DB-languages provider, so
      // they share one DBLanguagesSource instance.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));

      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));

      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));

      // The use case depends on five sources. Since every one is memoized, building the use case
      // creates each source at most once.
      this.certificateUseCaseProvider = DoubleCheck.provider(CertificateUseCase_Factory.create(testGradesSourceProvider, certificateSendSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider, providePreferencesUserSourceProvider));

      this.certificatePresenterProvider = DoubleCheck.provider(CertificatePresenter_Factory.create(certificateUseCaseProvider));
    }

    /**
     * The presenter comes from a memoized provider, so two dialogs injected through the same
     * component receive the same presenter instance.
     */
    private CertificateDialog injectCertificateDialog(CertificateDialog instance) {
      CertificateDialog_MembersInjector.injectPresenter(instance, certificatePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CertificateDialog certificateDialog) {
      injectCertificateDialog(certificateDialog);
    }

    /**
     * Connects the AppComponent's getPreferencesClient() to the Provider interface expected by the
     * source factories.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // Throws NullPointerException if the AppComponent returns null, instead of passing null on
        // to a source.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
