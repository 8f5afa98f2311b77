/*
 * Injects a ContentUpdateUseCase into ContentUpdateWorker by assigning its field directly after
 * the worker is created. Because the assignment is direct, the target field must be visible from
 * this package rather than private.
 */
package ru.fenranor.lingo.content_update_job;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.usecase.ContentUpdateUseCase;

public final class ContentUpdateWorker_MembersInjector implements MembersInjector<ContentUpdateWorker> {
  private final Provider<ContentUpdateUseCase> contentUpdateUseCaseProvider;

  public ContentUpdateWorker_MembersInjector(
      Provider<ContentUpdateUseCase> contentUpdateUseCaseProvider) {
    this.contentUpdateUseCaseProvider = contentUpdateUseCaseProvider;
  }

  public static MembersInjector<ContentUpdateWorker> create(
      Provider<ContentUpdateUseCase> contentUpdateUseCaseProvider) {
    return new ContentUpdateWorker_MembersInjector(contentUpdateUseCaseProvider);
  }

  @Override
  public void injectMembers(ContentUpdateWorker instance) {
    // Calls the provider at each injection, so whether workers share one use case depends on how
    // that provider is scoped.
    injectContentUpdateUseCase(instance, contentUpdateUseCaseProvider.get());
  }

  /**
   * Static form lets a component assign a use case it has already obtained without creating this
   * injector.
   */
  public static void injectContentUpdateUseCase(ContentUpdateWorker instance,
      ContentUpdateUseCase contentUpdateUseCase) {
    instance.contentUpdateUseCase = contentUpdateUseCase;
  }
}
