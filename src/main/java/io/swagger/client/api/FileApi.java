/*
 * Declares a Retrofit multipart POST to file/upload: the token goes in a header, and each map
 * entry becomes a part named by its key, with the RequestBody as its content.
 */
package io.swagger.client.api;

import com.velnevia.miaolegebi.ResultModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface FileApi {
    /**
     * 上传文件接口
     * 
     * @param token  (required)
     * @param payload 上传文件 (required)
     * @return Observable&lt;ResultModel&gt;
     */
    @Multipart
    @POST("file/upload")
    Observable<ResultModel> fileUploadPost(
        @Header("token") String token, @PartMap Map<String, RequestBody> payload
    );

}
