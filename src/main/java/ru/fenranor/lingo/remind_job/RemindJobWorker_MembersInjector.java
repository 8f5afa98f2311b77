/*
 * Fills the remindJobUseCase field of a RemindJobWorker for Dagger. injectMembers asks the
 * provider for a use case on each call and assigns it directly to the worker, replacing any value
 * already there.
 */
package ru.fenranor.lingo.remind_job;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindJobWorker_MembersInjector implements MembersInjector<RemindJobWorker> {
  private final Provider<RemindJobUseCase> remindJobUseCaseProvider;

  public RemindJobWorker_MembersInjector(Provider<RemindJobUseCase> remindJobUseCaseProvider) {
    this.remindJobUseCaseProvider = remindJobUseCaseProvider;
  }

  public static MembersInjector<RemindJobWorker> create(
      Provider<RemindJobUseCase> remindJobUseCaseProvider) {
    return new RemindJobWorker_MembersInjector(remindJobUseCaseProvider);
  }

  @Override
  public void injectMembers(RemindJobWorker instance) {
    injectRemindJobUseCase(instance, remindJobUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which compiles only while remindJobUseCase is not private and this
   * class stays in the worker's package.
   */
  public static void injectRemindJobUseCase(RemindJobWorker instance,
      RemindJobUseCase remindJobUseCase) {
    instance.remindJobUseCase = remindJobUseCase;
  }
}
