/*
 * Builds GameProfileActionsUseCase objects for Dagger from six dependencies: a GetDBUserUseCase,
 * the game-user source, and sources for actions, marked slide counts, the stored action selection
 * and lesson-category content. Providers are stored at construction and only resolved in get(),
 * which passes the six values to newInstance and so to the GameProfileActionsUseCase constructor.
 * create is a static wrapper over the constructor and resolves nothing.
 */
package ru.fenranor.lingo.game_profile.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_profile.source.ActionsSource;
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSource;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class GameProfileActionsUseCase_Factory implements Factory<GameProfileActionsUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<ActionsSource> actionsSourceProvider;

  /**
   * The field is spelled dbMarkedSlideCountSourceProvider while newInstance calls its parameter
   * dBMarkedSlideCountSource; only argument position links the two.
   */
  private final Provider<DBMarkedSlideCountSource> dbMarkedSlideCountSourceProvider;

  private final Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider;

  private final Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider;

  /**
   * Stores the six providers without calling them, so building the factory cannot fail because a
   * dependency is unavailable; any such failure appears at the first get().
   */
  public GameProfileActionsUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<ActionsSource> actionsSourceProvider,
      Provider<DBMarkedSlideCountSource> dbMarkedSlideCountSourceProvider,
      Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider,
      Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.actionsSourceProvider = actionsSourceProvider;
    this.dbMarkedSlideCountSourceProvider = dbMarkedSlideCountSourceProvider;
    this.preferencesActionSelectSourceProvider = preferencesActionSelectSourceProvider;
    this.lessonCategoriesContentSourceProvider = lessonCategoriesContentSourceProvider;
  }

  @Override
  public GameProfileActionsUseCase get() {
    // Providers are called left to right in this order, and a throw from any of them stops the
    // rest. Every successful call creates a new GameProfileActionsUseCase.
    return newInstance(getDBUserUseCaseProvider.get(), gameUserSourceProvider.get(), actionsSourceProvider.get(), dbMarkedSlideCountSourceProvider.get(), preferencesActionSelectSourceProvider.get(), lessonCategoriesContentSourceProvider.get());
  }

  public static GameProfileActionsUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<ActionsSource> actionsSourceProvider,
      Provider<DBMarkedSlideCountSource> dbMarkedSlideCountSourceProvider,
      Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider,
      Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider) {
    return new GameProfileActionsUseCase_Factory(getDBUserUseCaseProvider, gameUserSourceProvider, actionsSourceProvider, dbMarkedSlideCountSourceProvider, preferencesActionSelectSourceProvider, lessonCategoriesContentSourceProvider);
  }

  /**
   * Parameter order must match the GameProfileActionsUseCase constructor exactly. Values pass
   * through unchecked, so a null from a provider reaches the use case as null.
   */
  public static GameProfileActionsUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      GameUserSource gameUserSource, ActionsSource actionsSource,
      DBMarkedSlideCountSource dBMarkedSlideCountSource,
      PreferencesActionSelectSource preferencesActionSelectSource,
      LessonCategoriesContentSource lessonCategoriesContentSource) {
    return new GameProfileActionsUseCase(getDBUserUseCase, gameUserSource, actionsSource, dBMarkedSlideCountSource, preferencesActionSelectSource, lessonCategoriesContentSource);
  }
}
