/*
 * Completes field injection for HouseDetailActivity in two steps: the supertype injector fills
 * what the superclasses declare, then mPresenter is assigned from its provider. Both collaborators
 * are fixed at construction, so one injector can serve any number of activity instances.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HouseDetailActivity's mPresenter after its superclasses' members. The component hands in
 * the supertype injector typed for HouseDetailActivity itself, hence the wildcard.
 */
public final class HouseDetailActivity_MembersInjector
    implements MembersInjector<HouseDetailActivity> {
  private final MembersInjector<? super HouseDetailActivity> supertypeInjector;
  private final Provider<IHouseDetailActivityPresenter> mPresenterProvider;

  public HouseDetailActivity_MembersInjector(
      MembersInjector<? super HouseDetailActivity> supertypeInjector,
      Provider<IHouseDetailActivityPresenter> mPresenterProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null shows up on the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HouseDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so that provider decides whether two activities share a
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HouseDetailActivity> create(
      MembersInjector<? super HouseDetailActivity> supertypeInjector,
      Provider<IHouseDetailActivityPresenter> mPresenterProvider) {
    return new HouseDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
