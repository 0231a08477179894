/*
 * Logs each outgoing request's URL and adds the same set of headers to every request before
 * passing it on. The token and channel are read fresh from SPUtils on each call, while the
 * platform and app id are fixed.
 */
package com.search.carcheckscha.net;

import com.blankj.utilcode.util.DeviceUtils;
import com.nirvana.tools.core.AppUtils;
import com.search.carcheckscha.App;
import com.search.carcheckscha.util.LogU;
import com.search.carcheckscha.util.SPUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

/**
 * 展示请求的url，并添加公共请求头
 */

public class BaseInterceptor implements Interceptor {
    /**
     * The map argument is ignored, so all headers come from intercept.
     */
    public BaseInterceptor(Map<String, String> headerParamsMap) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Builds from the incoming request so its URL, method and body are kept and only headers
        // are appended.
        Request.Builder requestBuilder = chain.request().newBuilder();
        LogU.INSTANCE.dUrl(chain.request().url().toString());
        // Read per request rather than cached, so a token saved after login applies to the very
        // next call.
        String token = SPUtils.INSTANCE.getToken();
        requestBuilder.addHeader("appVersion", AppUtils.getVersionName(App.instance));
        requestBuilder.addHeader("devicePlatform", "Android");
        requestBuilder.addHeader("deviceNo", "");
        requestBuilder.addHeader("channelName", SPUtils.INSTANCE.getAPPChannel());
        requestBuilder.addHeader("phoneType", DeviceUtils.getManufacturer());//手机制造商

        requestBuilder.addHeader("token", token);
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        requestBuilder.addHeader("Connection", "keep-alive");

        // Fixed application identifier sent with every request.
        requestBuilder.addHeader("appId", "100003");
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }


}
