/*
 * Fills in HomeActivity's injected field. injectMembers first runs the BaseActivity injector and
 * then puts a new value from the provider into houseRepository. The asserts check the constructor
 * arguments only when assertions are enabled, and create is a factory that wraps the constructor.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IHouseRepository> houseRepositoryProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IHouseRepository> houseRepositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert houseRepositoryProvider != null;
    this.houseRepositoryProvider = houseRepositoryProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target is rejected with a NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.houseRepository = houseRepositoryProvider.get();
  }

  public static MembersInjector<HomeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IHouseRepository> houseRepositoryProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, houseRepositoryProvider);
  }
}
