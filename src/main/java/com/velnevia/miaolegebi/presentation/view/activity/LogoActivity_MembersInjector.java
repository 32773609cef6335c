/*
 * Injects a LogoActivity in two steps: the BaseActivity injector fills the inherited members, then
 * mPresenter is set from the provider. That injector is typed exactly
 * MembersInjector<BaseActivity>, so handing the LogoActivity to it relies on LogoActivity being a
 * BaseActivity subtype.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.ILogoActivityPresenter;
import com.velnevia.miaolegebi.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LogoActivity's mPresenter after the members of its superclass.
 */
public final class LogoActivity_MembersInjector implements MembersInjector<LogoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ILogoActivityPresenter> mPresenterProvider;

  public LogoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ILogoActivityPresenter> mPresenterProvider) {
    // These asserts check only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LogoActivity instance) {
    if (instance == null) {
      // A null instance is refused before either dependency is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned last, after BaseActivity's members are set.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LogoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ILogoActivityPresenter> mPresenterProvider) {
    return new LogoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
