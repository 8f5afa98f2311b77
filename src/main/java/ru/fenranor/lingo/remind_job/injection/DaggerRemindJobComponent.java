/*
 * Builds the object graph that gives a RemindJobWorker its RemindJobUseCase. The Builder takes an
 * AppComponent, which is required, and a PreferencesRemindSourceImpl, which is optional and
 * created with no arguments when absent. build() passes both to a private implementation that
 * chains three providers: preferences client, then remind source, then use case. The source and
 * use case are memoized per component instance, so every worker injected through one component
 * shares them. inject() sets the worker's use-case member from that chain.
 */
package ru.fenranor.lingo.remind_job.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.remind_job.RemindJobUseCase;
import ru.fenranor.lingo.remind_job.RemindJobUseCase_Factory;
import ru.fenranor.lingo.remind_job.RemindJobWorker;
import ru.fenranor.lingo.remind_job.RemindJobWorker_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRemindJobComponent {
  private DaggerRemindJobComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only checks the argument for null and returns the builder; the module is not stored and has
     * no effect on the graph.
     */
    @Deprecated
    public Builder remindJobModule(RemindJobModule remindJobModule) {
      Preconditions.checkNotNull(remindJobModule);
      return this;
    }

    public Builder preferencesRemindSourceImpl(PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
      this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RemindJobComponent build() {
      // A fresh module instance is used when the caller supplied none, so
      // preferencesRemindSourceImpl(...) may be skipped while appComponent(...) may not.
      if (preferencesRemindSourceImpl == null) {
        this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
      }
      // Throws IllegalStateException if appComponent(...) was never called, before any graph is
      // built.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RemindJobComponentImpl(preferencesRemindSourceImpl, appComponent);
    }
  }

  private static final class RemindJobComponentImpl implements RemindJobComponent {
    private final RemindJobComponentImpl remindJobComponentImpl = this;

    private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<RemindJobUseCase> remindJobUseCaseProvider;

    private RemindJobComponentImpl(PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
        AppComponent appComponentParam) {

      initialize(preferencesRemindSourceImplParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
        final AppComponent appComponentParam) {
      // Providers are created in dependency order: the client provider must exist before the
      // source factory that takes it, and the source provider before the use-case factory.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // DoubleCheck.provider memoizes: the first get() runs the factory with the module and
      // client, and later calls return that same PreferencesRemindSource, guarded against
      // concurrent first calls.
      this.providePreferencesRemindSourceProvider = DoubleCheck.provider((Provider) PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(preferencesRemindSourceImplParam, getPreferencesClientProvider));
      // Also memoized, so repeated inject calls on this component hand out one RemindJobUseCase
      // instead of building a new one each time.
      this.remindJobUseCaseProvider = DoubleCheck.provider((Provider) RemindJobUseCase_Factory.create(providePreferencesRemindSourceProvider));
    }

    @Override
    public void inject(RemindJobWorker worker) {
      injectRemindJobWorker(worker);
    }

    private RemindJobWorker injectRemindJobWorker(RemindJobWorker instance) {
      // The first get() here starts the whole chain: use case, then remind source, then
      // preferences client from the AppComponent.
      RemindJobWorker_MembersInjector.injectRemindJobUseCase(instance, remindJobUseCaseProvider.get());
      return instance;
    }

    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // Asks the AppComponent on every call with no caching of its own;
        // checkNotNullFromComponent throws NullPointerException if that method returns null.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
