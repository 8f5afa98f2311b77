/*
 * Sets the injected adapter and presenter fields of a VideoDialog from two providers. The static
 * inject methods assign the fields directly, so those fields must be reachable from this package
 * rather than private.
 */
package ru.fenranor.lingo.video_dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.video_dialog.adapter.VideoAdapter;

public final class VideoDialog_MembersInjector implements MembersInjector<VideoDialog> {
  private final Provider<VideoAdapter> adapterProvider;

  private final Provider<VideoDialogPresenter> presenterProvider;

  public VideoDialog_MembersInjector(
      Provider<VideoAdapter> adapterProvider, Provider<VideoDialogPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoDialog> create(
      Provider<VideoAdapter> adapterProvider, Provider<VideoDialogPresenter> presenterProvider) {
    return new VideoDialog_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VideoDialog instance) {
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(VideoDialog instance, VideoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(VideoDialog instance, VideoDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
