/*
 * Exposes RemindDayModule's context method as a Dagger Factory. Every get() calls the module again
 * and rejects a null result with NullPointerException; any caching comes from the wrapper, as in
 * DaggerRemindDayComponent's DoubleCheck.
 */
package ru.fenranor.lingo.remind_day.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindDayModule_GetContext$app_commonReleaseFactory implements Factory<Context> {
  private final RemindDayModule module;

  public RemindDayModule_GetContext$app_commonReleaseFactory(RemindDayModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext$app_commonRelease(module);
  }

  public static RemindDayModule_GetContext$app_commonReleaseFactory create(RemindDayModule module) {
    return new RemindDayModule_GetContext$app_commonReleaseFactory(module);
  }

  public static Context getContext$app_commonRelease(RemindDayModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext$app_commonRelease());
  }
}
