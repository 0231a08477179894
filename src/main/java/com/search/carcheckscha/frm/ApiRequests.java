/*
 * Two pass-throughs to ApiUrls. getHomeData returns the oil-price call, and getUserInfo forwards
 * time unchanged; neither Observable is subscribed here.
 */
package com.search.carcheckscha.frm;

import com.search.carcheckscha.ApiUrls;
import com.search.carcheckscha.bean.OilBean;
import com.search.carcheckscha.bean.TokenBean;

import io.reactivex.Observable;

/**
 * Server calls of the fragments, over ApiUrls.
 */
public class ApiRequests {
    public static Observable<OilBean> getHomeData() {
        return ApiUrls.getData();
    }

    public static Observable<TokenBean> getUserInfo(long time) {
        return ApiUrls.getUserInfo(time);
    }
}
