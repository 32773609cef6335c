package com.velnevia.miaolegebi;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;

import cn.jpush.android.api.JPushInterface;

import com.orm.SugarContext;
import com.velnevia.miaolegebi.util.DbUtil;

import io.rong.imkit.RongIM;

import org.zw.android.framework.app.AppPreferences;

import uoko.lib.UApplication;

/**
 * The app's Application: the framework start-up of UApplication, then the server address chosen by the
 * "_url_type" preference (written by SystemSettingActivity), the local database and the tag config.
 */
public class MiaolgbApplication extends UApplication {

    // 正式环境 / 测试环境
    public static final String URL_RELEASE = "http://mobile.example.com/";
    public static final String URL_TEST = "http://test.example.com/";

    /**
     * URL_RELEASE or URL_TEST, as chosen at start; GeBiConfig.BaseUrl holds it mapped by GeBiConfig.host,
     * where both may name the same server.
     */
    public static String mServerUrl;

    /**
     * Font of UTextView, UButton and UEditText; null when the asset can't be read.
     */
    public static Typeface mTypeface;

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        boolean release = AppPreferences.getPreferences().getBoolean("_url_type", true);
        mServerUrl = release ? URL_RELEASE : URL_TEST;
        GeBiConfig.BaseUrl = GeBiConfig.host(mServerUrl);

        try {
            mTypeface = Typeface.createFromAsset(getAssets(), "tt0007m.ttf");
        } catch (Exception e) {
            mTypeface = null;
        }

        SugarContext.init(this);
        DbUtil.initDatabase(this);

        GeBiConfig.init();

        // 推送与即时通讯 (IM only in the main process)
        JPushInterface.init(this);
        if (getApplicationInfo().packageName.equals(getCurProcessName(this))) {
            RongIM.init(this);
        }
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Name of the process this code runs in, or null when it isn't found.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return null;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
