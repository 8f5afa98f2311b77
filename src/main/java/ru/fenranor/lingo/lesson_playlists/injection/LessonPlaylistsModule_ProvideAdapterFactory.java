/*
 * Creates a LessonPlaylistsAdapter by calling provideAdapter() on the module and rejects a null
 * result; the factory does no caching itself, so the component wraps it to cache it.
 */
package ru.fenranor.lingo.lesson_playlists.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.lesson_playlists.adapter.LessonPlaylistsAdapter;

public final class LessonPlaylistsModule_ProvideAdapterFactory implements Factory<LessonPlaylistsAdapter> {
  private final LessonPlaylistsModule module;

  public LessonPlaylistsModule_ProvideAdapterFactory(LessonPlaylistsModule module) {
    this.module = module;
  }

  @Override
  public LessonPlaylistsAdapter get() {
    // Delegates to the static method, so the instance and static paths share one null check.
    return provideAdapter(module);
  }

  public static LessonPlaylistsModule_ProvideAdapterFactory create(
      LessonPlaylistsModule module) {
    return new LessonPlaylistsModule_ProvideAdapterFactory(module);
  }

  public static LessonPlaylistsAdapter provideAdapter(LessonPlaylistsModule instance) {
    // If the module returns null, this throws NullPointerException instead of passing null on to
    // the activity.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
