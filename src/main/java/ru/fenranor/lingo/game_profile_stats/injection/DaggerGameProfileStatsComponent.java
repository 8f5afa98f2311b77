/*
 * Builds a GameProfileStatsComponent through a builder that requires an AppComponent; build fails
 * in checkBuilderRequirement when appComponent was never set.
 */
package ru.fenranor.lingo.game_profile_stats.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile_stats.GameProfileStatsFragment;

public final class DaggerGameProfileStatsComponent {
  private DaggerGameProfileStatsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class GameProfileStatsComponentImpl implements GameProfileStatsComponent {
    private final GameProfileStatsComponentImpl gameProfileStatsComponentImpl = this;

    private GameProfileStatsComponentImpl(AppComponent appComponent) {
    }

    @Override
    public void inject(GameProfileStatsFragment fragment) {
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null right away, so a null AppComponent fails here rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameProfileStatsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GameProfileStatsComponentImpl(appComponent);
    }

    @Deprecated
    public Builder gameProfileStatsModule(GameProfileStatsModule gameProfileStatsModule) {
      // The module is only checked for null and then dropped; the built component never receives
      // it.
      Preconditions.checkNotNull(gameProfileStatsModule);
      return this;
    }
  }
}
