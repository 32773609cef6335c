/*
 * Injects UserInfoGuidanceActivity in two steps: inherited members through the NormalTitleActivity
 * injector, then the presenter field from its provider. Because the supertype injector has a fixed
 * type, that first step handles the instance as a NormalTitleActivity.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoGuidanceActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UserInfoGuidanceActivity's presenter after the members of its superclass.
 */
public final class UserInfoGuidanceActivity_MembersInjector
    implements MembersInjector<UserInfoGuidanceActivity> {
  private final MembersInjector<NormalTitleActivity> supertypeInjector;
  private final Provider<IUserInfoGuidanceActivityPresenter> presenterProvider;

  public UserInfoGuidanceActivity_MembersInjector(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IUserInfoGuidanceActivityPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserInfoGuidanceActivity instance) {
    if (instance == null) {
      // A null activity is refused before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned last; each call takes a fresh value from the provider, which may or may not be a
    // new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserInfoGuidanceActivity> create(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IUserInfoGuidanceActivityPresenter> presenterProvider) {
    return new UserInfoGuidanceActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
