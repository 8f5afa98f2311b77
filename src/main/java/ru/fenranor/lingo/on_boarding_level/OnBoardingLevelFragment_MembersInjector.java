/*
 * Fills the presenter, adapter and item-decoration fields of an OnBoardingLevelFragment that
 * already exists, taking each value from its own Provider. injectMembers pulls one value from each
 * provider, in the order presenter, adapter, decoration, and hands it to a static setter. The
 * static setters can also be called alone, so a component that holds its own providers can assign
 * the fields without creating this injector.
 */
package ru.fenranor.lingo.on_boarding_level;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelFragment_MembersInjector implements MembersInjector<OnBoardingLevelFragment> {
  private final Provider<OnBoardingLevelPresenter> presenterProvider;

  private final Provider<OnBoardingLevelAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> decorationProvider;

  public OnBoardingLevelFragment_MembersInjector(
      Provider<OnBoardingLevelPresenter> presenterProvider,
      Provider<OnBoardingLevelAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.decorationProvider = decorationProvider;
  }

  public static MembersInjector<OnBoardingLevelFragment> create(
      Provider<OnBoardingLevelPresenter> presenterProvider,
      Provider<OnBoardingLevelAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    return new OnBoardingLevelFragment_MembersInjector(presenterProvider, adapterProvider, decorationProvider);
  }

  @Override
  public void injectMembers(OnBoardingLevelFragment instance) {
    // Every call asks each provider again, so whether two fragments share a presenter depends on
    // the provider's caching, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  public static void injectPresenter(OnBoardingLevelFragment instance,
      OnBoardingLevelPresenter presenter) {
    // The field is written directly, so it must be visible to this package and cannot be private.
    instance.presenter = presenter;
  }

  public static void injectAdapter(OnBoardingLevelFragment instance,
      OnBoardingLevelAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDecoration(OnBoardingLevelFragment instance,
      RecyclerView.ItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
