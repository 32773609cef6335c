package com.velnevia.miaolegebi.presentation.view.fragment.impl;

/**
 * 切换城市回调接口
 */
public interface ICityFragmentHandle {
    /**
     * Receives the selected city's code together with its name, short name and merger name.
     */
    void changeCity(long cityCode, String name, String shortName, String mergerName);
}
