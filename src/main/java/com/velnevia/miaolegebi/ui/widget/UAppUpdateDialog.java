/*
 * Runs the update check and, when a newer version is offered, shows a bottom popup that either
 * downloads or installs it. checkNewVersion hands a fresh instance to BDAutoUpdateSDK as the check
 * callback; onCheckUpdateCallback picks install or download, builds the view in initViews and
 * slides it in. After a download is chosen, the same instance drives a progress notification (id
 * 0), then a completion notification (id 1), then the install. Preferences keep the ignored
 * version code and the last downloaded APK path between checks.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.NotificationCompat;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RemoteViews;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;

import java.io.File;
import java.util.Locale;

import uoko.lib.UDebug;

public class UAppUpdateDialog extends UBottomPopupView implements CPCheckUpdateCallback,CPUpdateDownloadCallback  {

    Context mContext;
    IPreferenceOperator mPf;

    UTextView mVersionAndSizeText;
    UTextView mEnvironmentHintText;
    UTextView mNewVersionLogText;
    CheckBox mIgnoreCBox;
    UTextView mLeftText; // 中断 取消 忽略
    UTextView mRightText; // 下载 安装

    /**
     * Created in onStart and reused by onPercent, which assumes onStart has already run.
     */
    private RemoteViews mRemoteViews;
    private Notification mNotification;
    private NotificationManager mNotificationManager;

    public UAppUpdateDialog(Context context) {
        super(context);
        mContext = context;
        mPf = new FavorAdapter.Builder(context).build().create(IPreferenceOperator.class);
    }

    public static void checkNewVersion(Context context) {
        // Nothing is shown here; the popup appears only if the check result leads to onShow.
        BDAutoUpdateSDK.cpUpdateCheck(context,new UAppUpdateDialog(context));
    }

    @Override
    public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
        // Both results null means there is no newer version, so only a log line is written.
        if (info == null && infoForInstall == null) {
            UDebug.d(UAppUpdateDialog.class.getSimpleName(),">>>>>>>>>>>>>>>>>> 当前已经是最新版本 <<<<<<<<<<<<<<<<<<<<");
        } else if (info != null && info.getAppVersionCode() != mPf.getIgnoreVersionCode()) {
            // Reached only when info is present and its version code differs from the ignored one:
            // with 12 stored as ignored, an offer of 12 shows nothing while 13 goes on. A result
            // with info null but infoForInstall set also shows nothing.
            if (infoForInstall != null) {
                // infoForInstall不为空：说明SD卡已经存在升级包
                initViews(false,info,infoForInstall.getInstallPath());
            } else {
                // infoForInstall为空：检查之前记录的下载路径中是否已有新版本Apk
                String apkPath = mPf.getNewVersionApkPath();
                boolean needDownload = true;
                if (apkPath == null) {
                    needDownload = true;
                } else {
                    File file = new File(apkPath);
                    if (file.exists()) {
                        PackageManager manager = mContext.getPackageManager();
                        // Null when the file cannot be parsed as a package, which keeps
                        // needDownload true.
                        PackageInfo packageInfo = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_GIDS);
                        if (packageInfo != null) {
                            ApplicationInfo appInfo = packageInfo.applicationInfo;
                            String packageName = appInfo.packageName;
                            int versionCode = packageInfo.versionCode;
                            // Package name and version code must both match; an older APK of the
                            // same package is downloaded again.
                            if (info.getAppPackage().equals(packageName) && info.getAppVersionCode() == versionCode) {
                                needDownload = false; // 最新版本的Apk存在, 则不需要下载
                            }
                        }
                    }
                }
                // 根据是否已下载APK初始化对话框
                initViews(needDownload,info,mPf.getNewVersionApkPath());
            }
            // Runs for both the install and the download branch, after initViews has set the
            // content.
            onShow();
        }
    }

    /**
     * Inflates the popup layout and wires its buttons; needDownload picks both the hint text and
     * the right button's action, and apkInstallPath is used only when needDownload is false.
     */
    private void initViews(final boolean needDownload, final AppUpdateInfo info,final String apkInstallPath) {
        setContentView(R.layout.layout_app_update);
        // An outside tap does not close this popup; only the two buttons or the back key do.
        setCanceledOnTouchOutside(false);
        // DURATION is static in UBottomPopupView, so this sets 300 ms for every popup of that type
        // from now on.
        setDuration(300);

        mVersionAndSizeText = (UTextView) findViewById(R.id.app_update_version_and_size_tv);
        mEnvironmentHintText = (UTextView) findViewById(R.id.app_update_environment_hint_tv);
        mNewVersionLogText = (UTextView) findViewById(R.id.app_update_new_version_log_tv);
        mIgnoreCBox = (CheckBox) findViewById(R.id.app_update_ignore_cb);
        mLeftText = (UTextView) findViewById(R.id.app_update_left_tv);
        mRightText = (UTextView) findViewById(R.id.app_update_right_tv);

        mVersionAndSizeText.setText(info.getAppVersionName());
        if (needDownload) {
            // The wifi hint matters only before a download, so an APK that is already downloaded
            // gets its own hint instead.
            mEnvironmentHintText.setText(isWifi() ? mContext.getString(R.string.hint_connection_with_wifi) : mContext.getString(R.string.hint_connection_not_with_wifi));
        } else {
            mEnvironmentHintText.setText(mContext.getString(R.string.hint_apk_has_been_downloaded));
        }
        // The change log is HTML, converted with Html.fromHtml and put into a formatted string; a
        // null log leaves the text empty.
        mNewVersionLogText.setText(info.getAppChangeLog() == null ? "" : mContext.getString(R.string.app_new_version_log, Html.fromHtml(info.getAppChangeLog())));

        // 中断或取消
        mLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果忽略本版本的升级检测, 则记录本版本号
                if (mIgnoreCBox.isChecked()) {
                    // Saving the version code makes later checks skip this version in
                    // onCheckUpdateCallback.
                    mPf.setIgnoreVersionCode(info.getAppVersionCode());
                }
                onDismiss();
            }
        });

        // 确认下载 或 安装
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needDownload) {
                    // Passes this instance as the download callback, so onStart, onPercent and
                    // onDownloadComplete below run on it.
                    BDAutoUpdateSDK.cpUpdateDownload(mContext, info, UAppUpdateDialog.this);
                } else {
                    BDAutoUpdateSDK.cpUpdateInstall(mContext, apkInstallPath);
                }
                // 如果忽略本版本的升级检测, 则记录本版本号
                if (mIgnoreCBox.isChecked()) {
                    mPf.setIgnoreVersionCode(info.getAppVersionCode());
                }
                onDismiss();
            }
        });
    }

    @Override
    public void onStart() {
        // Called when the download begins; posts an uncleared notification with a custom progress
        // layout under id 0.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(mContext.getString(R.string.download_started));

        //自定义Notification视图
        mNotification = builder.build();
        mNotification.flags = Notification.FLAG_NO_CLEAR;
        mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_app_update_notification_downloading);
        mNotification.contentView = mRemoteViews;
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //显示Notification
        mNotificationManager.notify(0, mNotification);
    }

    @Override
    public void onPercent(int percent, long rcvLen, long fileSize) {
        // 在这里更新Notification的下载进度
        mRemoteViews.setProgressBar(R.id.app_update_progress_bar, 100, percent, false);
        // The bar's maximum is 100, so percent maps onto it directly; the size text shows the
        // total file size, not the received length.
        mRemoteViews.setTextViewText(R.id.app_update_size_tv, convertFileSize(fileSize));
        mRemoteViews.setTextViewText(R.id.app_update_percent_tv, percent + "%");
        mNotification.contentView = mRemoteViews;
        // Reposting under id 0 with the same RemoteViews replaces the progress notification
        // instead of adding another.
        mNotificationManager.notify(0, mNotification);
    }

    @Override
    public void onDownloadComplete(String s) {
        // 下载完成后关闭之前的Notification显示新的通知提示用户点击安装
        mNotificationManager.cancel(0);

        // Id 0 was cancelled above and the completion notice uses id 1, which is removed when
        // tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker(mContext.getString(R.string.download_completed));
        builder.setContentTitle(mContext.getString(R.string.app_name));
        builder.setContentText(mContext.getString(R.string.new_version_apk_downloaded));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        mNotificationManager.notify(1, builder.build());

        // onCheckUpdateCallback compares against this stored path on the next check, so a later
        // check can offer install without downloading again.
        mPf.setNewVersionApkPath(s); // 记录新版本Apk下载路径

        //自动进入安装
        BDAutoUpdateSDK.cpUpdateInstall(mContext, s);
    }

    @Override
    public void onFail(Throwable throwable, String s) {
        //下载失败时的回调,这里不做具体逻辑区分
        if (mNotificationManager != null) {
            // The null check covers a failure before onStart created the manager.
            mNotificationManager.cancel(0);
        }
    }

    @Override
    public void onStop() {
        //下载取消时的回调
        if (mNotificationManager != null) {
            mNotificationManager.cancel(0);
        }
    }

    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Formats a byte count in binary units, dropping the decimal above 100 MB or 100 KB: 512 gives
     * 512 B, 1610612736 gives 1.5 GB, and a file of 150 MB shows no decimal.
     */
    private String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;

        if (size >= gb) {
            return String.format(Locale.CHINA, "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format(Locale.CHINA, "%d B", size);
        }
    }
}
