/*
 * Builds the object graph for the rate-app dialog. The Builder requires an AppComponent and
 * optionally takes a poll-needed source module, and build() passes both to RateAppComponentImpl.
 * That class wires a chain of providers: the preferences client from AppComponent feeds the
 * poll-needed source, the source feeds the use case, and the use case feeds the presenter. Every
 * link after the first is wrapped in DoubleCheck, so each is created once per component and then
 * reused. inject() hands that one presenter to a RateAppDialog.
 */
package ru.fenranor.lingo.rate_app_dialog.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog;
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog_MembersInjector;
import ru.fenranor.lingo.rate_app_dialog.RateAppPresenter;
import ru.fenranor.lingo.rate_app_dialog.RateAppPresenter_Factory;
import ru.fenranor.lingo.rate_app_dialog.RateAppUseCase;
import ru.fenranor.lingo.rate_app_dialog.RateAppUseCase_Factory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl_ProvideFactory;

public final class DaggerRateAppComponent {
  private DaggerRateAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only null-checks its argument and then discards it, so the module passed here has no effect
     * on the built component.
     */
    @Deprecated
    public Builder rateAppModule(RateAppModule modekl) {
      Preconditions.checkNotNull(modekl);
      return this;
    }

    public Builder rateAppPollNeededSourceImpl(RateAppPollNeededSourceImpl module) {
      this.rateAppPollNeededSourceImpl = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RateAppComponent build() {
      // If no module instance was supplied, a default one is created, which makes this dependency
      // optional for callers.
      if (rateAppPollNeededSourceImpl == null) {
        this.rateAppPollNeededSourceImpl = new RateAppPollNeededSourceImpl();
      }
      // appComponent has no default, so build() fails here if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RateAppComponentImpl(rateAppPollNeededSourceImpl, appComponent);
    }
  }

  private static final class RateAppComponentImpl implements RateAppComponent {
    private final RateAppComponentImpl rateAppComponentImpl = this;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<RateAppPollNeededSource> provideProvider;

    private Provider<RateAppUseCase> rateAppUseCaseProvider;

    private Provider<RateAppPresenter> rateAppPresenterProvider;

    private RateAppComponentImpl(RateAppPollNeededSourceImpl rateAppPollNeededSourceImplParam,
        AppComponent appComponentParam) {

      initialize(rateAppPollNeededSourceImplParam, appComponentParam);

    }

    /**
     * Order matters because each provider is built from the one assigned just before it. Moving a
     * line above its dependency would pass a null provider into the factory.
     */
    private void initialize(final RateAppPollNeededSourceImpl rateAppPollNeededSourceImplParam,
        final AppComponent appComponentParam) {
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // DoubleCheck keeps the result of the first get(), so the source is built once per component
      // even if several dialogs are injected.
      this.provideProvider = DoubleCheck.provider(RateAppPollNeededSourceImpl_ProvideFactory.create(rateAppPollNeededSourceImplParam, getPreferencesClientProvider));
      this.rateAppUseCaseProvider = DoubleCheck.provider(RateAppUseCase_Factory.create(provideProvider));
      this.rateAppPresenterProvider = DoubleCheck.provider(RateAppPresenter_Factory.create(rateAppUseCaseProvider));
    }

    @Override
    public void inject(RateAppDialog activity) {
      injectRateAppDialog(activity);

    }

    private RateAppDialog injectRateAppDialog(RateAppDialog instance) {
      // get() on the memoized provider returns the same presenter for every dialog injected
      // through this component.
      RateAppDialog_MembersInjector.injectPresenter(instance, rateAppPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent's accessor to a Provider with no caching of its own. In practice it is
     * asked only once, by the DoubleCheck-wrapped source.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null from getPreferencesClient() throws here instead of reaching the source.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
