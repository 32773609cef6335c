/*
 * City picker contract: shows or hides a location city and adds lists of city names.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import java.util.List;

public interface ICityPickerActivity {
    void showLocationCity(String city, boolean show);

    void addCities(List<String> cityList);
}
