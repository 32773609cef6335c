/*
 * Injects SystemSettingActivity by first running the NormalTitleActivity injector on it, then
 * storing a presenter from the provider in its presenter field. Both collaborators are given once,
 * to the constructor or to create(), and reused for every activity passed in.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.presentation.presenter.impl.ISystemSettingActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SystemSettingActivity's presenter after the members of its superclass.
 */
public final class SystemSettingActivity_MembersInjector
    implements MembersInjector<SystemSettingActivity> {
  private final MembersInjector<NormalTitleActivity> supertypeInjector;
  private final Provider<ISystemSettingActivityPresenter> presenterProvider;

  public SystemSettingActivity_MembersInjector(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<ISystemSettingActivityPresenter> presenterProvider) {
    // Enforced only when Java assertions are on; without them a null surfaces at the first
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SystemSettingActivity instance) {
    if (instance == null) {
      // No injection is tried on a null target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the inherited members.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SystemSettingActivity> create(
      MembersInjector<NormalTitleActivity> supertypeInjector,
      Provider<ISystemSettingActivityPresenter> presenterProvider) {
    return new SystemSettingActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
