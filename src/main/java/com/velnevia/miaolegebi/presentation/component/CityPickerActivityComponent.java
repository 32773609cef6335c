/*
 * Declares the Dagger component for CityPickerActivity, built from four modules and no component
 * dependency, so none of its bindings are drawn from another component.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.data.sqlite.module.SqliteOperatorModule;
import com.velnevia.miaolegebi.data.webapi.module.AMapServiceModule;
import com.velnevia.miaolegebi.data.webapi.module.WebServiceModule;
import com.velnevia.miaolegebi.presentation.module.CityPickerActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.ICityPickerActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.CityPickerActivity;

import dagger.Component;

@Component(modules = {CityPickerActivityModule.class, WebServiceModule.class, AMapServiceModule.class, SqliteOperatorModule.class})
public interface CityPickerActivityComponent {

    void inject(CityPickerActivity activity);

    // Returns a presenter built from the same bindings that inject() uses.
    ICityPickerActivityPresenter getPresenter();
}
