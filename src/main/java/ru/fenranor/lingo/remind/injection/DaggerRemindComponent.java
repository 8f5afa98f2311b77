/*
 * Builds the reminder screen's object graph. The builder gathers the source module and
 * AppComponent; the component then chains providers from the preferences client to the source, the
 * use case and the presenter, and uses them to inject RemindActivity. The three inner providers
 * are wrapped in DoubleCheck, so one component yields a single source, use case and presenter
 * however often they are requested. The preferences client is looked up from AppComponent only
 * when the source is first built.
 */
package ru.fenranor.lingo.remind.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.RemindActivity;
import ru.fenranor.lingo.remind.RemindActivity_MembersInjector;
import ru.fenranor.lingo.remind.RemindPresenter;
import ru.fenranor.lingo.remind.RemindPresenter_Factory;
import ru.fenranor.lingo.remind.RemindUseCase;
import ru.fenranor.lingo.remind.RemindUseCase_Factory;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRemindComponent {
  private DaggerRemindComponent() {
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
     * The module has no bindings, so it is only null-checked and then dropped.
     */
    @Deprecated
    public Builder remindModule(RemindModule remindModule) {
      Preconditions.checkNotNull(remindModule);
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

    /**
     * The source module is optional and is created with its no-argument constructor when none was
     * given; AppComponent is required, and build throws if it was never set.
     */
    public RemindComponent build() {
      if (preferencesRemindSourceImpl == null) {
        this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RemindComponentImpl(preferencesRemindSourceImpl, appComponent);
    }
  }

  private static final class RemindComponentImpl implements RemindComponent {
    private final AppComponent appComponent;

    private final RemindComponentImpl remindComponentImpl = this;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

    private Provider<RemindUseCase> remindUseCaseProvider;

    private Provider<RemindPresenter> remindPresenterProvider;

    private RemindComponentImpl(PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // All providers are created once here, so each injection only reads fields.
      initialize(preferencesRemindSourceImplParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
        final AppComponent appComponentParam) {
      // Wraps AppComponent so the client is fetched lazily, when the source is first requested.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // Order matters: each factory takes the provider built on the line above it, so the source
      // must exist before the use case and the use case before the presenter.
      this.providePreferencesRemindSourceProvider = DoubleCheck.provider((Provider) PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(preferencesRemindSourceImplParam, getPreferencesClientProvider));
      this.remindUseCaseProvider = DoubleCheck.provider((Provider) RemindUseCase_Factory.create(providePreferencesRemindSourceProvider));
      this.remindPresenterProvider = DoubleCheck.provider((Provider) RemindPresenter_Factory.create(remindUseCaseProvider));
    }

    @Override
    public void inject(RemindActivity activity) {
      injectRemindActivity(activity);
    }

    private RemindActivity injectRemindActivity(RemindActivity instance) {
      // Settings is fetched from AppComponent on every injection, while the presenter is the
      // component's one cached instance; a null from the AppComponent getter makes
      // checkNotNullFromComponent throw.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      RemindActivity_MembersInjector.injectPresenter(instance, remindPresenterProvider.get());
      return instance;
    }

    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // Throws NullPointerException if AppComponent returns null.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
