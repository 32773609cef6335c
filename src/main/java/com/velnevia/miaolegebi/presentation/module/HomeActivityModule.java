/*
 * Empty Dagger module for the home screen; it adds no bindings to its component.
 */
package com.velnevia.miaolegebi.presentation.module;

import dagger.Module;

@Module
public class HomeActivityModule {
}
