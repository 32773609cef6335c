/*
 * Uploads a list of images one after another in a task run through ObservableFactory. Each image
 * is compressed, then posted as a multipart file with the caller's token. On success the item gets
 * status 1 and the URL the server returned. Progress for each item goes to the optional listener,
 * and the final result or an error code reaches the callback through GeBiTaskSubscriber.
 */
package com.velnevia.miaolegebi.api;

import com.google.gson.Gson;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.data.webapi.entity.ImageFileBean;
import com.velnevia.miaolegebi.data.webapi.entity.StringResult;

import java.io.File;
import java.util.List;

import okhttp3.Response;

import uoko.lib.UDebug;
import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TaskOnSubscribe;
import uoko.lib.rx.TransferObject;
import uoko.lib.rx.http.OkHttpFactory;
import uoko.lib.rx.http.OkHttpParameter;
import uoko.lib.rx.http.OkRequestBodyListener;
import uoko.lib.util.UImageUtil;

public class BaseApi {

    /**
     * Both hosts go through GeBiConfig.host; the upload below builds its address from
     * GeBiConfig.BaseUrl instead of either field.
     */
    protected static String url = GeBiConfig.host("http://203.0.113.1:9003");     //服务器地址-API
    protected static String conf_url = GeBiConfig.host("http://203.0.113.1:8080");//服务器地址-获取配置
    public static int PageSize = 10;    //每页显示多少条数据

    /**
     * 40 * 8192 = 327680, passed to UImageUtil.compressBitmap as the size limit for each image.
     */
    public static int IMG_COMPRESS_MAXSIZE = 40 * 8192;   //图片压缩最大限制


    public interface onFileUploadListener{
        void onProgress(ImageBean bean, long cur, long len);
    }

    /**
     * 上传图片
     *
     * */
    public void uploadImageFile(final List<ImageBean> array, GeBiTaskCallback callback, final String token, final onFileUploadListener listener) {

        // A null or empty list returns at once, so the callback is never invoked.
        if(array == null || array.isEmpty()) return;

        TaskOnSubscribe task = new TaskOnSubscribe() {
            @Override
            public TransferObject onProcessing() {
                Gson gson = new Gson();
                TransferObject o;
                for(final ImageBean item : array) {

                    // Built per item so every progress report names the image being sent.
                    OkRequestBodyListener rbl = new OkRequestBodyListener() {
                        @Override
                        public void onProgress(long total, long max) {
                            if(listener != null)
                                listener.onProgress(item, total, max);
                        }
                    };

                    ImageFileBean fileBean = UImageUtil.compressBitmap(item.getPath(), IMG_COMPRESS_MAXSIZE);
                    // A failed compression ends the whole task with MSG_UP_FILE_ERROR; images
                    // already sent keep their status and URL, and later ones are not tried.
                    if(fileBean == null || fileBean.getPath() == null) {
                        UDebug.d("uploadImageFile", "图片压缩失败");
                        return TransferObject.create(GeBiDefine.MSG_UP_FILE_ERROR);
                    }

                    OkHttpParameter parameter = OkHttpParameter.newPost(GeBiConfig.BaseUrl + "/file/upload");
                    parameter.putFile("file", new File(fileBean.getPath()));
                    parameter.putHeader("token", token);
                    parameter.setListtener(rbl);
                    try {
                        final Response response = OkHttpFactory.doPost(parameter);
                        // Only a successful response marks the item; a failed status or an
                        // exception leaves its status unchanged and the loop moves on to the next
                        // image.
                        if (response.isSuccessful()) {
                            final StringResult result = gson.fromJson(response.body().string(), StringResult.class);
                            item.setStatus(1);
                            item.setUrl(result.getData());
                        } else {
                            response.close();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Deletes the file only when compression wrote a new one, so the user's
                        // original image is kept.
                        if(fileBean.hasCompressed() && fileBean.getPath() != null)
                            new File(fileBean.getPath()).delete();
                    }
                }
                // Sent even when some uploads failed, so callers must check each item's status.
                o = TransferObject.create(GeBiDefine.MSG_UPLOAD_FILE_FINISH, array);
                return o;
            }
        };

        ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(callback, false));
    }
}
