/*
 * Dagger members injector for MyHouseFragment. It is built with an injector typed for Fragment,
 * the superclass, and a presenter provider. injectMembers runs that superclass injection first and
 * then sets presenter.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.velnevia.miaolegebi.presentation.presenter.impl.IMyHouseFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyHouseFragment's presenter after the members of its superclass.
 */
public final class MyHouseFragment_MembersInjector implements MembersInjector<MyHouseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<IMyHouseFragmentPresenter> presenterProvider;

  public MyHouseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<IMyHouseFragmentPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyHouseFragment instance) {
    // A null fragment fails at once, before either step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment-level members are filled before this fragment's own field.
    supertypeInjector.injectMembers(instance);
    // One get() per injection; the provider's scope decides sharing.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyHouseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<IMyHouseFragmentPresenter> presenterProvider) {
    return new MyHouseFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
