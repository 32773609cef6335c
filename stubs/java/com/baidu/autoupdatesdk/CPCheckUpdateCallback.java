// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): told the outcome of an update check.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {

    /**
     * Both null: no newer version.
     */
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
