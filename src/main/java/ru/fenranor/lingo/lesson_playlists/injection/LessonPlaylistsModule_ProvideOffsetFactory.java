/*
 * Supplies the module's integer offset as a boxed Integer so that other providers can depend on
 * it; it calls the module again on each get().
 */
package ru.fenranor.lingo.lesson_playlists.injection;

import dagger.internal.Factory;

public final class LessonPlaylistsModule_ProvideOffsetFactory implements Factory<Integer> {
  private final LessonPlaylistsModule module;

  public LessonPlaylistsModule_ProvideOffsetFactory(LessonPlaylistsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideOffset(module);
  }

  public static LessonPlaylistsModule_ProvideOffsetFactory create(LessonPlaylistsModule module) {
    return new LessonPlaylistsModule_ProvideOffsetFactory(module);
  }

  public static int provideOffset(LessonPlaylistsModule instance) {
    // Returns a primitive, so no null check is needed; get() boxes the value when it returns it.
    return instance.provideOffset();
  }
}
