/*
 * Fills MainActivity's two injected fields. The BaseActivity injector runs first for inherited
 * fields, then houseRepository and mPresenter each receive a fresh get() from their own provider.
 * The three dependencies come in through create or the constructor and are kept for every later
 * injection.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMainActivityPresenter;
import com.velnevia.miaolegebi.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IHouseRepository> houseRepositoryProvider;
  private final Provider<IMainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IHouseRepository> houseRepositoryProvider,
      Provider<IMainActivityPresenter> mPresenterProvider) {
    // The asserts check only when Java assertions are enabled; without them a null dependency is
    // stored and fails only when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert houseRepositoryProvider != null;
    this.houseRepositoryProvider = houseRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target throws before any field or supertype injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.houseRepository = houseRepositoryProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IHouseRepository> houseRepositoryProvider,
      Provider<IMainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector, houseRepositoryProvider, mPresenterProvider);
  }
}
