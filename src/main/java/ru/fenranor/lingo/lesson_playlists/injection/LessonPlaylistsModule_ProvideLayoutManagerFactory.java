/*
 * Creates the RecyclerView layout manager from the module with no other inputs, and rejects a null
 * result; a new manager is made on every get() unless the caller caches the factory.
 */
package ru.fenranor.lingo.lesson_playlists.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonPlaylistsModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final LessonPlaylistsModule module;

  public LessonPlaylistsModule_ProvideLayoutManagerFactory(LessonPlaylistsModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(module);
  }

  public static LessonPlaylistsModule_ProvideLayoutManagerFactory create(
      LessonPlaylistsModule module) {
    return new LessonPlaylistsModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(LessonPlaylistsModule instance) {
    // A null from provideLayoutManager() throws NullPointerException here instead of reaching the
    // activity.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager());
  }
}
