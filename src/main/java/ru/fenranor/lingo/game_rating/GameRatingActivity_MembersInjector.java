/*
 * Fills the injected fields of GameRatingActivity from four providers, setting the inherited
 * settings field through BaseActivity's injector and the activity's own presenter, adapter and
 * decoration fields directly. The static inject methods use plain assignment, which works because
 * those fields are package-private and this class shares the activity's package.
 */
package ru.fenranor.lingo.game_rating;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;

public final class GameRatingActivity_MembersInjector implements MembersInjector<GameRatingActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GameRatingPresenter> presenterProvider;

  private final Provider<GameRatingAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> decorationProvider;

  public GameRatingActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GameRatingPresenter> presenterProvider, Provider<GameRatingAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.decorationProvider = decorationProvider;
  }

  /**
   * Static entry point that only wraps the four providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<GameRatingActivity> create(Provider<Settings> settingsProvider,
      Provider<GameRatingPresenter> presenterProvider, Provider<GameRatingAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    return new GameRatingActivity_MembersInjector(settingsProvider, presenterProvider, adapterProvider, decorationProvider);
  }

  @Override
  public void injectMembers(GameRatingActivity instance) {
    // The base-class field is set first, then the subclass fields; each provider's get is called
    // once per injectMembers call.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  public static void injectPresenter(GameRatingActivity instance, GameRatingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(GameRatingActivity instance, GameRatingAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDecoration(GameRatingActivity instance,
      RecyclerView.ItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
