package com.velnevia.miaolegebi.presentation.view.fragment.impl;

/**
 * 切换城市回调接口
 */
public interface ICityFragmentHandle {
    /**
     * Receives the selected city's code together with its hot, pinyin and name strings.
     */
    void changeCity(long cityCode, String hot, String pinyin, String name);
}
