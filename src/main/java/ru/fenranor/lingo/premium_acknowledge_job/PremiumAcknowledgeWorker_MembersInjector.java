/*
 * Sets PremiumAcknowledgeWorker's three use-case fields by direct assignment, so those fields must
 * stay visible to this package. injectMembers asks each provider for a value in a fixed order
 * (acknowledge, remote job, end connection) and passes it to the matching static setter. The
 * static setters can also be called alone with an object already in hand, which is how
 * DaggerPremiumAcknowledgeJobComponent.inject uses them.
 */
package ru.fenranor.lingo.premium_acknowledge_job;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobUseCase;

public final class PremiumAcknowledgeWorker_MembersInjector implements MembersInjector<PremiumAcknowledgeWorker> {
  private final Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider;

  private final Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider;

  private final Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  public PremiumAcknowledgeWorker_MembersInjector(
      Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider,
      Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    this.premiumAcknowledgeJobUseCaseProvider = premiumAcknowledgeJobUseCaseProvider;
    this.premiumRemoteJobUseCaseProvider = premiumRemoteJobUseCaseProvider;
    this.premiumEndConnectionUseCaseProvider = premiumEndConnectionUseCaseProvider;
  }

  public static MembersInjector<PremiumAcknowledgeWorker> create(
      Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider,
      Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    return new PremiumAcknowledgeWorker_MembersInjector(premiumAcknowledgeJobUseCaseProvider, premiumRemoteJobUseCaseProvider, premiumEndConnectionUseCaseProvider);
  }

  @Override
  public void injectMembers(PremiumAcknowledgeWorker instance) {
    // Whether get() builds a new use case or returns a stored one depends on the provider given to
    // create; this method adds no caching.
    injectPremiumAcknowledgeJobUseCase(instance, premiumAcknowledgeJobUseCaseProvider.get());
    injectPremiumRemoteJobUseCase(instance, premiumRemoteJobUseCaseProvider.get());
    injectPremiumEndConnectionUseCase(instance, premiumEndConnectionUseCaseProvider.get());
  }

  /**
   * Overwrites any value already in the field; no null check is made, so a null argument leaves
   * the field null.
   */
  public static void injectPremiumAcknowledgeJobUseCase(PremiumAcknowledgeWorker instance,
      PremiumAcknowledgeJobUseCase premiumAcknowledgeJobUseCase) {
    instance.premiumAcknowledgeJobUseCase = premiumAcknowledgeJobUseCase;
  }

  public static void injectPremiumRemoteJobUseCase(PremiumAcknowledgeWorker instance,
      PremiumRemoteJobUseCase premiumRemoteJobUseCase) {
    instance.premiumRemoteJobUseCase = premiumRemoteJobUseCase;
  }

  public static void injectPremiumEndConnectionUseCase(PremiumAcknowledgeWorker instance,
      PremiumEndConnectionUseCase premiumEndConnectionUseCase) {
    instance.premiumEndConnectionUseCase = premiumEndConnectionUseCase;
  }
}
