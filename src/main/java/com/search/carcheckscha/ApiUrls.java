/*
 * Each static method gets an ApiService from the shared RetrofitClient and returns the call's
 * Observable without subscribing, so no request runs until a caller subscribes, for example
 * through RetrofitClient.execute. getData maps to requestOilPrice and queryByVin maps to
 * queryVinInfo. The other methods pass their arguments unchanged to ApiService methods of the same
 * name.
 */
package com.search.carcheckscha;

import com.search.carcheckscha.bean.AppConfigRegin;
import com.search.carcheckscha.bean.Check199OrderBean;
import com.search.carcheckscha.bean.HomeOrderNum;
import com.search.carcheckscha.bean.MaintenanceListBean;
import com.search.carcheckscha.bean.OilBean;
import com.search.carcheckscha.bean.TokenBean;
import com.search.carcheckscha.bean.VINForCarBaseInfoBean;
import com.search.carcheckscha.net.RetrofitClient;

import auth.ApiService;
import io.reactivex.Observable;

/**
 * Server calls made without a screen's apiService at hand.
 */
public class ApiUrls {
    /**
     * A new ApiService proxy is created on every call. App.instance is lateinit, so this may only
     * run after App.onCreate has set it; the first call anywhere also builds the single Retrofit.
     */
    private static ApiService api() {
        return RetrofitClient.getInstance(App.instance).create(ApiService.class);
    }

    public static Observable<VINForCarBaseInfoBean> ipinfo(int type, int state) {
        return api().ipinfo(type, state);
    }

    public static Observable<TokenBean> getUserInfo(long time) {
        return api().getUserInfo(time);
    }

    public static Observable<OilBean> getData() {
        return api().requestOilPrice();
    }

    public static Observable<AppConfigRegin> getConfig() {
        return api().getConfig();
    }

    public static Observable<HomeOrderNum> getBuyInfo() {
        return api().getBuyInfo();
    }

    public static Observable<Check199OrderBean> check199Order() {
        return api().check199Order();
    }

    public static Observable<MaintenanceListBean> getMaintenanceResult(String orderNo) {
        return api().getMaintenanceResult(orderNo);
    }

    public static Observable<VINForCarBaseInfoBean> queryByVin(String vin) {
        return api().queryVinInfo(vin);
    }
}
