/*
 * Supplies a CreateEMailUserSource to Dagger by calling provideCreateEMailUserSource on the held
 * CreateEMailUserSourceImpl module. Each get() call fetches a LoginService from its provider and
 * passes it to that method. The static create and provide helpers let a component build the
 * factory, or run the provision directly, without holding an instance.
 */
package ru.fenranor.lingo.sign_up.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory implements Factory<CreateEMailUserSource> {
  private final CreateEMailUserSourceImpl module;

  private final Provider<LoginService> loginServiceProvider;

  public CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory(CreateEMailUserSourceImpl module,
      Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public CreateEMailUserSource get() {
    return provideCreateEMailUserSource(module, loginServiceProvider.get());
  }

  public static CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory create(
      CreateEMailUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    return new CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory(module, loginServiceProvider);
  }

  public static CreateEMailUserSource provideCreateEMailUserSource(CreateEMailUserSourceImpl instance,
      LoginService loginService) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing source fails
    // at provision time rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateEMailUserSource(loginService));
  }
}
