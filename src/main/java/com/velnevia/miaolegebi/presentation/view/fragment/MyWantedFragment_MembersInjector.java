/*
 * Dagger members injector for MyWantedFragment. It is built with an injector typed for Fragment,
 * the superclass, and a presenter provider. injectMembers runs that superclass injection first and
 * then sets presenter.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.velnevia.miaolegebi.presentation.presenter.impl.IMyWantedFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyWantedFragment's presenter after the members of its superclass.
 */
public final class MyWantedFragment_MembersInjector implements MembersInjector<MyWantedFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<IMyWantedFragmentPresenter> presenterProvider;

  public MyWantedFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<IMyWantedFragmentPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyWantedFragment instance) {
    // A null fragment fails at once, before either step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment-level members are filled before this fragment's own field.
    supertypeInjector.injectMembers(instance);
    // One get() per injection; the provider's scope decides sharing.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyWantedFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<IMyWantedFragmentPresenter> presenterProvider) {
    return new MyWantedFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
