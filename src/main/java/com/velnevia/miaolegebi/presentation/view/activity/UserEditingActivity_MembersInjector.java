/*
 * Completes injection of UserEditingActivity: inherited members come from the NormalTitleActivity
 * injector, then mPresenter receives the provider's IUserEditingActivityPresenter. Superclass
 * fields are set before the subclass field, the same top-down order as construction.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IUserEditingActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UserEditingActivity's mPresenter after the members of its superclass.
 */
public final class UserEditingActivity_MembersInjector
    implements MembersInjector<UserEditingActivity> {
  private final MembersInjector<NormalTitleActivity> supertypeInjector;
  private final Provider<IUserEditingActivityPresenter> mPresenterProvider;

  public UserEditingActivity_MembersInjector(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IUserEditingActivityPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UserEditingActivity instance) {
    if (instance == null) {
      // Fails fast on null, before the supertype injector sees the instance.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so injecting the same activity again replaces
    // mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UserEditingActivity> create(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IUserEditingActivityPresenter> mPresenterProvider) {
    // Static form of the constructor, with the same checks.
    return new UserEditingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
