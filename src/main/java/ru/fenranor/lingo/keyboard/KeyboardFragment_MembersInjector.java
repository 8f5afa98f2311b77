/*
 * Assigns the fragment's three injected fields from providers, with one get() per field on each
 * injectMembers call. The static inject methods let a component assign the same fields with values
 * it obtained itself, which works because the fields are package-private and this class is in
 * their package.
 */
package ru.fenranor.lingo.keyboard;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter;

public final class KeyboardFragment_MembersInjector implements MembersInjector<KeyboardFragment> {
  private final Provider<KeyboardAdapter> adapterProvider;

  private final Provider<Handler> helpHandlerProvider;

  private final Provider<KeyboardPresenter> presenterProvider;

  /**
   * The providers are stored unresolved, and nothing is fetched until injectMembers runs.
   */
  public KeyboardFragment_MembersInjector(
      Provider<KeyboardAdapter> adapterProvider,
      Provider<Handler> helpHandlerProvider,
      Provider<KeyboardPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.helpHandlerProvider = helpHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KeyboardFragment> create(
      Provider<KeyboardAdapter> adapterProvider,
      Provider<Handler> helpHandlerProvider,
      Provider<KeyboardPresenter> presenterProvider) {
    return new KeyboardFragment_MembersInjector(
        adapterProvider, helpHandlerProvider, presenterProvider);
  }

  /**
   * Overwrites whatever the fields held, in the order adapter, help Handler, presenter.
   */
  @Override
  public void injectMembers(KeyboardFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectHelpHandler(instance, helpHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(KeyboardFragment instance, KeyboardAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectHelpHandler(KeyboardFragment instance, Handler helpHandler) {
    instance.helpHandler = helpHandler;
  }

  public static void injectPresenter(KeyboardFragment instance, KeyboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
