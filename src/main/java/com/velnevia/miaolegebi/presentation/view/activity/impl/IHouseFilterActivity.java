/*
 * Filter screen contract, fed with price and order option lists, each with a selected position,
 * plus Configu lists for roomie attributes and configuration.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import com.velnevia.miaolegebi.presentation.model.Configu;

import java.util.List;

public interface IHouseFilterActivity {
    void setPriceSet(List<String> priceSet, int selectedPositionOf);

    void setOrderSet(List<String> orderSet, int selectedPositionOf);

    void setRoomieAttrs(List<Configu> attrList);

    void setConfigSet(List<Configu> configList);
}
