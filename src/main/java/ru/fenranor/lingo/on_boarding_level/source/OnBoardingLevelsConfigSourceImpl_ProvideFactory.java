/*
 * Supplies an OnBoardingLevelsConfigSource to Dagger by taking a FirebaseRemoteConfig and a Gson
 * from their providers and handing both to the module's provide method. get() is the usual entry
 * point. The static provide lets a caller that already holds both arguments skip the providers. A
 * null result from the module is rejected rather than passed on.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingLevelsConfigSourceImpl_ProvideFactory implements Factory<OnBoardingLevelsConfigSource> {
  private final OnBoardingLevelsConfigSourceImpl module;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingLevelsConfigSourceImpl_ProvideFactory(OnBoardingLevelsConfigSourceImpl module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static OnBoardingLevelsConfigSourceImpl_ProvideFactory create(
      OnBoardingLevelsConfigSourceImpl module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Gson> gsonProvider) {
    return new OnBoardingLevelsConfigSourceImpl_ProvideFactory(module, firebaseRemoteConfigProvider, gsonProvider);
  }

  public static OnBoardingLevelsConfigSource provide(OnBoardingLevelsConfigSourceImpl instance,
      FirebaseRemoteConfig firebaseRemoteConfig, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // consumer never receives a null source from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provide(firebaseRemoteConfig, gson));
  }

  @Override
  public OnBoardingLevelsConfigSource get() {
    return provide(module, firebaseRemoteConfigProvider.get(), gsonProvider.get());
  }
}
