/*
 * Each cookie lives in two places: in a per-host map in memory and as a preference string. Both
 * copies use the key "host|name|domain+path". The constructor rebuilds the maps from every stored
 * entry. add keeps the two copies in step and deletes a cookie that has already expired. get
 * returns a host's cookies that match the URL and are still valid. Only add and get are
 * synchronized.
 */
package com.search.carcheckscha.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in SharedPreferences so that they outlive the process.
 */
public class PersistentCookieStore {
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // The host is the key's text before the first '|', for example "a.b|sid|b/" gives
            // "a.b". A key without '|' would make substring throw.
            String host = entry.getKey().substring(0, entry.getKey().indexOf('|'));
            // Cookie.parse returns null for a string it rejects, and such an entry is skipped
            // rather than loaded.
            Cookie cookie = Cookie.parse(HttpUrl.get("http://" + host + "/"), String.valueOf(entry.getValue()));
            if (cookie != null) {
                hostCookies(host).put(entry.getKey(), cookie);
            }
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // Name, domain and path are all in the key, so a cookie with the same name but a different
        // path gets its own entry.
        String key = url.host() + "|" + cookie.name() + "|" + cookie.domain() + cookie.path();
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(url.host()).remove(key);
            prefs.edit().remove(key).apply();
        } else {
            hostCookies(url.host()).put(key, cookie);
            prefs.edit().putString(key, cookie.toString()).apply();
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            // Expired cookies are left out of the result but stay stored until add replaces or
            // removes them.
            if (cookie.matches(url) && cookie.expiresAt() >= System.currentTimeMillis()) {
                list.add(cookie);
            }
        }
        return list;
    }
}
