/*
 * Fills a GamePlayActivity's injected fields from three providers: settings through the base
 * activity's injector, then the presenter and the named start-game behavior. Each injectMembers
 * call asks every provider for a value afresh.
 */
package ru.fenranor.lingo.game_play;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class GamePlayActivity_MembersInjector implements MembersInjector<GamePlayActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GamePlayPresenter> presenterProvider;

  private final Provider<StartGameBehavior> startGameBehaviorProvider;

  /**
   * Keeps the providers without calling them; values are obtained only when injectMembers runs.
   */
  public GamePlayActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GamePlayPresenter> presenterProvider,
      Provider<StartGameBehavior> startGameBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.startGameBehaviorProvider = startGameBehaviorProvider;
  }

  public static MembersInjector<GamePlayActivity> create(Provider<Settings> settingsProvider,
      Provider<GamePlayPresenter> presenterProvider,
      Provider<StartGameBehavior> startGameBehaviorProvider) {
    return new GamePlayActivity_MembersInjector(settingsProvider, presenterProvider, startGameBehaviorProvider);
  }

  @Override
  public void injectMembers(GamePlayActivity instance) {
    // The base-class settings field is set first, then this class's own two fields.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStartGameBehavior(instance, startGameBehaviorProvider.get());
  }

  /**
   * Static setters let one field be assigned without going through the providers.
   */
  public static void injectPresenter(GamePlayActivity instance, GamePlayPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The qualifier matches the one on the activity's startGameBehavior field.
   */
  @Named("start_online_game")
  public static void injectStartGameBehavior(GamePlayActivity instance,
      StartGameBehavior startGameBehavior) {
    instance.startGameBehavior = startGameBehavior;
  }
}
