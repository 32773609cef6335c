/*
 * Dagger members injector for UserCenterFragment. It is built with an injector typed for
 * BaseFragment, the superclass, and a presenter provider. injectMembers runs the BaseFragment
 * injection first and then sets presenter.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import com.velnevia.miaolegebi.presentation.presenter.impl.IUserCenterFragmentPresenter;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UserCenterFragment's presenter after the members of its superclass.
 */
public final class UserCenterFragment_MembersInjector
    implements MembersInjector<UserCenterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<IUserCenterFragmentPresenter> presenterProvider;

  public UserCenterFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IUserCenterFragmentPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserCenterFragment instance) {
    // A null fragment fails at once, before either step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are filled before this fragment's own field.
    supertypeInjector.injectMembers(instance);
    // One get() per injection; the provider's scope decides sharing.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserCenterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IUserCenterFragmentPresenter> presenterProvider) {
    return new UserCenterFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
