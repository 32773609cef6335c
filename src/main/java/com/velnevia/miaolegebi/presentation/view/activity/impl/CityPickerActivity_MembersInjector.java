/*
 * Dagger members injector for CityPickerActivity. create builds it from the superclass injector
 * and a presenter provider. injectMembers first runs the superclass injection and then sets
 * mPresenter, so the activity's own field is filled last.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import com.velnevia.miaolegebi.presentation.presenter.impl.ICityPickerActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CityPickerActivity's mPresenter after its superclasses' members. The component hands in the
 * supertype injector typed for CityPickerActivity itself, hence the wildcard.
 */
public final class CityPickerActivity_MembersInjector
    implements MembersInjector<CityPickerActivity> {
  private final MembersInjector<? super CityPickerActivity> supertypeInjector;
  private final Provider<ICityPickerActivityPresenter> mPresenterProvider;

  public CityPickerActivity_MembersInjector(
      MembersInjector<? super CityPickerActivity> supertypeInjector,
      Provider<ICityPickerActivityPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled; without them a null argument is stored and
    // fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CityPickerActivity instance) {
    // A null activity fails at once, before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // One get() per injection; whether a new presenter is made depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CityPickerActivity> create(
      MembersInjector<? super CityPickerActivity> supertypeInjector,
      Provider<ICityPickerActivityPresenter> mPresenterProvider) {
    return new CityPickerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
