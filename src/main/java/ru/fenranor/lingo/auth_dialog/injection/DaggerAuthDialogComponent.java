/*
 * Builds the auth dialog component from a required AppComponent. build fails unless appComponent
 * was given, the module setter only checks for null, and inject sets nothing on the dialog.
 */
package ru.fenranor.lingo.auth_dialog.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.auth_dialog.AuthDialog;
import ru.fenranor.lingo.common.injection.AppComponent;

public final class DaggerAuthDialogComponent {
  private DaggerAuthDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once, so a missing dependency never reaches build silently.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder authDialogModule(AuthDialogModule authDialogModule) {
      Preconditions.checkNotNull(authDialogModule);
      return this;
    }

    public AuthDialogComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AuthDialogComponentImpl(appComponent);
    }
  }

  private static final class AuthDialogComponentImpl implements AuthDialogComponent {
    private final AuthDialogComponentImpl authDialogComponentImpl = this;

    private AuthDialogComponentImpl(AppComponent appComponent) {


    }

    @Override
    public void inject(AuthDialog authDialog) {
    }
  }
}
