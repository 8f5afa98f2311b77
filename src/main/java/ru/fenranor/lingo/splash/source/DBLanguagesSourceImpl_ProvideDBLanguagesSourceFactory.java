/*
 * Supplies a DBLanguagesSource by calling provideDBLanguagesSource on the DBLanguagesSourceImpl
 * passed to the constructor or to create.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory implements Factory<DBLanguagesSource> {
  private final DBLanguagesSourceImpl module;

  public DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory(DBLanguagesSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBLanguagesSource get() {
    return provideDBLanguagesSource(module);
  }

  public static DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory create(
      DBLanguagesSourceImpl module) {
    return new DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory(module);
  }

  public static DBLanguagesSource provideDBLanguagesSource(DBLanguagesSourceImpl instance) {
    // The static form lets a caller reach the same module call without a factory object; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDBLanguagesSource());
  }
}
