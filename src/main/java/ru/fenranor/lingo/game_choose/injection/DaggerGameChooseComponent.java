/*
 * Builds a GameChooseComponent. Builder collects a GameChooseModule and an AppComponent, and build
 * refuses to proceed unless both were set. The implementation wraps the module's settings and
 * adapter factories in DoubleCheck, so each is created once per component. inject fills a fragment
 * with those two plus analytics clients taken from AppComponent on every call.
 */
package ru.fenranor.lingo.game_choose.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_choose.GameChooseFragment;
import ru.fenranor.lingo.game_choose.GameChooseFragment_MembersInjector;
import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter;

public final class DaggerGameChooseComponent {
  /**
   * Private so that instances come only through builder().
   */
  private DaggerGameChooseComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class GameChooseComponentImpl implements GameChooseComponent {
    private final AppComponent appComponent;

    private final GameChooseComponentImpl gameChooseComponentImpl = this;

    private Provider<SharedPreferencesSettings> provideSettingsProvider;

    private Provider<GameChooseAdapter> provideAdapterProvider;

    /**
     * appComponent is stored before initialize, and injectGameChooseFragment later reads it for
     * the analytics clients.
     */
    private GameChooseComponentImpl(GameChooseModule gameChooseModuleParam, AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      initialize(gameChooseModuleParam, appComponentParam);

    }

    /**
     * DoubleCheck.provider memoizes: the first get calls the module, and later calls return that
     * same object, guarded against concurrent first calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GameChooseModule gameChooseModuleParam, final AppComponent appComponentParam) {
      this.provideSettingsProvider = DoubleCheck.provider(GameChooseModule_ProvideSettingsFactory.create(gameChooseModuleParam));
      this.provideAdapterProvider = DoubleCheck.provider(GameChooseModule_ProvideAdapterFactory.create(gameChooseModuleParam));
    }

    @Override
    public void inject(GameChooseFragment target) {
      injectGameChooseFragment(target);
    }

    /**
     * Settings and adapter come from the cached providers. Analytics are fetched from appComponent
     * on each call, and checkNotNullFromComponent throws NullPointerException if it returns null.
     */
    private GameChooseFragment injectGameChooseFragment(GameChooseFragment instance) {
      GameChooseFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      GameChooseFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      GameChooseFragment_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      GameChooseFragment_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
      return instance;
    }
  }

  public static final class Builder {
    private GameChooseModule gameChooseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected here at once, not at build time.
     */
    public Builder gameChooseModule(GameChooseModule gameChooseModule) {
      this.gameChooseModule = Preconditions.checkNotNull(gameChooseModule);
      return this;
    }

    /**
     * A null AppComponent is likewise rejected immediately.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called.
     */
    public GameChooseComponent build() {
      Preconditions.checkBuilderRequirement(gameChooseModule, GameChooseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GameChooseComponentImpl(gameChooseModule, appComponent);
    }
  }
}
