/*
 * Adapts a TestGradesSourceImpl module to a Factory. Every get() calls the module's provide()
 * again and throws NullPointerException if that returns null. No result is cached here; reuse
 * depends on an outer wrapper such as DoubleCheck.
 */
package ru.fenranor.lingo.certificate.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestGradesSourceImpl_ProvideFactory implements Factory<TestGradesSource> {
  private final TestGradesSourceImpl module;

  public TestGradesSourceImpl_ProvideFactory(TestGradesSourceImpl module) {
    this.module = module;
  }

  @Override
  public TestGradesSource get() {
    return provide(module);
  }

  public static TestGradesSourceImpl_ProvideFactory create(TestGradesSourceImpl module) {
    return new TestGradesSourceImpl_ProvideFactory(module);
  }

  /**
   * Usable without a factory instance; the null check applies on this path as well.
   */
  public static TestGradesSource provide(TestGradesSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}
