/*
 * Builds ShowRateAppUseCase objects for Dagger from a rate-app poll shown-time source, a rate-app
 * poll needed source and the game-user source. Providers are stored untouched until get(), which
 * resolves them in that order and hands them to newInstance.
 */
package ru.fenranor.lingo.game_profile.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;

public final class ShowRateAppUseCase_Factory implements Factory<ShowRateAppUseCase> {
  private final Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider;

  private final Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider;

  /**
   * GameUserSource is also requested by GameProfileUseCase_Factory and
   * GameProfileActionsUseCase_Factory. Whether all three use cases share one instance depends on
   * its binding.
   */
  private final Provider<GameUserSource> gameUserSourceProvider;

  public ShowRateAppUseCase_Factory(
      Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider,
      Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider) {
    this.rateAppPollShownTimeSourceProvider = rateAppPollShownTimeSourceProvider;
    this.rateAppPollNeededSourceProvider = rateAppPollNeededSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
  }

  @Override
  public ShowRateAppUseCase get() {
    // If the shown-time provider throws, the other two are never asked. Otherwise each get()
    // yields a new ShowRateAppUseCase.
    return newInstance(rateAppPollShownTimeSourceProvider.get(), rateAppPollNeededSourceProvider.get(), gameUserSourceProvider.get());
  }

  public static ShowRateAppUseCase_Factory create(
      Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider,
      Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider) {
    return new ShowRateAppUseCase_Factory(rateAppPollShownTimeSourceProvider, rateAppPollNeededSourceProvider, gameUserSourceProvider);
  }

  public static ShowRateAppUseCase newInstance(
      RateAppPollShownTimeSource rateAppPollShownTimeSource,
      RateAppPollNeededSource rateAppPollNeededSource, GameUserSource gameUserSource) {
    // The sources are passed through in constructor order without null checks.
    return new ShowRateAppUseCase(rateAppPollShownTimeSource, rateAppPollNeededSource, gameUserSource);
  }
}
