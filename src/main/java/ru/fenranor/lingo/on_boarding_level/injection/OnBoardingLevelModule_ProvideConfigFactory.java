/*
 * Supplies FirebaseRemoteConfig by calling provideConfig on the stored module. get delegates to
 * the static method, which can also be used without creating this factory.
 */
package ru.fenranor.lingo.on_boarding_level.injection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelModule_ProvideConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final OnBoardingLevelModule module;

  public OnBoardingLevelModule_ProvideConfigFactory(OnBoardingLevelModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideConfig(module);
  }

  public static OnBoardingLevelModule_ProvideConfigFactory create(OnBoardingLevelModule module) {
    return new OnBoardingLevelModule_ProvideConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideConfig(OnBoardingLevelModule instance) {
    // A null result throws NullPointerException here; the component wraps this factory in
    // DoubleCheck, so there the module method runs once per component.
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }
}
