/*
 * Injects LeaveMessageActivity in superclass-first order: inherited members through the supertype
 * injector, then the presenter field from its provider. The injector holds no per-activity state,
 * so one instance can inject any number of activities.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.ILeaveMessageActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LeaveMessageActivity's presenter after its superclasses' members. The component hands in
 * the supertype injector typed for LeaveMessageActivity itself, hence the wildcard.
 */
public final class LeaveMessageActivity_MembersInjector
    implements MembersInjector<LeaveMessageActivity> {
  private final MembersInjector<? super LeaveMessageActivity> supertypeInjector;
  private final Provider<ILeaveMessageActivityPresenter> presenterProvider;

  public LeaveMessageActivity_MembersInjector(
      MembersInjector<? super LeaveMessageActivity> supertypeInjector,
      Provider<ILeaveMessageActivityPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LeaveMessageActivity instance) {
    // Throws before doing anything else, so a null never reaches the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is consulted once per injectMembers call; it alone decides whether presenters
    // are shared.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LeaveMessageActivity> create(
      MembersInjector<? super LeaveMessageActivity> supertypeInjector,
      Provider<ILeaveMessageActivityPresenter> presenterProvider) {
    // Same as calling the constructor directly.
    return new LeaveMessageActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
