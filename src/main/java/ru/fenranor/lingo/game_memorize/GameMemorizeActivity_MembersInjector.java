/*
 * Fills the activity's injected fields in a fixed order: first the settings field declared by
 * BaseActivity through that class's own injector, then the presenter, then the start-game
 * behavior. Each injectMembers call asks every provider for a value, so whether the activity gets
 * shared or fresh instances depends on the providers passed to create. The static injectors write
 * package-private fields directly, which is why they sit in the activity's package.
 */
package ru.fenranor.lingo.game_memorize;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class GameMemorizeActivity_MembersInjector implements MembersInjector<GameMemorizeActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GameMemorizePresenter> presenterProvider;

  private final Provider<StartGameBehavior> startGameBehaviorProvider;

  public GameMemorizeActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GameMemorizePresenter> presenterProvider,
      Provider<StartGameBehavior> startGameBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.startGameBehaviorProvider = startGameBehaviorProvider;
  }

  public static MembersInjector<GameMemorizeActivity> create(Provider<Settings> settingsProvider,
      Provider<GameMemorizePresenter> presenterProvider,
      Provider<StartGameBehavior> startGameBehaviorProvider) {
    return new GameMemorizeActivity_MembersInjector(settingsProvider, presenterProvider, startGameBehaviorProvider);
  }

  @Override
  public void injectMembers(GameMemorizeActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStartGameBehavior(instance, startGameBehaviorProvider.get());
  }

  public static void injectPresenter(GameMemorizeActivity instance,
      GameMemorizePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This qualifier matches the field's start_offline_game name, so the provider wired here must
   * supply the offline start behavior.
   */
  @Named("start_offline_game")
  public static void injectStartGameBehavior(GameMemorizeActivity instance,
      StartGameBehavior startGameBehavior) {
    instance.startGameBehavior = startGameBehavior;
  }
}
