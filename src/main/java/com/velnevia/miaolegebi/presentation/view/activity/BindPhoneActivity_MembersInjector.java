/*
 * Sets BindPhoneActivity's injected fields. injectMembers first lets the supertype injector fill
 * the inherited members, then stores a presenter from the provider. Both collaborators are fixed
 * when the injector is built, through the constructor or create().
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.IBindPhoneActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BindPhoneActivity's presenter after its superclasses' members. The component hands in the
 * supertype injector typed for BindPhoneActivity itself, hence the wildcard.
 */
public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  /**
   * Handles every injected member declared above BindPhoneActivity in its class chain.
   */
  private final MembersInjector<? super BindPhoneActivity> supertypeInjector;
  private final Provider<IBindPhoneActivityPresenter> presenterProvider;

  public BindPhoneActivity_MembersInjector(
      MembersInjector<? super BindPhoneActivity> supertypeInjector,
      Provider<IBindPhoneActivityPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // A null target is rejected before either dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This runs after the supertype step, so superclass fields are already set; the provider is
    // asked once per injectMembers call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BindPhoneActivity> create(
      MembersInjector<? super BindPhoneActivity> supertypeInjector,
      Provider<IBindPhoneActivityPresenter> presenterProvider) {
    return new BindPhoneActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
