/*
 * Assigns HouseFilterActivity's mPresenter as the last step of injection, after the supertype
 * injector has filled the inherited members. The activity triggers this from its component's
 * inject call at the start of onCreate, before it first uses the presenter.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseFilterActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HouseFilterActivity's mPresenter after its superclasses' members. The component hands in
 * the supertype injector typed for HouseFilterActivity itself, hence the wildcard.
 */
public final class HouseFilterActivity_MembersInjector
    implements MembersInjector<HouseFilterActivity> {
  private final MembersInjector<? super HouseFilterActivity> supertypeInjector;
  private final Provider<IHouseFilterActivityPresenter> mPresenterProvider;

  public HouseFilterActivity_MembersInjector(
      MembersInjector<? super HouseFilterActivity> supertypeInjector,
      Provider<IHouseFilterActivityPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HouseFilterActivity instance) {
    // A null target fails before the supertype injector runs, so no injection is left half done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection; sharing a presenter between activities is up
    // to that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HouseFilterActivity> create(
      MembersInjector<? super HouseFilterActivity> supertypeInjector,
      Provider<IHouseFilterActivityPresenter> mPresenterProvider) {
    return new HouseFilterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
