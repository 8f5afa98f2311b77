/*
 * Supplies TestTimestampSource to Dagger through the TestTimestampSourceImpl held in module; each
 * get() routes through static provide(), which invokes the module's provide() afresh and fails
 * with NullPointerException on a null result, so callers never receive null.
 */
package ru.fenranor.lingo.lesson_types.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestTimestampSourceImpl_ProvideFactory implements Factory<TestTimestampSource> {
  private final TestTimestampSourceImpl module;

  public TestTimestampSourceImpl_ProvideFactory(TestTimestampSourceImpl module) {
    this.module = module;
  }

  public static TestTimestampSourceImpl_ProvideFactory create(TestTimestampSourceImpl module) {
    return new TestTimestampSourceImpl_ProvideFactory(module);
  }

  public static TestTimestampSource provide(TestTimestampSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }

  @Override
  public TestTimestampSource get() {
    return provide(module);
  }
}
