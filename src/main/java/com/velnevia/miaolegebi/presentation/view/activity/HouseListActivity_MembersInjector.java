/*
 * Performs member injection for HouseListActivity. After a null check, the supertype injector runs
 * on the instance and then mPresenter is set from its provider. create() is a static form of the
 * constructor with the same checks.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HouseListActivity's mPresenter after its superclasses' members. The component hands in the
 * supertype injector typed for HouseListActivity itself, hence the wildcard.
 */
public final class HouseListActivity_MembersInjector implements MembersInjector<HouseListActivity> {
  private final MembersInjector<? super HouseListActivity> supertypeInjector;
  private final Provider<IHouseListActivityPresenter> mPresenterProvider;

  public HouseListActivity_MembersInjector(
      MembersInjector<? super HouseListActivity> supertypeInjector,
      Provider<IHouseListActivityPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null would fail at the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HouseListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set last, so anything the superclass injection sets is already in place when mPresenter is
    // assigned.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HouseListActivity> create(
      MembersInjector<? super HouseListActivity> supertypeInjector,
      Provider<IHouseListActivityPresenter> mPresenterProvider) {
    return new HouseListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
