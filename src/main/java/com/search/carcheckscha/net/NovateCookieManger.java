/*
 * Cookie jar for OkHttp that saves cookies from responses into a PersistentCookieStore and returns
 * the store's cookies for each request URL. The store is held in a static field, so every instance
 * shares one store.
 */
package com.search.carcheckscha.net;

import android.content.Context;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.List;

/**
 * CookieManger
 */
public class NovateCookieManger implements CookieJar {
    private static final String TAG = "NovateCookieManger";

    /**
     * Created by the first constructor call only. Later instances reuse it even when given a
     * different context.
     */
    private static PersistentCookieStore cookieStore;
    private static Context mContext;
    public NovateCookieManger(Context context) {
        // Overwritten on every construction, unlike cookieStore.
        mContext = context;
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(context);
        }
    }


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list is skipped. Otherwise each cookie is added under the response URL.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
