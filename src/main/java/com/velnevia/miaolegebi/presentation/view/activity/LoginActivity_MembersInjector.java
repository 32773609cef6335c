/*
 * Fills LoginActivity's injected field. It first runs the FlowActivity injector so inherited
 * fields are set, then takes a presenter from the provider and assigns it to loginPresenter. The
 * provider is asked once per injectMembers call.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.ILoginActivityPresenter;
import com.velnevia.miaolegebi.ui.FlowActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<FlowActivity> supertypeInjector;
  private final Provider<ILoginActivityPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<FlowActivity> supertypeInjector,
      Provider<ILoginActivityPresenter> loginPresenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null dependency is
    // stored and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<FlowActivity> supertypeInjector,
      Provider<ILoginActivityPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
