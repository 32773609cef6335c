/*
 * Settings contract with one switch that shows or hides the elements for logged-in users.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface ISystemSettingActivity {
    void showLoginedElement(boolean show);
}
