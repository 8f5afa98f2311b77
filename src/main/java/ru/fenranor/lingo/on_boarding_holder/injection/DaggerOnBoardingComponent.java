/*
 * Assembles the on-boarding component. A Builder collects an OnBoardingModule and an AppComponent,
 * and build creates the private component implementation. That implementation wraps the module's
 * Google and Facebook sign-in factories in DoubleCheck providers once, at construction, so one
 * component hands the same behavior objects to every activity it injects. Settings, by contrast,
 * are read from the AppComponent on each injection.
 */
package ru.fenranor.lingo.on_boarding_holder.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class DaggerOnBoardingComponent {
  private DaggerOnBoardingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OnBoardingModule onBoardingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onBoardingModule(OnBoardingModule onBoardingModule) {
      // Null is refused at the setter, so the module can be missing only when the setter is never
      // called, and build checks for that case.
      this.onBoardingModule = Preconditions.checkNotNull(onBoardingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnBoardingComponent build() {
      // Both checks throw, naming the missing class, if either setter was skipped, and they run
      // before any component is built.
      Preconditions.checkBuilderRequirement(onBoardingModule, OnBoardingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OnBoardingComponentImpl(onBoardingModule, appComponent);
    }
  }

  private static final class OnBoardingComponentImpl implements OnBoardingComponent {
    private final OnBoardingComponentImpl onBoardingComponentImpl = this;

    private Provider<SignInBehavior> provideGoogleSignInBehaviorProvider;

    private Provider<SignInBehavior> provideFacebookSignInBehaviorProvider;

    private final AppComponent appComponent;

    private OnBoardingComponentImpl(OnBoardingModule onBoardingModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(onBoardingModuleParam, appComponentParam);

    }

    private void initialize(final OnBoardingModule onBoardingModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first result, so the module's provide methods run at most once per
      // component, even when inject is called for several activities.
      this.provideGoogleSignInBehaviorProvider = DoubleCheck.provider(OnBoardingModule_ProvideGoogleSignInBehaviorFactory.create(onBoardingModuleParam));
      this.provideFacebookSignInBehaviorProvider = DoubleCheck.provider(OnBoardingModule_ProvideFacebookSignInBehaviorFactory.create(onBoardingModuleParam));
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    /**
     * Sets the settings first, then the two behaviors, and returns the same activity it was given.
     */
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      // checkNotNullFromComponent throws if the AppComponent returns null settings. Settings are
      // fetched on each injection, not cached.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      OnBoardingActivity_MembersInjector.injectGoogleBehavior(instance, provideGoogleSignInBehaviorProvider.get());
      OnBoardingActivity_MembersInjector.injectFacebookBehavior(instance, provideFacebookSignInBehaviorProvider.get());
      return instance;
    }
  }
}
