package com.search.carcheckscha.net;

import android.app.Activity;
import android.content.Context;

import com.search.carcheckscha.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import manager.ActivityStackManager;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import request.RequestDisposable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client, against the server that the string base_url names. Requests run on
 * the io scheduler and answer on the main thread through BaseSubscriber. getInstance(activity)
 * shares the one client and holds the requests started while that activity was on top, which its
 * base class cancels when it closes.
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static final Map<Context, RetrofitClient> clients = new WeakHashMap<>();
    private final List<RequestDisposable> allObserver = new ArrayList<>();

    private static Retrofit build(Context context) {
        CaheInterceptor cacheInterceptor = new CaheInterceptor(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new NovateCookieManger(context))
                .cache(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024))
                .addInterceptor(new BaseInterceptor(new HashMap<>()))
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        if (retrofit == null) {
            retrofit = build(context.getApplicationContext());
        }
        RetrofitClient client = clients.get(context);
        if (client == null) {
            client = new RetrofitClient();
            clients.put(context, client);
        }
        return client;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public List<RequestDisposable> getAllObserver() {
        return allObserver;
    }

    public static <T> void execute(Observable<? extends T> observable, NetCallBack<T> callBack) {
        execute(observable, callBack, false);
    }

    public static <T> void execute(Observable<? extends T> observable, NetCallBack<T> callBack, boolean showLoading) {
        // The owner is the top screen that is not closing: a screen resumed while the one above it
        // finishes owns what it asks for.
        Stack<Activity> stack = ActivityStackManager.activityStack;
        Activity top = null;
        for (int i = stack == null ? -1 : stack.size() - 1; i >= 0 && top == null; i--) {
            top = stack.get(i).isFinishing() ? null : stack.get(i);
        }
        Activity owner = top;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (owner != null) {
                        List<RequestDisposable> list = getInstance(owner).allObserver;
                        list.removeIf(RequestDisposable::isDisposed);
                        list.add(new RequestDisposable(d));
                    }
                })
                .subscribe(new BaseSubscriber<T>(callBack, showLoading));
    }
}
