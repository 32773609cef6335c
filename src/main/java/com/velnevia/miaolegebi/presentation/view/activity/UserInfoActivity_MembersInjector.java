/*
 * Fills the injected members of a UserInfoActivity. It first runs the NormalTitleActivity injector
 * for the inherited members, then sets userInfoActivityPresenter from its provider. create is the
 * factory that takes both dependencies.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final MembersInjector<NormalTitleActivity> supertypeInjector;
  private final Provider<IUserInfoActivityPresenter> userInfoActivityPresenterProvider;

  public UserInfoActivity_MembersInjector(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IUserInfoActivityPresenter> userInfoActivityPresenterProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null is
    // stored silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userInfoActivityPresenterProvider != null;
    this.userInfoActivityPresenterProvider = userInfoActivityPresenterProvider;
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null activity fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the activity's own field, so the superclass state is in
    // place first.
    supertypeInjector.injectMembers(instance);
    instance.userInfoActivityPresenter = userInfoActivityPresenterProvider.get();
  }

  public static MembersInjector<UserInfoActivity> create(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IUserInfoActivityPresenter> userInfoActivityPresenterProvider) {
    return new UserInfoActivity_MembersInjector(supertypeInjector, userInfoActivityPresenterProvider);
  }
}
