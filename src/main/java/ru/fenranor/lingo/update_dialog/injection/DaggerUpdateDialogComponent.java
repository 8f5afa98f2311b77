/*
 * Builds the dependency container for the update dialog screen. A caller gets a Builder from
 * builder(), passes an AppComponent, and then calls build(), which returns an
 * UpdateDialogComponent.
 */
package ru.fenranor.lingo.update_dialog.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment;

public final class DaggerUpdateDialogComponent {
  private DaggerUpdateDialogComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class UpdateDialogComponentImpl implements UpdateDialogComponent {
    private final UpdateDialogComponentImpl updateDialogComponentImpl = this;

    private UpdateDialogComponentImpl(Builder builder) {}

    @Override
    public void inject(UpdateDialogFragment updateDialogFragment) {}
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    @Deprecated
    public Builder updateDialogModule(UpdateDialogModule updateDialogModule) {
      Preconditions.checkNotNull(updateDialogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UpdateDialogComponent build() {
      // checkBuilderRequirement throws IllegalStateException if appComponent() was never called,
      // so build() fails before any component exists.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UpdateDialogComponentImpl(this);
    }
  }
}
