/*
 * Builds LessonConfigUseCase objects for Dagger by combining a dictionary-language preference
 * source with a local and a remote lesson config source. The constructor or create() stores three
 * Providers. Each get() resolves them in that order and hands them to newInstance(), which is the
 * only caller of the LessonConfigUseCase constructor here.
 */
package ru.fenranor.lingo.splash.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.LessonConfigLocalSource;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class LessonConfigUseCase_Factory implements Factory<LessonConfigUseCase> {
  /**
   * ControllerLoginUseCase, GetDBUserUseCase and SplashUseCase also receive the
   * dictionary-language source type. Whether they all get one shared object depends on the
   * Provider, not on this factory.
   */
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<LessonConfigLocalSource> lessonConfigLocalSourceProvider;

  private final Provider<LessonConfigRemoteSource> lessonConfigRemoteSourceProvider;

  public LessonConfigUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LessonConfigLocalSource> lessonConfigLocalSourceProvider,
      Provider<LessonConfigRemoteSource> lessonConfigRemoteSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.lessonConfigLocalSourceProvider = lessonConfigLocalSourceProvider;
    this.lessonConfigRemoteSourceProvider = lessonConfigRemoteSourceProvider;
  }

  @Override
  public LessonConfigUseCase get() {
    // Makes a new LessonConfigUseCase per call. The local source is resolved before the remote
    // one, matching the constructor's parameter order.
    return newInstance(preferencesDictionaryLanguageSourceProvider.get(), lessonConfigLocalSourceProvider.get(), lessonConfigRemoteSourceProvider.get());
  }

  public static LessonConfigUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LessonConfigLocalSource> lessonConfigLocalSourceProvider,
      Provider<LessonConfigRemoteSource> lessonConfigRemoteSourceProvider) {
    return new LessonConfigUseCase_Factory(preferencesDictionaryLanguageSourceProvider, lessonConfigLocalSourceProvider, lessonConfigRemoteSourceProvider);
  }

  public static LessonConfigUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      LessonConfigLocalSource lessonConfigLocalSource,
      LessonConfigRemoteSource lessonConfigRemoteSource) {
    return new LessonConfigUseCase(preferencesDictionaryLanguageSource, lessonConfigLocalSource, lessonConfigRemoteSource);
  }
}
