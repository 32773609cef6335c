/*
 * Dagger members injector for HouseListFragment. create builds it from the superclass injector and
 * a presenter provider. injectMembers runs the superclass injection first and then sets presenter,
 * so the fragment's own field is filled last.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HouseListFragment's presenter after its superclasses' members. The component hands in the
 * supertype injector typed for HouseListFragment itself, hence the wildcard.
 */
public final class HouseListFragment_MembersInjector implements MembersInjector<HouseListFragment> {
  private final MembersInjector<? super HouseListFragment> supertypeInjector;
  private final Provider<IHouseListFragmentPresenter> presenterProvider;

  public HouseListFragment_MembersInjector(
      MembersInjector<? super HouseListFragment> supertypeInjector,
      Provider<IHouseListFragmentPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HouseListFragment instance) {
    // A null fragment fails at once, before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first.
    supertypeInjector.injectMembers(instance);
    // One get() per injection; the provider's scope decides whether the presenter is shared.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HouseListFragment> create(
      MembersInjector<? super HouseListFragment> supertypeInjector,
      Provider<IHouseListFragmentPresenter> presenterProvider) {
    return new HouseListFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
