/*
 * Builds the injector for LessonReportMistakeDialog. The Builder needs an AppComponent before
 * build(). The component it returns holds no dependencies and its inject leaves the dialog
 * untouched, so the dialog sets its own fields in onAttach and onCreateDialog.
 */
package ru.fenranor.lingo.lesson_report_mistake_dialog.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_report_mistake_dialog.LessonReportMistakeDialog;

public final class DaggerLessonReportMistakeComponent {
  private DaggerLessonReportMistakeComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder lessonReportMistakeModule(LessonReportMistakeModule lessonReportMistakeModule) {
      // The module argument is only null-checked and then dropped, and the builder is returned
      // unchanged.
      Preconditions.checkNotNull(lessonReportMistakeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LessonReportMistakeComponent build() {
      // Fails with IllegalStateException if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LessonReportMistakeComponentImpl(appComponent);
    }
  }

  private static final class LessonReportMistakeComponentImpl implements LessonReportMistakeComponent {
    private final LessonReportMistakeComponentImpl lessonReportMistakeComponentImpl = this;

    private LessonReportMistakeComponentImpl(AppComponent appComponent) {



    }

    @Override
    public void inject(LessonReportMistakeDialog target) {
    }
  }
}
