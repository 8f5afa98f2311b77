/*
 * Adapts GameChooseModule.provideAdapter to Dagger's Factory interface. Each get calls the module
 * again, so single-instance behaviour comes only from the DoubleCheck wrapper the component puts
 * around this factory.
 */
package ru.fenranor.lingo.game_choose.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter;

public final class GameChooseModule_ProvideAdapterFactory implements Factory<GameChooseAdapter> {
  private final GameChooseModule module;

  public GameChooseModule_ProvideAdapterFactory(GameChooseModule module) {
    this.module = module;
  }

  @Override
  public GameChooseAdapter get() {
    return provideAdapter(module);
  }

  public static GameChooseModule_ProvideAdapterFactory create(GameChooseModule module) {
    return new GameChooseModule_ProvideAdapterFactory(module);
  }

  /**
   * Throws NullPointerException if the module's provideAdapter returns null.
   */
  public static GameChooseAdapter provideAdapter(GameChooseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
