/*
 * Injects RemindDayActivity's fields: Settings through the base activity's injector first, then
 * the presenter, adapter and item decoration, each from its own provider. The static inject
 * methods assign the package-visible fields directly, which is why those fields are not private. A
 * component can call these methods one at a time with its own instances instead of building this
 * class.
 */
package ru.fenranor.lingo.remind_day;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;

public final class RemindDayActivity_MembersInjector implements MembersInjector<RemindDayActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<RemindDayPresenter> presenterProvider;

  private final Provider<RemindDayAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> decorationProvider;

  public RemindDayActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<RemindDayPresenter> presenterProvider, Provider<RemindDayAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.decorationProvider = decorationProvider;
  }

  public static MembersInjector<RemindDayActivity> create(Provider<Settings> settingsProvider,
      Provider<RemindDayPresenter> presenterProvider, Provider<RemindDayAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    return new RemindDayActivity_MembersInjector(settingsProvider, presenterProvider, adapterProvider, decorationProvider);
  }

  @Override
  public void injectMembers(RemindDayActivity instance) {
    // Every provider's get is called on each injection, so whether instances are shared depends on
    // how those providers cache.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  public static void injectPresenter(RemindDayActivity instance, RemindDayPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(RemindDayActivity instance, RemindDayAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDecoration(RemindDayActivity instance,
      RecyclerView.ItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
