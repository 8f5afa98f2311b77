/*
 * Sets a `GameTournamentFragment`'s presenter and adapter fields from two Providers, so the
 * fragment never builds those objects itself. `injectMembers` pulls one value from each provider
 * per call. The static injectors let a component that already holds the values assign them
 * directly.
 */
package ru.fenranor.lingo.game_tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter;

public final class GameTournamentFragment_MembersInjector
    implements MembersInjector<GameTournamentFragment> {
  private final Provider<GameTournamentPresenter> presenterProvider;

  private final Provider<GameTournamentAdapter> adapterProvider;

  public GameTournamentFragment_MembersInjector(
      Provider<GameTournamentPresenter> presenterProvider,
      Provider<GameTournamentAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GameTournamentFragment> create(
      Provider<GameTournamentPresenter> presenterProvider,
      Provider<GameTournamentAdapter> adapterProvider) {
    return new GameTournamentFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GameTournamentFragment instance) {
    // The presenter is set before the adapter. Both values are read at injection time, so the
    // fragment receives shared instances only if the providers cache them.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package; a null presenter
   * is passed through unchecked.
   */
  public static void injectPresenter(
      GameTournamentFragment instance, GameTournamentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      GameTournamentFragment instance, GameTournamentAdapter adapter) {
    // Same direct assignment as the presenter, again with no null check.
    instance.adapter = adapter;
  }
}
