/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable. There are form posts and
 * multipart uploads to a caller-supplied relative path, two fixed home-page GETs whose bodies are
 * parsed into BaseBean, and a streaming download from an absolute URL.
 */
package com.search.carcheckscha.net;

import com.search.carcheckscha.base.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApiService {
    @POST("{url}")
    @FormUrlEncoded
    Observable<BaseBean> executePost(@Path("url") String path, @FieldMap Map<String, String> params);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @GET("Home/AppHomePage202110")
    Observable<BaseBean> executeGet(@QueryMap Map<String, String> params);

    /**
     * Same endpoint as executeGet, but sends only the versionNo query parameter.
     */
    @GET("Home/AppHomePage202110")
    Observable<BaseBean> getData(@Query("versionNo") String versionNo);

    /**
     * The quotes embedded in the part name make the part header read name="image";
     * filename="image.jpg", so the server sees a file upload.
     */
    @POST("{url}")
    @Multipart
    Observable<ResponseBody> upLoadFile(@Path("url") String url
            , @Part("image\"; filename=\"image.jpg") RequestBody file);

    /**
     * 动态设置BaseUrl
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String downloadUrl);
}
