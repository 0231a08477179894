/*
 * Rewrites caching behaviour per request, depending on connectivity. Online, the response is
 * marked fresh for 30 seconds, so a cache in the client can reuse it for that long. Offline, the
 * request allows a stale cached copy up to 259200 seconds old (3 days) instead of requiring a
 * fresh one.
 */
package com.search.carcheckscha.net;

import android.content.Context;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 自定义缓存拦截器
 */
public class CaheInterceptor implements Interceptor {
    private static final String CACHE_CONTROL = "Cache-Control";

    private Context context;

    public CaheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Connectivity is checked on each request, so the branch can change between calls.
        if (NetworkUtil.isNetworkAvailable(context)) {
            Response response = chain.proceed(chain.request());
            // Replaces whatever Cache-Control the server sent with max-age=30.
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(30, TimeUnit.SECONDS)
                    .build();
            //这里的maxAge就是有效时长
            return response.newBuilder()
                    .header(CACHE_CONTROL, cacheControl.toString())
                    .build();
        } else {
            // 259200 s / 86400 s per day = 3 days of acceptable staleness.
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxStale(259200, TimeUnit.SECONDS)
                    .build();
            //设置缓存策略
            //这里的maxStale就是缺省失效时长
            return chain.proceed(request.newBuilder()
                    .cacheControl(cacheControl)
                    .build());
        }

    }
}
