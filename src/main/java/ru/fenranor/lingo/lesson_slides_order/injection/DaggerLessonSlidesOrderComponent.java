/*
 * Builds the dependency graph for the slides order screen. The builder takes a required
 * AppComponent and an optional source module. build wires a provider chain from the app's
 * preferences client through the preferences source and the use case to the presenter. DoubleCheck
 * memoizes each link of that chain after the client, so one component instance hands out a single
 * presenter, use case and source. inject then fills the activity's settings, read from the
 * AppComponent on every call, and its presenter.
 */
package ru.fenranor.lingo.lesson_slides_order.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity_MembersInjector;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderPresenter;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderPresenter_Factory;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderUseCase;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderUseCase_Factory;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl_ProvideFactory;

public final class DaggerLessonSlidesOrderComponent {
  private DaggerLessonSlidesOrderComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class LessonSlidesOrderComponentImpl implements LessonSlidesOrderComponent {
    private final AppComponent appComponent;

    private final LessonSlidesOrderComponentImpl lessonSlidesOrderComponentImpl = this;

    private Provider<PreferencesSlidesOrderSource> provideProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider;

    private Provider<LessonSlidesOrderPresenter> lessonSlidesOrderPresenterProvider;

    /**
     * Keeps appComponent because settings are read from it at each injection rather than through a
     * provider.
     */
    private LessonSlidesOrderComponentImpl(PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImplParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(preferencesSlidesOrderSourceImplParam, appComponentParam);

    }

    /**
     * Each factory captures the provider assigned on the line above, so the order must stay as
     * written. Reordering would hand a null provider to the next factory.
     */
    private void initialize(final PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImplParam, final AppComponent appComponentParam) {
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // DoubleCheck creates the source on the first get and returns that same instance afterwards,
      // thread-safely.
      this.provideProvider = DoubleCheck.provider(PreferencesSlidesOrderSourceImpl_ProvideFactory.create(preferencesSlidesOrderSourceImplParam, getPreferencesClientProvider));
      this.lessonSlidesOrderUseCaseProvider = DoubleCheck.provider(LessonSlidesOrderUseCase_Factory.create(provideProvider));
      this.lessonSlidesOrderPresenterProvider = DoubleCheck.provider(LessonSlidesOrderPresenter_Factory.create(lessonSlidesOrderUseCaseProvider));
    }

    private LessonSlidesOrderActivity injectLessonSlidesOrderActivity(LessonSlidesOrderActivity instance) {
      // checkNotNullFromComponent throws if AppComponent returns null settings, rather than
      // injecting null.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // Two inject calls on the same component give both activities the same presenter, because
      // this provider is memoized.
      LessonSlidesOrderActivity_MembersInjector.injectPresenter(instance, lessonSlidesOrderPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LessonSlidesOrderActivity activity) {
      injectLessonSlidesOrderActivity(activity);
    }

    /**
     * Adapts the AppComponent getter to a Provider. It does not cache, so every get asks
     * AppComponent again.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module doesn't need to be set explicitly, just use
     *     {@link DaggerLessonSlidesOrderComponent#builder()}
     */
    @Deprecated
    public Builder lessonSlidesOrderModule(LessonSlidesOrderModule lessonSlidesOrderModule) {
      // Only checks the module for null; nothing is stored.
      Preconditions.checkNotNull(lessonSlidesOrderModule);
      return this;
    }

    public Builder preferencesSlidesOrderSourceImpl(
        PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl) {
      this.preferencesSlidesOrderSourceImpl = Preconditions.checkNotNull(preferencesSlidesOrderSourceImpl);
      return this;
    }

    public LessonSlidesOrderComponent build() {
      // When no source module was supplied, a default one is created, so callers may skip
      // preferencesSlidesOrderSourceImpl.
      if (preferencesSlidesOrderSourceImpl == null) {
        this.preferencesSlidesOrderSourceImpl = new PreferencesSlidesOrderSourceImpl();
      }
      // Throws IllegalStateException if appComponent was never set; the source default above is
      // applied first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LessonSlidesOrderComponentImpl(preferencesSlidesOrderSourceImpl, appComponent);
    }
  }
}
