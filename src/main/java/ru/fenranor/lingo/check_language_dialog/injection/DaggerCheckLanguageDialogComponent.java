/*
 * Builds the component for the check-language dialog. The Builder needs only an AppComponent, and
 * build() passes it to the private CheckLanguageDialogComponentImpl, which callers reach only
 * through the CheckLanguageDialogComponent interface.
 */
package ru.fenranor.lingo.check_language_dialog.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog;
import ru.fenranor.lingo.common.injection.AppComponent;

public final class DaggerCheckLanguageDialogComponent {
  private DaggerCheckLanguageDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters return the builder for chaining and throw NullPointerException on null.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module argument is only null-checked and then dropped, so calling this does not affect
     * the result of build().
     */
    @Deprecated
    public Builder checkLanguageDialogModule(CheckLanguageDialogModule checkLanguageDialogModule) {
      Preconditions.checkNotNull(checkLanguageDialogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if appComponent(...) was never called.
     */
    public CheckLanguageDialogComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CheckLanguageDialogComponentImpl(
          appComponent);
    }
  }

  private static final class CheckLanguageDialogComponentImpl implements CheckLanguageDialogComponent {
    private final CheckLanguageDialogComponentImpl checkLanguageDialogComponentImpl = this;

    private CheckLanguageDialogComponentImpl(AppComponent appComponentParam) {


    }

    @Override
    public void inject(CheckLanguageDialog checkLanguageDialog) {
    }
  }
}
