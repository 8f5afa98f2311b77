/*
 * Builds the object graph for the reminder-day screen with Dagger and injects it into a
 * RemindDayActivity. The Builder collects a module, two optional source objects and the app-wide
 * component, then hands them to RemindDayComponentImpl. That class wires memoizing providers so
 * that the presenter, adapter, decoration, use case and both sources are each created at most once
 * per component. Calling inject pulls these providers in turn, which builds the dependency chain
 * on first use.
 */
package ru.fenranor.lingo.remind_day.injection;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.remind_day.RemindDayActivity;
import ru.fenranor.lingo.remind_day.RemindDayActivity_MembersInjector;
import ru.fenranor.lingo.remind_day.RemindDayPresenter;
import ru.fenranor.lingo.remind_day.RemindDayPresenter_Factory;
import ru.fenranor.lingo.remind_day.RemindDayUseCase;
import ru.fenranor.lingo.remind_day.RemindDayUseCase_Factory;
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSource;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSourceImpl;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory;

@SuppressWarnings("unchecked")
public final class DaggerRemindDayComponent {
  private DaggerRemindDayComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate builds never share collected state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RemindDayModule remindDayModule;

    private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

    private RemindDayTitlesSourceImpl remindDayTitlesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Required by build(): a null argument here throws NullPointerException at once instead of
     * failing later.
     */
    public Builder remindDayModule(RemindDayModule remindDayModule) {
      this.remindDayModule = Preconditions.checkNotNull(remindDayModule);
      return this;
    }

    public Builder preferencesRemindSourceImpl(PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
      this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
      return this;
    }

    public Builder remindDayTitlesSourceImpl(RemindDayTitlesSourceImpl remindDayTitlesSourceImpl) {
      this.remindDayTitlesSourceImpl = Preconditions.checkNotNull(remindDayTitlesSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build() throws IllegalStateException if the module or the app component was never set. The
     * two source objects are optional and get a new default instance when absent, so build(),
     * Builder.preferencesRemindSourceImpl() and Builder.remindDayTitlesSourceImpl() can be called
     * in either order without changing the result.
     */
    public RemindDayComponent build() {
      Preconditions.checkBuilderRequirement(remindDayModule, RemindDayModule.class);
      if (preferencesRemindSourceImpl == null) {
        this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
      }
      if (remindDayTitlesSourceImpl == null) {
        this.remindDayTitlesSourceImpl = new RemindDayTitlesSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RemindDayComponentImpl(remindDayModule, preferencesRemindSourceImpl, remindDayTitlesSourceImpl, appComponent);
    }
  }

  /**
   * Holds one set of providers per build() result; injecting several activities through the same
   * instance hands them the same memoized objects.
   */
  private static final class RemindDayComponentImpl implements RemindDayComponent {
    private final AppComponent appComponent;

    private final RemindDayComponentImpl remindDayComponentImpl = this;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<RemindDayTitlesSource> provideRemindDayTitlesSourceProvider;

    private Provider<Context> getContext$app_commonReleaseProvider;

    private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

    private Provider<RemindDayUseCase> remindDayUseCaseProvider;

    private Provider<RemindDayPresenter> remindDayPresenterProvider;

    private Provider<RemindDayAdapter> provideAdapterProvider;

    private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

    private RemindDayComponentImpl(RemindDayModule remindDayModuleParam,
        PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
        RemindDayTitlesSourceImpl remindDayTitlesSourceImplParam, AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(remindDayModuleParam, preferencesRemindSourceImplParam, remindDayTitlesSourceImplParam, appComponent);

    }

    /**
     * Order matters: each factory captures the provider field's value at create() time, so a
     * provider must be assigned before anything that depends on it. If the context provider were
     * set after the titles-source factory, that factory would hold null and fail on its first
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RemindDayModule remindDayModuleParam,
        final PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
        final RemindDayTitlesSourceImpl remindDayTitlesSourceImplParam,
        final AppComponent appComponent) {
      // Not wrapped in DoubleCheck, so each get() asks the app component again; in practice it is
      // read once, by the memoized preferences source.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      // DoubleCheck.provider caches the first result of get() and returns that same instance
      // afterwards, using thread-safe lazy initialisation.
      this.getContext$app_commonReleaseProvider = DoubleCheck.provider(RemindDayModule_GetContext$app_commonReleaseFactory.create(remindDayModuleParam));
      this.provideRemindDayTitlesSourceProvider = DoubleCheck.provider(RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory.create(remindDayTitlesSourceImplParam, getContext$app_commonReleaseProvider));
      this.providePreferencesRemindSourceProvider = DoubleCheck.provider(PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(preferencesRemindSourceImplParam, getPreferencesClientProvider));
      // The use case depends on both sources, so its first get() triggers creating the preferences
      // source (via the app component) and the titles source (via the module's context).
      this.remindDayUseCaseProvider = DoubleCheck.provider(RemindDayUseCase_Factory.create(providePreferencesRemindSourceProvider, provideRemindDayTitlesSourceProvider));
      this.remindDayPresenterProvider = DoubleCheck.provider(RemindDayPresenter_Factory.create(remindDayUseCaseProvider));
      this.provideAdapterProvider = DoubleCheck.provider(RemindDayModule_ProvideAdapterFactory.create(remindDayModuleParam));
      this.provideDecorationProvider = DoubleCheck.provider(RemindDayModule_ProvideDecorationFactory.create(remindDayModuleParam));
    }

    @Override
    public void inject(RemindDayActivity activity) {
      injectRemindDayActivity(activity);
    }

    /**
     * Settings are re-read from the app component on every injection and must be non-null, or
     * NullPointerException is thrown. The other three fields come from cached providers: a second
     * activity injected by this component gets the very same presenter, adapter and decoration.
     */
    private RemindDayActivity injectRemindDayActivity(RemindDayActivity instance) {
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      RemindDayActivity_MembersInjector.injectPresenter(instance, remindDayPresenterProvider.get());
      RemindDayActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      RemindDayActivity_MembersInjector.injectDecoration(instance, provideDecorationProvider.get());
      return instance;
    }

    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null from the app component throws NullPointerException here rather than passing null
        // into the preferences source.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
