/*
 * Assembles the on-boarding pager component. A Builder collects an OnBoardingPagerModule and an
 * AppComponent, build() checks that both were set and creates the component implementation, and
 * inject() then fills a fragment's adapter. The adapter provider is created once per component and
 * memoized, so every injection from the same component receives the same adapter. Both builder
 * setters must be called before build(), in either order.
 */
package ru.fenranor.lingo.on_boarding_pager.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerAdapter;
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerFragment;
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerFragment_MembersInjector;

public final class DaggerOnBoardingPagerComponent {
  private DaggerOnBoardingPagerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OnBoardingPagerModule onBoardingPagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onBoardingPagerModule(OnBoardingPagerModule onBoardingPagerModule) {
      // Null is refused here at the setter, so build() reports a missing module only when this
      // setter was never called.
      this.onBoardingPagerModule = Preconditions.checkNotNull(onBoardingPagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnBoardingPagerComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class when a required
      // setter was skipped.
      Preconditions.checkBuilderRequirement(onBoardingPagerModule, OnBoardingPagerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OnBoardingPagerComponentImpl(onBoardingPagerModule, appComponent);
    }
  }

  private static final class OnBoardingPagerComponentImpl implements OnBoardingPagerComponent {
    private final OnBoardingPagerComponentImpl onBoardingPagerComponentImpl = this;

    private Provider<OnBoardingPagerAdapter> provideAdapterProvider;

    private OnBoardingPagerComponentImpl(OnBoardingPagerModule onBoardingPagerModule,
        AppComponent appComponent) {

      initialize(onBoardingPagerModule, appComponent);
    }

    private void initialize(final OnBoardingPagerModule onBoardingPagerModule,
        final AppComponent appComponent) {
      // DoubleCheck memoizes the factory: the first get() calls the module's provideAdapter, and
      // later calls return that same adapter. Two fragments injected by one component therefore
      // share one adapter.
      this.provideAdapterProvider = DoubleCheck.provider(OnBoardingPagerModule_ProvideAdapterFactory.create(onBoardingPagerModule));
    }

    private OnBoardingPagerFragment injectOnBoardingPagerFragment(
        OnBoardingPagerFragment instance) {
      OnBoardingPagerFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(OnBoardingPagerFragment onBoardingPagerFragment) {
      injectOnBoardingPagerFragment(onBoardingPagerFragment);
    }
  }
}
