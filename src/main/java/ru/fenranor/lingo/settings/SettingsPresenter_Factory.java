/*
 * Creates a SettingsPresenter from a SettingsUseCase taken from its provider. Every get() builds a
 * new presenter with its own use case instance from that provider.
 */
package ru.fenranor.lingo.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsUseCase> settingsUseCaseProvider;

  public SettingsPresenter_Factory(Provider<SettingsUseCase> settingsUseCaseProvider) {
    this.settingsUseCaseProvider = settingsUseCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    return newInstance(settingsUseCaseProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<SettingsUseCase> settingsUseCaseProvider) {
    return new SettingsPresenter_Factory(settingsUseCaseProvider);
  }

  /**
   * Static path that the instance get() reuses, so both always construct the presenter the same
   * way.
   */
  public static SettingsPresenter newInstance(SettingsUseCase settingsUseCase) {
    return new SettingsPresenter(settingsUseCase);
  }
}
