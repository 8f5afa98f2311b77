/*
 * Exposes RestServicesModule's Gson, the builder that ignores fields lacking @Expose, calling the
 * module on each get().
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestServicesModule_ProvideGsonFactory implements Factory<Gson> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideGsonFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static RestServicesModule_ProvideGsonFactory create(RestServicesModule module) {
    return new RestServicesModule_ProvideGsonFactory(module);
  }

  /**
   * A null Gson raises NullPointerException.
   */
  public static Gson provideGson(RestServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
