/*
 * Injects WantedDetailActivity: the H5Activity injector fills the inherited members, then the
 * presenter field is set from the provider. Because the supertype injector is typed for
 * H5Activity, WantedDetailActivity must extend H5Activity for the call in injectMembers to
 * compile.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WantedDetailActivity's presenter after the members of its superclass.
 */
public final class WantedDetailActivity_MembersInjector
    implements MembersInjector<WantedDetailActivity> {
  private final MembersInjector<H5Activity> supertypeInjector;
  private final Provider<IWantedDetailActivityPresenter> presenterProvider;

  public WantedDetailActivity_MembersInjector(
      MembersInjector<H5Activity> supertypeInjector,
      Provider<IWantedDetailActivityPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WantedDetailActivity instance) {
    if (instance == null) {
      // Null targets are rejected before the H5Activity injector runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the inherited members; the provider is asked once per call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WantedDetailActivity> create(
      MembersInjector<H5Activity> supertypeInjector,
      Provider<IWantedDetailActivityPresenter> presenterProvider) {
    // Equivalent to the constructor.
    return new WantedDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
