/*
 * Turns RemindDayTitlesSourceImpl's provide method into a Dagger Factory that first needs a
 * Context. On each get() it resolves the context from its provider, passes it to the impl object,
 * and rejects a null source with NullPointerException. The impl object is fixed at construction,
 * while the context is looked up anew on each call.
 */
package ru.fenranor.lingo.remind_day.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory implements Factory<RemindDayTitlesSource> {
  private final RemindDayTitlesSourceImpl remindDayTitlesSourceImpl;

  /**
   * Resolved lazily inside get(), not at construction, so creating this factory never touches the
   * context.
   */
  private final Provider<Context> contextProvider;

  public RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory(
      RemindDayTitlesSourceImpl remindDayTitlesSourceImpl, Provider<Context> contextProvider) {
    this.remindDayTitlesSourceImpl = remindDayTitlesSourceImpl;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemindDayTitlesSource get() {
    // Context resolution happens before the provide call; if the context provider throws, no
    // source is produced.
    return provideRemindDayTitlesSource(remindDayTitlesSourceImpl, contextProvider.get());
  }

  public static RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory create(
      RemindDayTitlesSourceImpl remindDayTitlesSourceImpl, Provider<Context> contextProvider) {
    return new RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory(remindDayTitlesSourceImpl, contextProvider);
  }

  /**
   * The static form lets a caller that already holds a Context skip the provider and still get the
   * same null check.
   */
  public static RemindDayTitlesSource provideRemindDayTitlesSource(
      RemindDayTitlesSourceImpl instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemindDayTitlesSource(context));
  }
}
