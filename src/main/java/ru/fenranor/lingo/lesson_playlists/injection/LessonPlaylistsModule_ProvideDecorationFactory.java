/*
 * Creates the RecyclerView item decoration from the module, using an offset taken from a separate
 * provider. That provider is read again on every get(), so any caching must happen in the provider
 * that is passed in. A null decoration from the module is rejected.
 */
package ru.fenranor.lingo.lesson_playlists.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonPlaylistsModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final LessonPlaylistsModule module;

  private final Provider<Integer> offsetProvider;

  public LessonPlaylistsModule_ProvideDecorationFactory(LessonPlaylistsModule module,
      Provider<Integer> offsetProvider) {
    this.module = module;
    this.offsetProvider = offsetProvider;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    // Reads the Integer offset at call time; unboxing it to int for the static method throws
    // NullPointerException if the provider returns null.
    return provideDecoration(module, offsetProvider.get());
  }

  public static LessonPlaylistsModule_ProvideDecorationFactory create(LessonPlaylistsModule module,
      Provider<Integer> offsetProvider) {
    return new LessonPlaylistsModule_ProvideDecorationFactory(module, offsetProvider);
  }

  public static RecyclerView.ItemDecoration provideDecoration(LessonPlaylistsModule instance,
      int offset) {
    // Takes a plain int, so a caller with an offset already in hand can build a decoration without
    // a Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideDecoration(offset));
  }
}
