/*
 * Builds the injector for the thanks dialog from an AppComponent. The builder requires that
 * component, and build returns an implementation whose inject call sets nothing on the dialog.
 */
package ru.fenranor.lingo.lesson_report_thanks_dialog.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_report_thanks_dialog.LessonReportThanksDialog;

public final class DaggerLessonReportThanksComponent {
  private DaggerLessonReportThanksComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class LessonReportThanksComponentImpl implements LessonReportThanksComponent {
    private final LessonReportThanksComponentImpl lessonReportThanksComponentImpl = this;

    private LessonReportThanksComponentImpl(AppComponent appComponent) {

    }

    @Override
    public void inject(LessonReportThanksDialog dialog) {
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a null component fails here rather than in
     * build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module doesn't need to be set explicitly, just use
     *     {@link DaggerLessonReportThanksComponent#builder()}
     */
    @Deprecated
    public Builder lessonReportThanksModule(LessonReportThanksModule lessonReportThanksModule) {
      // Only checks that the module is non-null; the module is neither stored nor used.
      Preconditions.checkNotNull(lessonReportThanksModule);
      return this;
    }

    public LessonReportThanksComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LessonReportThanksComponentImpl(appComponent);
    }
  }
}
