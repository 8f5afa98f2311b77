/*
 * Builds the component through which a LessonContentFragment is injected. A caller sets an
 * AppComponent on the Builder and then calls build. The lessonContentModule setter only checks its
 * argument for null and keeps nothing. The finished component stores nothing from the
 * AppComponent, and its inject leaves the fragment unchanged.
 */
package ru.fenranor.lingo.lesson_content.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;

public final class DaggerLessonContentComponent {
  private DaggerLessonContentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class LessonContentComponentImpl implements LessonContentComponent {
    private final LessonContentComponentImpl lessonContentComponentImpl = this;

    private LessonContentComponentImpl(AppComponent appComponent) {

    }

    @Override
    public void inject(LessonContentFragment lessonContentFragment) {
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null component is rejected here, at the point it is set, rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder lessonContentModule(LessonContentModule lessonContentModule) {
      Preconditions.checkNotNull(lessonContentModule);
      return this;
    }

    public LessonContentComponent build() {
      // The builder fails at this point when appComponent was never set, so a component cannot be
      // created without one.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LessonContentComponentImpl(appComponent);
    }
  }
}
