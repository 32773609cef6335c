/*
 * Declares a Dagger component that injects MyFavoriteActivity and provides its presenter, built
 * from MyFavoriteActivityModule and the house repository component.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.presentation.module.MyFavoriteActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyFavoriteActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.MyFavoriteActivity;

import dagger.Component;

/**
 * The house repository component is the only parent and must be set on the builder.
 */
@Component(modules = MyFavoriteActivityModule.class, dependencies = HouseRepositoryComponent.class)
public interface MyFavoriteActivityComponent {
    void inject(MyFavoriteActivity activity);
    IMyFavoriteActivityPresenter getPresenter();
}
