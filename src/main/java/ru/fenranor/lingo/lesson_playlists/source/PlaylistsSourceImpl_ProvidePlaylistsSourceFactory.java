/*
 * Supplies a PlaylistsSource to Dagger through the module captured in the constructor; get()
 * forwards to the static providePlaylistsSource, which calls the module method and fails on null.
 */
package ru.fenranor.lingo.lesson_playlists.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistsSourceImpl_ProvidePlaylistsSourceFactory implements Factory<PlaylistsSource> {
  private final PlaylistsSourceImpl module;

  public PlaylistsSourceImpl_ProvidePlaylistsSourceFactory(PlaylistsSourceImpl module) {
    this.module = module;
  }

  @Override
  public PlaylistsSource get() {
    return providePlaylistsSource(module);
  }

  public static PlaylistsSourceImpl_ProvidePlaylistsSourceFactory create(PlaylistsSourceImpl module) {
    return new PlaylistsSourceImpl_ProvidePlaylistsSourceFactory(module);
  }

  public static PlaylistsSource providePlaylistsSource(PlaylistsSourceImpl instance) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistsSource());
  }
}
