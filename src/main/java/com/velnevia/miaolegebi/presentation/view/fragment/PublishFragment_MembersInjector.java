/*
 * Dagger members injector for PublishFragment. It is built with an injector typed for
 * BaseFragment, the superclass, and a presenter provider. injectMembers runs the BaseFragment
 * injection first and then sets presenter.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import com.velnevia.miaolegebi.presentation.presenter.impl.IPublishFragmentPresenter;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PublishFragment's presenter after the members of its superclass.
 */
public final class PublishFragment_MembersInjector implements MembersInjector<PublishFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<IPublishFragmentPresenter> presenterProvider;

  public PublishFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IPublishFragmentPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PublishFragment instance) {
    // A null fragment fails at once, before either step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are filled before this fragment's own field.
    supertypeInjector.injectMembers(instance);
    // One get() per injection; the provider's scope decides sharing.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PublishFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IPublishFragmentPresenter> presenterProvider) {
    return new PublishFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
