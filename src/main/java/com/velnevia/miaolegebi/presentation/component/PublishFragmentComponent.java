/*
 * Declares a Dagger component for PublishFragment that supplies an IPublishFragmentPresenter from
 * PublishFragmentModule and the user repository component.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.PublishFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IPublishFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.PublishFragment;

import dagger.Component;

@Component(
        modules = {
                PublishFragmentModule.class,
        },
        dependencies = {
                UserRepositoryComponent.class,
        }
)
public interface PublishFragmentComponent {

    // The fragment's injectable members stay unset until this runs.
    void inject(PublishFragment requiredPublishFragment);

    IPublishFragmentPresenter getPresenter();

}
