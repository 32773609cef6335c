/*
 * Registers each instance with UActivityManager in onCreate and passes it to
 * UActivityManager.finishActivity in onDestroy, after the framework's own teardown.
 */
package com.velnevia.miaolegebi.ui;

import android.os.Bundle;

import uoko.lib.util.UActivityManager;

public class FlowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UActivityManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UActivityManager.finishActivity(this);
    }
}
