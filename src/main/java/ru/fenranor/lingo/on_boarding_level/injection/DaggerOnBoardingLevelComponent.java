/*
 * Assembles the objects for the onboarding level screen and uses them to fill an
 * OnBoardingLevelFragment. Builder collects a module, five source implementation objects and an
 * AppComponent, fills in defaults for missing sources and passes everything to the component
 * implementation. initialize chains providers: storage and context feed the level get source,
 * storage also feeds the select source, remote config and Gson feed the config source, and the
 * preferences client feeds the two preference sources. The five sources then feed the use case,
 * and the use case feeds the presenter. inject reads the presenter, adapter and decoration
 * providers and writes their values into the fragment.
 */
package ru.fenranor.lingo.on_boarding_level.injection;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl_ProvideFactory;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment_MembersInjector;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelPresenter;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelPresenter_Factory;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelUseCase;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelUseCase_Factory;
import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSourceImpl;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSourceImpl_ProvideFactory;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSourceImpl;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSourceImpl_ProvideFactory;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSourceImpl;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSourceImpl_ProvideFactory;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl_ProvideFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOnBoardingLevelComponent {
  // Private, so a component can only be obtained through builder.
  private DaggerOnBoardingLevelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Holds one provider per binding. Each one wrapped in DoubleCheck creates its object on the
  // first get and returns that same object afterwards, so every fragment injected by one component
  // instance shares a single presenter, adapter, decoration and use case.
  private static final class OnBoardingLevelComponentImpl implements OnBoardingLevelComponent {
    private final OnBoardingLevelComponentImpl onBoardingLevelComponentImpl = this;

    /**
     * Single-instance provider shared by both the level get source and the level select source, so
     * both work on one storage object.
     */
    private Provider<OnboardingLevelsStorage> provideOnboardingStorageProvider;

    private Provider<Context> provideContextProvider;

    private Provider<OnBoardingLevelsGetSource> onBoardingLevelsGetSourceProvider;

    private Provider<OnBoardingLevelsSelectSource> onBoardingLevelsSelectSourceProvider;

    private Provider<FirebaseRemoteConfig> provideConfigProvider;

    /**
     * Not cached here; each get goes back to AppComponent.
     */
    private Provider<Gson> getGsonProvider;

    private Provider<OnBoardingLevelsConfigSource> onBoardingLevelsConfigSourceProvider;

    private Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider;

    private Provider<OnBoardingLevelUseCase> onBoardingLevelUseCaseProvider;

    private Provider<OnBoardingLevelPresenter> onBoardingLevelPresenterProvider;

    private Provider<OnBoardingLevelAdapter> provideAdapterProvider;

    private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

    /**
     * All wiring happens in the constructor, so the component is ready once build returns; none of
     * the bound objects is created yet, because the wrapped providers are lazy.
     */
    private OnBoardingLevelComponentImpl(OnBoardingLevelModule onBoardingLevelModuleParam,
        OnBoardingLevelsGetSourceImpl onBoardingLevelsGetSourceImplParam,
        OnBoardingLevelsSelectSourceImpl onBoardingLevelsSelectSourceImplParam,
        OnBoardingLevelsConfigSourceImpl onBoardingLevelsConfigSourceImplParam,
        OnBoardingPassedSourceImpl onBoardingPassedSourceImplParam,
        PreferencesActionSelectSourceImpl preferencesActionSelectSourceImplParam,
        AppComponent appComponentParam) {

      initialize(onBoardingLevelModuleParam, onBoardingLevelsGetSourceImplParam, onBoardingLevelsSelectSourceImplParam, onBoardingLevelsConfigSourceImplParam, onBoardingPassedSourceImplParam, preferencesActionSelectSourceImplParam, appComponentParam);

    }

    /**
     * Order matters: each create call stores the provider references it receives at that moment,
     * so a field must be assigned before any later line passes it on. Passing a field that is
     * still null would store null, and the failure would only appear on the first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OnBoardingLevelModule onBoardingLevelModuleParam,
        final OnBoardingLevelsGetSourceImpl onBoardingLevelsGetSourceImplParam,
        final OnBoardingLevelsSelectSourceImpl onBoardingLevelsSelectSourceImplParam,
        final OnBoardingLevelsConfigSourceImpl onBoardingLevelsConfigSourceImplParam,
        final OnBoardingPassedSourceImpl onBoardingPassedSourceImplParam,
        final PreferencesActionSelectSourceImpl preferencesActionSelectSourceImplParam,
        final AppComponent appComponentParam) {
      // Storage and context come only from the module; both are assigned here, ahead of the two
      // level sources on the next lines that take them.
      this.provideOnboardingStorageProvider = DoubleCheck.provider(OnBoardingLevelModule_ProvideOnboardingStorageFactory.create(onBoardingLevelModuleParam));
      this.provideContextProvider = DoubleCheck.provider(OnBoardingLevelModule_ProvideContextFactory.create(onBoardingLevelModuleParam));
      this.onBoardingLevelsGetSourceProvider = DoubleCheck.provider(OnBoardingLevelsGetSourceImpl_ProvideFactory.create(onBoardingLevelsGetSourceImplParam, provideOnboardingStorageProvider, provideContextProvider));
      this.onBoardingLevelsSelectSourceProvider = DoubleCheck.provider(OnBoardingLevelsSelectSourceImpl_ProvideFactory.create(onBoardingLevelsSelectSourceImplParam, provideOnboardingStorageProvider));
      // Remote config comes from the module, while Gson on the next line comes from the
      // AppComponent; the config source below needs both.
      this.provideConfigProvider = DoubleCheck.provider(OnBoardingLevelModule_ProvideConfigFactory.create(onBoardingLevelModuleParam));
      // Left unwrapped, so each get calls AppComponent.getGson again; any reuse of the Gson object
      // is up to the AppComponent.
      this.getGsonProvider = new GetGsonProvider(appComponentParam);
      this.onBoardingLevelsConfigSourceProvider = DoubleCheck.provider(OnBoardingLevelsConfigSourceImpl_ProvideFactory.create(onBoardingLevelsConfigSourceImplParam, provideConfigProvider, getGsonProvider));
      // Also left unwrapped and handed to both preference sources; each of those sources is
      // single-instance, so each one asks for the client only once per component.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.preferencesActionSelectSourceProvider = DoubleCheck.provider(PreferencesActionSelectSourceImpl_ProvideFactory.create(preferencesActionSelectSourceImplParam, getPreferencesClientProvider));
      this.onBoardingPassedSourceProvider = DoubleCheck.provider(OnBoardingPassedSourceImpl_ProvideFactory.create(onBoardingPassedSourceImplParam, getPreferencesClientProvider));
      // The use case factory receives providers, not instances. Because all five source providers
      // are single-instance, the wrapped use case is built once, from one object of each source.
      this.onBoardingLevelUseCaseProvider = DoubleCheck.provider(OnBoardingLevelUseCase_Factory.create(onBoardingLevelsGetSourceProvider, onBoardingLevelsSelectSourceProvider, onBoardingLevelsConfigSourceProvider, preferencesActionSelectSourceProvider, onBoardingPassedSourceProvider));
      // Since this provider is single-instance, a fragment that is recreated and injected again
      // through the same component gets the same presenter object, not a new one.
      this.onBoardingLevelPresenterProvider = DoubleCheck.provider(OnBoardingLevelPresenter_Factory.create(onBoardingLevelUseCaseProvider));
      // Adapter and decoration depend only on the module, so they can be assigned last without
      // affecting the chain above.
      this.provideAdapterProvider = DoubleCheck.provider(OnBoardingLevelModule_ProvideAdapterFactory.create(onBoardingLevelModuleParam));
      this.provideDecorationProvider = DoubleCheck.provider(OnBoardingLevelModule_ProvideDecorationFactory.create(onBoardingLevelModuleParam));
    }

    @Override
    public void inject(OnBoardingLevelFragment fragment) {
      injectOnBoardingLevelFragment(fragment);
    }

    /**
     * Performs the same three assignments as
     * OnBoardingLevelFragment_MembersInjector.injectMembers, but reads the component's own
     * providers directly; it returns the instance it was given.
     */
    private OnBoardingLevelFragment injectOnBoardingLevelFragment(OnBoardingLevelFragment instance) {
      OnBoardingLevelFragment_MembersInjector.injectPresenter(instance, onBoardingLevelPresenterProvider.get());
      OnBoardingLevelFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      OnBoardingLevelFragment_MembersInjector.injectDecoration(instance, provideDecorationProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.getGson to the Provider interface, so the config source factory can take
     * it like any other dependency.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final AppComponent appComponent;

      GetGsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Gson get() {
        // Throws NullPointerException when AppComponent returns null, so a missing Gson fails here
        // rather than later inside the config source.
        return Preconditions.checkNotNullFromComponent(appComponent.getGson());
      }
    }

    /**
     * Same adaptation for AppComponent.getPreferencesClient, which feeds the preferences action
     * select source and the onboarding-passed source.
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

  // Setters may be called in any order and repeatedly; the last value set wins. Only the module
  // and the app component are required, and the five source objects fall back to defaults in
  // build.
  public static final class Builder {
    private OnBoardingLevelModule onBoardingLevelModule;

    private OnBoardingLevelsGetSourceImpl onBoardingLevelsGetSourceImpl;

    private OnBoardingLevelsSelectSourceImpl onBoardingLevelsSelectSourceImpl;

    private OnBoardingLevelsConfigSourceImpl onBoardingLevelsConfigSourceImpl;

    private OnBoardingPassedSourceImpl onBoardingPassedSourceImpl;

    private PreferencesActionSelectSourceImpl preferencesActionSelectSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onBoardingLevelModule(OnBoardingLevelModule onBoardingLevelModuleParam) {
      // Every setter rejects null at once through checkNotNull, which throws NullPointerException;
      // to get the default for a source, skip its setter rather than passing null.
      this.onBoardingLevelModule = Preconditions.checkNotNull(onBoardingLevelModuleParam);
      return this;
    }

    public Builder onBoardingLevelsGetSourceImpl(
        OnBoardingLevelsGetSourceImpl onBoardingLevelsGetSourceImplParam) {
      this.onBoardingLevelsGetSourceImpl = Preconditions.checkNotNull(onBoardingLevelsGetSourceImplParam);
      return this;
    }

    public Builder onBoardingLevelsSelectSourceImpl(
        OnBoardingLevelsSelectSourceImpl onBoardingLevelsSelectSourceImplParam) {
      this.onBoardingLevelsSelectSourceImpl = Preconditions.checkNotNull(onBoardingLevelsSelectSourceImplParam);
      return this;
    }

    public Builder onBoardingLevelsConfigSourceImpl(
        OnBoardingLevelsConfigSourceImpl onBoardingLevelsConfigSourceImplParam) {
      this.onBoardingLevelsConfigSourceImpl = Preconditions.checkNotNull(onBoardingLevelsConfigSourceImplParam);
      return this;
    }

    public Builder preferencesActionSelectSourceImpl(
        PreferencesActionSelectSourceImpl preferencesActionSelectSourceImplParam) {
      this.preferencesActionSelectSourceImpl = Preconditions.checkNotNull(preferencesActionSelectSourceImplParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder onBoardingPassedSourceImpl(
        OnBoardingPassedSourceImpl onBoardingPassedSourceImplParam) {
      this.onBoardingPassedSourceImpl = Preconditions.checkNotNull(onBoardingPassedSourceImplParam);
      return this;
    }

    public OnBoardingLevelComponent build() {
      // Throws IllegalStateException when the module was never set; the app component is checked
      // the same way below, after the defaults are filled in.
      Preconditions.checkBuilderRequirement(onBoardingLevelModule, OnBoardingLevelModule.class);
      // Each unset source gets a new object from its no-argument constructor. For example, calling
      // only onBoardingLevelModule and appComponent gives a component with five new default source
      // objects.
      if (onBoardingLevelsGetSourceImpl == null) {
        this.onBoardingLevelsGetSourceImpl = new OnBoardingLevelsGetSourceImpl();
      }
      if (onBoardingLevelsSelectSourceImpl == null) {
        this.onBoardingLevelsSelectSourceImpl = new OnBoardingLevelsSelectSourceImpl();
      }
      if (onBoardingLevelsConfigSourceImpl == null) {
        this.onBoardingLevelsConfigSourceImpl = new OnBoardingLevelsConfigSourceImpl();
      }
      if (onBoardingPassedSourceImpl == null) {
        this.onBoardingPassedSourceImpl = new OnBoardingPassedSourceImpl();
      }
      if (preferencesActionSelectSourceImpl == null) {
        this.preferencesActionSelectSourceImpl = new PreferencesActionSelectSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build call makes a separate component with its own providers, so single instances are
      // shared only within one built component.
      return new OnBoardingLevelComponentImpl(onBoardingLevelModule, onBoardingLevelsGetSourceImpl, onBoardingLevelsSelectSourceImpl, onBoardingLevelsConfigSourceImpl, onBoardingPassedSourceImpl, preferencesActionSelectSourceImpl, appComponent);
    }
  }
}
