/*
 * Fills a CertificateDialog with a presenter taken from its provider. The presenter field is
 * assigned directly, so it must not be private.
 */
package ru.fenranor.lingo.certificate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateDialog_MembersInjector implements MembersInjector<CertificateDialog> {
  private final Provider<CertificatePresenter> presenterProvider;

  public CertificateDialog_MembersInjector(Provider<CertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificateDialog> create(
      Provider<CertificatePresenter> presenterProvider) {
    return new CertificateDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificateDialog instance) {
    // Asks the provider for a presenter on each call and does not cache it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CertificateDialog instance,
      CertificatePresenter presenter) {
    instance.presenter = presenter;
  }
}
