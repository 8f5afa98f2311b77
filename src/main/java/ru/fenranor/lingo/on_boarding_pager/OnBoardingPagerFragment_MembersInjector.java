/*
 * Sets the adapter field of OnBoardingPagerFragment from a provider of OnBoardingPagerAdapter.
 * injectMembers fetches one adapter per call and hands it to injectAdapter.
 */
package ru.fenranor.lingo.on_boarding_pager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingPagerFragment_MembersInjector implements MembersInjector<OnBoardingPagerFragment> {
  private final Provider<OnBoardingPagerAdapter> adapterProvider;

  public OnBoardingPagerFragment_MembersInjector(Provider<OnBoardingPagerAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OnBoardingPagerFragment> create(
      Provider<OnBoardingPagerAdapter> adapterProvider) {
    return new OnBoardingPagerFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(OnBoardingPagerFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(OnBoardingPagerFragment instance,
      OnBoardingPagerAdapter adapter) {
    // This is a direct field write, so the field cannot be private, and each injection overwrites
    // it. The adapter is not checked for null here.
    instance.adapter = adapter;
  }
}
