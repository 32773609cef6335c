// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): a newer version on offer (the stand-in never offers one).
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {

    private String appPackage;
    private int appVersionCode;
    private String appVersionName;
    private String appChangeLog;

    public String getAppPackage() {
        return appPackage;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    /**
     * HTML text.
     */
    public String getAppChangeLog() {
        return appChangeLog;
    }
}
