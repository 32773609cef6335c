/*
 * Presenter contract for a city picker: locate the current city with a Context, load cities by
 * keyword, and return a string array for a list position.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import android.content.Context;

public interface ICityPickerActivityPresenter {

    void initLocationCity(Context context);

    void loadCityList(String keywords);

    String[] getCityAbstract(int position);
}
