package com.velnevia.miaolegebi.util;

/**
 * Helper for the filter arguments of the filter screen. HouseFilterActivityPresenter creates one
 * and calls nothing on it yet.
 */
public class FilterArgumentsHelper {

    public FilterArgumentsHelper() {
    }
}
