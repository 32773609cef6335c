/*
 * Profile display contract that takes base info and labels as string varargs.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface IUserInfoActivity {
    void showUserBaseInfo(String... datas);
    void showLabels(String... datas);
}
