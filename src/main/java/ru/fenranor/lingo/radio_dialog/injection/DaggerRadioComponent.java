/*
 * Builds the object graph for the radio dialog and injects its adapter and presenter into a
 * RadioDialog. A Builder collects a required RadioModule and AppComponent plus four optional
 * source implementations, creating new instances for any left unset, and passes them to
 * RadioComponentImpl. That class wires one provider per dependency in a fixed order. The remote
 * list source and the two language sources feed the use case, and the use case feeds the
 * presenter. inject then pulls the adapter and presenter from those providers and writes them into
 * the dialog.
 */
package ru.fenranor.lingo.radio_dialog.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.radio_dialog.RadioDialogPresenter;
import ru.fenranor.lingo.radio_dialog.RadioDialogPresenter_Factory;
import ru.fenranor.lingo.radio_dialog.RadioDialogUseCase;
import ru.fenranor.lingo.radio_dialog.RadioDialogUseCase_Factory;
import ru.fenranor.lingo.radio_dialog.RadioDialog_MembersInjector;
import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSource;
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSourceImpl;
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSourceImpl_ProvideFactory;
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
 * The private constructor keeps this class from being instantiated, so components are only made
 * through builder().
 */
public final class DaggerRadioComponent {
  private DaggerRadioComponent() {
  }

  /**
   * Returns a fresh, empty Builder on each call, so nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null with a NullPointerException and returns this for chaining; calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private RadioModule radioModule;

    private AppComponent appComponent;

    /**
     * Optional: when left null, build() creates a new RadioListRemoteSourceImpl, and the same
     * holds for the three source fields below.
     */
    private RadioListRemoteSourceImpl radioListRemoteSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private Builder() {
    }

    public Builder radioModule(RadioModule radioModule) {
      this.radioModule = Preconditions.checkNotNull(radioModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder radioListRemoteSourceImpl(
        RadioListRemoteSourceImpl radioListRemoteSourceImpl) {
      this.radioListRemoteSourceImpl = Preconditions.checkNotNull(radioListRemoteSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(
          preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(
          preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * radioModule is checked first, then the defaults are filled in, then appComponent is checked.
     * A missing appComponent therefore still fails with IllegalStateException, but only after the
     * four default sources have been constructed. The defaults are stored back into the builder,
     * so a second build() creates a new component that reuses the same source objects.
     */
    public RadioComponent build() {
      Preconditions.checkBuilderRequirement(radioModule, RadioModule.class);
      if (radioListRemoteSourceImpl == null) {
        this.radioListRemoteSourceImpl = new RadioListRemoteSourceImpl();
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
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RadioComponentImpl(radioModule, radioListRemoteSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }

  /**
   * Every provider except the preferences-client one is wrapped in DoubleCheck, so each yields one
   * instance for the life of this component. For example, injecting dialog A and then dialog B
   * gives both the same RadioAdapter and the same RadioDialogPresenter.
   */
  private static final class RadioComponentImpl implements RadioComponent {
    private final RadioComponentImpl radioComponentImpl = this;

    private Provider<RadioAdapter> provideAdapterProvider;

    private Provider<RadioListRemoteSource> radioListRemoteSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<RadioDialogUseCase> radioDialogUseCaseProvider;

    private Provider<RadioDialogPresenter> radioDialogPresenterProvider;

    private RadioComponentImpl(RadioModule radioModuleParam,
        RadioListRemoteSourceImpl radioListRemoteSourceImplParam,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam, AppComponent appComponentParam) {
      initialize(radioModuleParam, radioListRemoteSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, appComponentParam);

    }

    /**
     * Order matters because each factory receives the provider fields as they stand at that
     * moment. The preferences-client and database-languages providers come before the two language
     * sources. Those sources and the remote list source come before the use case, and the use case
     * comes before the presenter. Moving a line above the provider it reads would hand that
     * factory a null provider.
     */
    private void initialize(final RadioModule radioModuleParam,
        final RadioListRemoteSourceImpl radioListRemoteSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final AppComponent appComponentParam) {
      this.provideAdapterProvider = DoubleCheck.provider(RadioModule_ProvideAdapterFactory.create(radioModuleParam));
      this.radioListRemoteSourceProvider = DoubleCheck.provider(RadioListRemoteSourceImpl_ProvideFactory.create(radioListRemoteSourceImplParam));
      // This provider is not wrapped in DoubleCheck, so every get() asks the AppComponent again
      // rather than caching the client here.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      // The dictionary and UI language sources are given the same client and database providers,
      // so both see the single cached DBLanguagesSource.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.radioDialogUseCaseProvider = DoubleCheck.provider(RadioDialogUseCase_Factory.create(radioListRemoteSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider));
      this.radioDialogPresenterProvider = DoubleCheck.provider(RadioDialogPresenter_Factory.create(radioDialogUseCaseProvider));
    }

    /**
     * The first injection triggers construction of the whole chain (sources, use case, presenter);
     * later injections reuse the cached instances.
     */
    private RadioDialog injectRadioDialog(RadioDialog instance) {
      RadioDialog_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      RadioDialog_MembersInjector.injectPresenter(instance, radioDialogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RadioDialog radioDialog) {
      injectRadioDialog(radioDialog);
    }

    /**
     * Adapts AppComponent.getPreferencesClient() to a Provider; a null client fails with
     * NullPointerException when get() is called, not when the component is built.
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
  }
}
