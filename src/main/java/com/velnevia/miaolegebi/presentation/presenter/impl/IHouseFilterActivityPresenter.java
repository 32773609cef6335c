/*
 * Presenter contract for a house filter screen: four calls that load option lists, and a lookup
 * that returns an int array for a selected price position.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

/**
 * Presenter接口
 */
public interface IHouseFilterActivityPresenter {

    void loadConfigus();

    void loadRommies();

    void loadOrders();

    void loadPrices();

    int[] getSelectedPrice(int position);
}
