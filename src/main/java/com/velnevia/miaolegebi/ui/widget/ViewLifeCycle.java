/*
 * Hooks a view implements so its owner can resume, reload, clear, reset and destroy it. Two
 * constants mark the idle and loading states.
 */
package com.velnevia.miaolegebi.ui.widget;

public interface ViewLifeCycle {

    public static int STATE_IDLE = 0x1;
    public static int STATE_LOAD = 0X2;

    public void onResume();

    public void onReload();

    public void onClear();

    public void onResetView();

    public void onDestroy();

}
