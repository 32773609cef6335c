/*
 * House detail contract that receives the outcome of changing the collected status.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface IHouseDetailActivity {

    void changeCollectedStatusCallback(boolean success, String msg, Object bean);
}
