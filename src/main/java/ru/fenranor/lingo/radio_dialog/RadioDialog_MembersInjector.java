/*
 * Fills the adapter and presenter fields of a RadioDialog, which is why those fields are not
 * private. injectMembers asks each provider once per call, so each injection gets whatever
 * instances the providers return at that moment.
 */
package ru.fenranor.lingo.radio_dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;

public final class RadioDialog_MembersInjector implements MembersInjector<RadioDialog> {
  private final Provider<RadioAdapter> adapterProvider;

  private final Provider<RadioDialogPresenter> presenterProvider;

  public RadioDialog_MembersInjector(Provider<RadioAdapter> adapterProvider,
      Provider<RadioDialogPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RadioDialog> create(Provider<RadioAdapter> adapterProvider,
      Provider<RadioDialogPresenter> presenterProvider) {
    return new RadioDialog_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RadioDialog instance) {
    // The adapter is set before the presenter, and neither setter checks for null.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(RadioDialog instance, RadioAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(RadioDialog instance, RadioDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
