/*
 * Builds an injector for RemindStarterWorker that requires only an AppComponent. Its
 * implementation has no providers, and inject() sets nothing on the worker it receives. The two
 * module setters only reject null and keep nothing.
 */
package ru.fenranor.lingo.remind_job.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind_job.RemindStarterWorker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRemindStarterJobComponent {
  private DaggerRemindStarterJobComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Like remindJobModule below, this only null-checks the argument and returns the builder; the
     * module is discarded.
     */
    @Deprecated
    public Builder remindStarterJobModule(RemindStarterJobModule remindStarterJobModule) {
      Preconditions.checkNotNull(remindStarterJobModule);
      return this;
    }

    @Deprecated
    public Builder remindJobModule(RemindJobModule remindJobModule) {
      Preconditions.checkNotNull(remindJobModule);
      return this;
    }

    /**
     * Stores the required AppComponent; a null argument throws NullPointerException at once
     * instead of at build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RemindStarterJobComponent build() {
      // Throws IllegalStateException when appComponent(...) was not called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RemindStarterJobComponentImpl(appComponent);
    }
  }

  private static final class RemindStarterJobComponentImpl implements RemindStarterJobComponent {
    private final RemindStarterJobComponentImpl remindStarterJobComponentImpl = this;

    private RemindStarterJobComponentImpl(AppComponent appComponentParam) {


    }

    /**
     * Sets no members; the worker passed in is left as it was.
     */
    @Override
    public void inject(RemindStarterWorker worker) {
    }
  }
}
