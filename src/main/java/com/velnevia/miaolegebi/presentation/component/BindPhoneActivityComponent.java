/*
 * Declares the Dagger component that injects BindPhoneActivity and exposes its presenter, drawing
 * the user repository from UserRepositoryComponent and the remaining bindings from the two listed
 * modules.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.BindPhoneActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IBindPhoneActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.BindPhoneActivity;

import dagger.Component;

@Component(dependencies = UserRepositoryComponent.class,modules = {BindPhoneActivityModule.class, PreferenceOperatorModule.class})
public interface BindPhoneActivityComponent {

    void inject(BindPhoneActivity bindPhoneActivity);

    // Returns a presenter built from the same bindings that inject() uses.
    IBindPhoneActivityPresenter getPresenter();
}
