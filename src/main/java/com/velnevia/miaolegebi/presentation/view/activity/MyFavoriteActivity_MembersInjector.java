/*
 * Injects MyFavoriteActivity: the NormalTitleActivity injector runs on the instance first, then
 * mPresenter is taken from its provider. The supertype injector has a fixed type rather than a
 * wildcard, so only an injector for NormalTitleActivity itself can be passed in.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IMyFavoriteActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyFavoriteActivity's mPresenter after the members of its superclass.
 */
public final class MyFavoriteActivity_MembersInjector
    implements MembersInjector<MyFavoriteActivity> {
  private final MembersInjector<NormalTitleActivity> supertypeInjector;
  private final Provider<IMyFavoriteActivityPresenter> mPresenterProvider;

  public MyFavoriteActivity_MembersInjector(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IMyFavoriteActivityPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyFavoriteActivity instance) {
    if (instance == null) {
      // Reached before any injection, so a null target leaves nothing half set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; the provider decides whether the presenter is shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyFavoriteActivity> create(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<IMyFavoriteActivityPresenter> mPresenterProvider) {
    return new MyFavoriteActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
