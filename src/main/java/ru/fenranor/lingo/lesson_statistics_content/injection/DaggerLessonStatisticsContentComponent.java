/*
 * Builds the object graph that gives the lesson statistics content fragment its presenter. The
 * builder collects two language-source modules and a required app component. It fills in any
 * module that was not supplied with a default instance, then hands all three to the private
 * component implementation. That implementation wires a chain of providers once, in its
 * constructor: the preferences client from the app component and the database languages source
 * feed the dictionary language source, which feeds the use case, which feeds the presenter.
 * Injecting a fragment takes the cached presenter from the end of that chain and stores it on the
 * fragment.
 */
package ru.fenranor.lingo.lesson_statistics_content.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment_MembersInjector;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentPresenter;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentPresenter_Factory;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentUseCase;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentUseCase_Factory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLessonStatisticsContentComponent {
  private DaggerLessonStatisticsContentComponent() {
  }

  // Each call returns a fresh builder with no fields set, so module instances are shared between
  // builders only when they are passed in explicitly.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      // Null is rejected here with an exception rather than treated as "not set"; to get the
      // default instance from build, skip this call instead.
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Deprecated
    public Builder lessonStatisticsContentModule(LessonStatisticsContentModule lessonStatisticsContentModule) {
      Preconditions.checkNotNull(lessonStatisticsContentModule);
      return this;
    }

    /**
     * Missing modules are default-constructed and stored back into the builder. Calling build
     * twice on one builder therefore gives two components that share the same module objects but
     * have separate cached providers.
     */
    public LessonStatisticsContentComponent build() {
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // Throws IllegalStateException when appComponent was never supplied; by then the default
      // modules have already been assigned to the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LessonStatisticsContentComponentImpl(preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }

  private static final class LessonStatisticsContentComponentImpl implements LessonStatisticsContentComponent {
    private final LessonStatisticsContentComponentImpl lessonStatisticsContentComponentImpl = this;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesDictionaryLanguageSource> provideProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider;

    private Provider<LessonStatisticsContentPresenter> lessonStatisticsContentPresenterProvider;

    private LessonStatisticsContentComponentImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam, AppComponent appComponentParam) {
      initialize(preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, appComponentParam);

    }

    /**
     * Order matters: each provider is created from the ones assigned above it, so moving a line
     * earlier would pass a still-null field into its factory. DoubleCheck makes each wrapped
     * provider build its value once per component and return that instance afterwards; for
     * example, two fragments injected by one component receive the same presenter and use case.
     */
    private void initialize(
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final AppComponent appComponentParam) {
      // Not cached: every get goes back to the app component.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      this.provideProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.lessonStatisticsContentUseCaseProvider = DoubleCheck.provider(LessonStatisticsContentUseCase_Factory.create(provideProvider));
      this.lessonStatisticsContentPresenterProvider = DoubleCheck.provider(LessonStatisticsContentPresenter_Factory.create(lessonStatisticsContentUseCaseProvider));
    }

    @Override
    public void inject(LessonStatisticContentFragment fragment) {
      injectLessonStatisticContentFragment(fragment);
    }

    private LessonStatisticContentFragment injectLessonStatisticContentFragment(
        LessonStatisticContentFragment instance) {
      // On the first injection this get creates the whole chain; later injections through the same
      // component reuse it.
      LessonStatisticContentFragment_MembersInjector.injectPresenter(instance, lessonStatisticsContentPresenterProvider.get());
      return instance;
    }

    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // Throws NullPointerException if the app component returns null for the preferences
        // client, so null never enters the graph.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
