// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): a newer version already downloaded (the stand-in never has one).
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {

    private String installPath;

    public String getInstallPath() {
        return installPath;
    }
}
