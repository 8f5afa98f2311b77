/*
 * Builds the injector for LessonRepeatTestDialog. The Builder requires an AppComponent, and
 * build() fails if it was never set. The resulting component holds no dependencies and its inject
 * method does nothing, so the dialog gets no fields from it. The module setter only null-checks
 * its argument.
 */
package ru.fenranor.lingo.lesson_repeat_test_dialog.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog;

public final class DaggerLessonRepeatTestComponent {
  private DaggerLessonRepeatTestComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder lessonRepeatTestModule(LessonRepeatTestModule lessonRepeatTestModule) {
      Preconditions.checkNotNull(lessonRepeatTestModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected right away with NullPointerException, not at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LessonRepeatTestComponent build() {
      // Throws IllegalStateException when appComponent() was not called before build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LessonRepeatTestComponentImpl(appComponent);
    }
  }

  private static final class LessonRepeatTestComponentImpl implements LessonRepeatTestComponent {
    private final LessonRepeatTestComponentImpl lessonRepeatTestComponentImpl = this;

    private LessonRepeatTestComponentImpl(AppComponent appComponent) {



    }

    @Override
    public void inject(LessonRepeatTestDialog target) {
    }
  }
}
