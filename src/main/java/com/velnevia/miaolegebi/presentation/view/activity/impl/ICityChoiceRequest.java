/*
 * Single-method contract that asks its implementer to start choosing a city.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface ICityChoiceRequest {
    void choiceCity();
}
