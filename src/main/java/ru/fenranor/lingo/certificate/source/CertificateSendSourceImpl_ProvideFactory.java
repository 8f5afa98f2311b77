/*
 * Adapts a CertificateSendSourceImpl module to a Factory. Each get() calls the module's provide()
 * through the static provide method and throws NullPointerException on a null result. It keeps no
 * cache, so any sharing of the result comes from wrapping it in DoubleCheck.
 */
package ru.fenranor.lingo.certificate.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificateSendSourceImpl_ProvideFactory implements Factory<CertificateSendSource> {
  private final CertificateSendSourceImpl module;

  public CertificateSendSourceImpl_ProvideFactory(CertificateSendSourceImpl module) {
    this.module = module;
  }

  @Override
  public CertificateSendSource get() {
    return provide(module);
  }

  public static CertificateSendSourceImpl_ProvideFactory create(CertificateSendSourceImpl module) {
    return new CertificateSendSourceImpl_ProvideFactory(module);
  }

  /**
   * Static so callers can obtain the source from a module instance without first creating a
   * factory.
   */
  public static CertificateSendSource provide(CertificateSendSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}
