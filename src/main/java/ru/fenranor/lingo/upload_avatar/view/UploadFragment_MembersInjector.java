/*
 * Fills the presenter field of an UploadFragment with a presenter taken from the provider. The
 * field is assigned directly, so it must stay visible to this package; making it private would
 * stop this class compiling.
 */
package ru.fenranor.lingo.upload_avatar.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.upload_avatar.UploadPresenter;

public final class UploadFragment_MembersInjector implements MembersInjector<UploadFragment> {
  private final Provider<UploadPresenter> presenterProvider;

  public UploadFragment_MembersInjector(Provider<UploadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadFragment> create(
      Provider<UploadPresenter> presenterProvider) {
    return new UploadFragment_MembersInjector(presenterProvider);
  }

  /**
   * Takes a new value from the provider on each call, so whether fragments share a presenter
   * depends on that provider.
   */
  @Override
  public void injectMembers(UploadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UploadFragment instance, UploadPresenter presenter) {
    instance.presenter = presenter;
  }
}
