/*
 * Produces a CreateSocialNetworkUserSource by passing a LoginService from the stored provider to
 * the held CreateSocialNetworkUserSourceImpl's provide method. The static method does the call and
 * the null check, while get() only resolves the client first.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory implements Factory<CreateSocialNetworkUserSource> {
  private final CreateSocialNetworkUserSourceImpl module;

  private final Provider<LoginService> clientProvider;

  public CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory(CreateSocialNetworkUserSourceImpl module, Provider<LoginService> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * The client provider is resolved on every call, and the result is not cached.
   */
  @Override
  public CreateSocialNetworkUserSource get() {
    return provideCreateSocialNetworkUserSource(module, clientProvider.get());
  }

  public static CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory create(CreateSocialNetworkUserSourceImpl module, Provider<LoginService> clientProvider) {
    return new CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory(module, clientProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws if the provide method returns null, so this
   * method never returns null.
   */
  public static CreateSocialNetworkUserSource provideCreateSocialNetworkUserSource(CreateSocialNetworkUserSourceImpl instance, LoginService client) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateSocialNetworkUserSource(client));
  }
}
