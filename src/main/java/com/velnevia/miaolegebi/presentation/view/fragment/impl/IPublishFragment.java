/*
 * Two callbacks a publish screen receives: go to login, slide in.
 */
package com.velnevia.miaolegebi.presentation.view.fragment.impl;

public interface IPublishFragment {
    void gotoLogin();
    void slideIn();
}
