// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): every check answers that there is no newer version.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class BDAutoUpdateSDK {

    private BDAutoUpdateSDK() {
    }

    public static void cpUpdateCheck(Context context, CPCheckUpdateCallback callback) {
        callback.onCheckUpdateCallback(null, null);
    }

    /**
     * There is no package to fetch: the callback's onFail is called at once.
     */
    public static void cpUpdateDownload(Context context, AppUpdateInfo info, CPUpdateDownloadCallback callback) {
        callback.onFail(new IllegalStateException("no update package"), "no update package");
    }

    /**
     * Hands the APK file to the system installer.
     */
    public static void cpUpdateInstall(Context context, String apkPath) {
        if (apkPath == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
