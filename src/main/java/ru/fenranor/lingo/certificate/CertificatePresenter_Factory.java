/*
 * Creates CertificatePresenter objects from a use-case provider. get pulls a use case from the
 * provider and passes it to the constructor. newInstance builds a presenter from a use case that
 * is already in hand.
 */
package ru.fenranor.lingo.certificate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatePresenter_Factory implements Factory<CertificatePresenter> {
  private final Provider<CertificateUseCase> certificateUseCaseProvider;

  public CertificatePresenter_Factory(Provider<CertificateUseCase> certificateUseCaseProvider) {
    this.certificateUseCaseProvider = certificateUseCaseProvider;
  }

  @Override
  public CertificatePresenter get() {
    return newInstance(certificateUseCaseProvider.get());
  }

  public static CertificatePresenter_Factory create(
      Provider<CertificateUseCase> certificateUseCaseProvider) {
    return new CertificatePresenter_Factory(certificateUseCaseProvider);
  }

  public static CertificatePresenter newInstance(CertificateUseCase certificateUseCase) {
    return new CertificatePresenter(certificateUseCase);
  }
}
