/*
 * Keeps app-wide static settings and starts configuration loading. init() clears two debug flags
 * and hands a task to an observable; the task loads jobs, downloads or revalidates the tag file
 * against a timestamp kept in preferences, and parses either the saved file or the bundled assets.
 * The subscriber's onCompleted then fills cityDefaultLatLng from the city tags. host() rewrites
 * the config server address, and the two drawable factories return placeholders that draw the
 * loading icon centred in their bounds, shrunk when the bounds are smaller.
 */
package com.velnevia.miaolegebi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.velnevia.miaolegebi.api.DataUtil;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.api.GeBiTaskSubscriber;

import io.swagger.client.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zw.android.framework.app.AppConfig;
import org.zw.android.framework.app.AppPreferences;
import org.zw.android.framework.impl.FrameworkFacade;
import org.zw.android.framework.util.FileUtil;

import uoko.lib.UConfig;
import uoko.lib.UDebug;
import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TaskOnSubscribe;
import uoko.lib.rx.TransferObject;
import uoko.lib.util.UIOUtil;
import uoko.lib.util.UUtils;

public class GeBiConfig extends AppConfig {

    public static String BaseUrl;

    /**
     * The system property "miaolgb.server" (e.g. http://127.0.0.1:8080) points every server address
     * the code names at that server: host() replaces the scheme, host and port of a named address.
     */
    public static String host(String url) {
        // The property is read on each call, so setting it later affects the next address built.
        String server = System.getProperty("miaolgb.server");
        // With the property unset or empty the address is returned unchanged.
        if (server == null || server.length() == 0) return url;
        return url.replaceFirst("^https?://[^/]+", server.replaceFirst("/+$", ""));
    }
    // 权限请求返回码
    public static final int PERMISSION_REQUEST_CODE = 111;

    // 图片压缩
    public static int THUMB_WIDTH = 150;
    /**
     * Neither size is final, so both can be changed at run time.
     */
    public static int THUMB_HEIGHT = 150;

    public static String KEY_INTRO_VERSION = "_key_v_1";

    /**
     * 启动极光推送 key
     */
    public static String KEY_OPEN_JPUSH = "_open_jpush";


    // define PERMISSION
    public static String[] PermissionsLocation = {
            // 定位 基本权限组
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",

            // 定位 附加
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
    };

    public static String[] PermissionsPhoto = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
    };


    /**
     * Keyed by each city tag's value, not its name; it stays empty until the init task completes
     * and finds city tags.
     */
    public static Map<String, double[]> cityDefaultLatLng = new HashMap<>();

    public static void init() {
        UConfig.DEBUG = false;
        ApiClient.DEBUG = false;

        // 加载配置
        initJsonConfig();
    }


    private static void initJsonConfig() {
        TaskOnSubscribe task = new TaskOnSubscribe() {
            @Override
            public TransferObject onProcessing() {
                // The tag file lives in the conf folder of private app data under the fixed name
                // _tag.json, so every run reads and overwrites the same file.
                String dir = FileUtil.createPrivateDataPath(FrameworkFacade.getFrameworkFacade().getContext(), "conf");
                File configFile = new File(dir, "_tag.json");

                try {
                    // 1. task job
                    DataUtil.loadJobs();

                    // 2. check update
                    long lastModifyTime = AppPreferences.getPreferences().getLong("_last_modify");

                    // A local file that fails checkTagFile forces the full-download branch by
                    // treating the stored time as 0, even when preferences hold a time.
                    if (!GeBiTagConfig.checkTagFile(configFile.getAbsolutePath())) {
                        lastModifyTime = 0;
                    }

                    boolean isSucceed = false;
                    String url = host("http://config.example/app/conf/tag.json");
                    // Zero or a negative time means no stored time or a rejected file, so the file
                    // is fetched without a condition.
                    if (lastModifyTime <= 0) {
                        HttpURLConnection connection = UIOUtil.createHttpConnect(url);
                        if (connection.getResponseCode() == 200) {
                            UDebug.e("app-init-conifg", "第一次获取配置文件");
                            // The server's Last-Modified is stored before the body is copied, so
                            // it is kept even when the copy reports failure.
                            lastModifyTime = connection.getLastModified();
                            AppPreferences.getPreferences().putLong("_last_modify", lastModifyTime);
                            isSucceed = FileUtil.copyInputStreamToFile(connection.getInputStream(), configFile.getAbsolutePath());
                        }

                    } else {

                        // The stored time is sent as its decimal string in If-Modified-Since; only
                        // a 200 reply is handled, and any other status leaves isSucceed false so
                        // the assets are loaded below.
                        HttpURLConnection connection = UIOUtil.createHttpHeaderConnect(url, UUtils.arrayToMap("If-Modified-Since", String.valueOf(lastModifyTime)));
                        if (connection.getResponseCode() == 200) {
                            long lastModified = connection.getLastModified();

                            // A newer server time triggers a second request for the body; for
                            // example, stored 1000 and header 2000 downloads the file and saves
                            // 2000, while a header of 1000 or lower takes the else branch.
                            if (lastModified > lastModifyTime) {
                                UDebug.e("app-init-conifg", "获取配置文件 : 上次时间: " + lastModifyTime);
                                connection = UIOUtil.createHttpConnect(url);
                                // The new timestamp is saved only once the second request's file
                                // has been written.
                                if (connection.getResponseCode() == 200) {
                                    isSucceed = FileUtil.copyInputStreamToFile(connection.getInputStream(), configFile.getAbsolutePath());
                                    if (isSucceed) {
                                        AppPreferences.getPreferences().putLong("_last_modify", lastModified);
                                    }
                                }

                            }else {
                                // Nothing newer on the server, so the copy already on disk counts
                                // as current and is parsed below.
                                isSucceed = true;
                                UDebug.e("app-init-conifg", "配置文件没有更新 : 上次时间: " + lastModifyTime);
                            }
                        }
                    }

                    // Only a reported success reads the file on disk; every failed path falls back
                    // to the assets.
                    if (isSucceed) {
                        GeBiTagConfig.loadConifgTags(new FileInputStream(configFile.getAbsolutePath()));
                    } else {
                        // 加载assets
                        GeBiTagConfig.loadConfigFromAssets();
                    }


                    UDebug.e("app-init-conifg", "初始化标签文件");
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception from the network, the file copy or parsing also ends in loading
                    // from assets.
                    GeBiTagConfig.loadConfigFromAssets();
                }

                // The result is unused; the subscriber acts only in onCompleted.
                return null;
            }

        };
        ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(null, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();

                List<GeBiTagConfig.Tag> cityTags = GeBiTagConfig.CityTag.getDatas();
                // Without city tags the map is left as it was.
                if (cityTags == null || cityTags.isEmpty()) {
                    return;
                }

                for (GeBiTagConfig.Tag cityTag : cityTags) {
                    // The cast expects each entry of the city tag data to be a CityTag; any other
                    // type throws ClassCastException here.
                    GeBiTagConfig.CityTag tag = (GeBiTagConfig.CityTag) cityTag;
                    // Switching on a String throws NullPointerException if nameString() returns
                    // null.
                    switch (tag.nameString()) {
                        case "杭州":
                            cityDefaultLatLng.put(tag.getValue(), new double[]{30.257161d, 120.148961d});
                            break;
                        case "北京":
                            cityDefaultLatLng.put(tag.getValue(), new double[]{39.915202d, 116.403844d});
                            break;
                        case "武汉":
                            cityDefaultLatLng.put(tag.getValue(), new double[]{30.555363d, 114.294812d});
                            break;
                        case "成都":
                        // 成都 shares its body with default, so any city name not listed gets the
                        // same pair; a repeated tag value overwrites the earlier entry.
                        default:
                            cityDefaultLatLng.put(tag.getValue(), new double[]{30.663278d, 104.072055d});
                            break;
                    }
                }
            }
        });
    }


    /**
     * Each call returns a new Drawable that fills its bounds with the placeholder colour and draws
     * the loading icon centred on top.
     */
    public static Drawable getDefaultDrawable() {

        return new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                Bitmap bitmap = BitmapFactory.decodeResource(MiaolgbApplication.getContext().getResources(), R.mipmap.ic_mlgb_loading);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint holder = new Paint();
                holder.setColor(ContextCompat.getColor(MiaolgbApplication.getContext(), R.color.color_image_holder));

                int bW = bitmap.getWidth();
                int bH = bitmap.getHeight();

                // Ratios of bounds to icon size: 0 for an empty side, under 1 where the bounds are
                // smaller than the icon.
                float scaleH = (float) getBounds().height() / bH;
                float scaleW = (float) getBounds().width() / bW;

                // When the bounds have zero width or height, nothing is drawn, not even the
                // background.
                if (scaleH > 0 && scaleW > 0) {
                    if (scaleH < 1 || scaleW < 1) {
                        // The smaller ratio fits both sides, and dividing by 1.5 leaves a margin.
                        // Example: a 300x300 icon in 200x400 bounds gives scale ≈0.67, then
                        // ≈0.44, so the icon is drawn at about 133x133.
                        float scale = scaleH < scaleW ? scaleH : scaleW;

                        Matrix matrix = new Matrix();
                        matrix.postScale(scale / 1.5f, scale / 1.5f);

                        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                        canvas.drawRect(getBounds(), holder);
                        // Centring uses integer division: bounds at left 0 and 200 wide with a
                        // 133-wide icon place it at x = 33.
                        canvas.drawBitmap(bmp, getBounds().left + (getBounds().width() - bmp.getWidth()) / 2, getBounds().top + (getBounds().height() - bmp.getHeight()) / 2, paint);

                    } else {
                        // When the bounds are at least the icon size on both sides it is drawn
                        // unscaled and centred; a 300x300 icon in 400x500 bounds starting at 0,0
                        // lands at 50,100.
                        canvas.drawRect(getBounds(), holder);
                        canvas.drawBitmap(bitmap, getBounds().left + (getBounds().width() - bW) / 2, getBounds().top + (getBounds().height() - bH) / 2, paint);
                    }
                }
            }

            // Empty, so alpha changes and colour filters have no effect on the drawing.
            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };
    }

    /**
     * Same scaling and centring as getDefaultDrawable but without the background fill, so whatever
     * lies beneath shows around the icon.
     */
    public static Drawable getWantedListDrawable() {
        return new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                Bitmap bitmap = BitmapFactory.decodeResource(MiaolgbApplication.getContext().getResources(), R.mipmap.ic_mlgb_loading);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                int bW = bitmap.getWidth();
                int bH = bitmap.getHeight();

                float scaleH = (float) getBounds().height() / bH;
                float scaleW = (float) getBounds().width() / bW;

                if (scaleH > 0 && scaleW > 0) {
                    if (scaleH < 1 || scaleW < 1) {
                        float scale = scaleH < scaleW ? scaleH : scaleW;

                        Matrix matrix = new Matrix();
                        matrix.postScale(scale / 1.5f, scale / 1.5f);

                        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                        canvas.drawBitmap(bmp, getBounds().left + (getBounds().width() - bmp.getWidth()) / 2, getBounds().top + (getBounds().height() - bmp.getHeight()) / 2, paint);

                    } else {
                        canvas.drawBitmap(bitmap, getBounds().left + (getBounds().width() - bW) / 2, getBounds().top + (getBounds().height() - bH) / 2, paint);
                    }
                }
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };
    }




}
