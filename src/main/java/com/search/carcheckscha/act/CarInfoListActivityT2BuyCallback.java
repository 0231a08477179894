/*
 * Handles the base-info response requested by CarInfoListActivityT2. On success it opens
 * ConfirmOrderActivity with the buy type chosen there. On failure it toasts the error text.
 */
package com.search.carcheckscha.act;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.bean.VINForCarBaseInfoBean;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.Tos;

public class CarInfoListActivityT2BuyCallback extends NetCallBack {

    public final CarInfoListActivityT2 activity;
    public final int buyType;

    public CarInfoListActivityT2BuyCallback(CarInfoListActivityT2 activity, int buyType) {
        this.activity = activity;
        this.buyType = buyType;
    }

    @Override
    public void onFail(String errorMsg) {
        Tos.INSTANCE.showToastShort(errorMsg);
    }

    @Override
    public void onSuccess(Object resp) {
        // resp must be a VINForCarBaseInfoBean; any other type throws ClassCastException here.
        VINForCarBaseInfoBean vinForCarBaseInfoBean = (VINForCarBaseInfoBean)resp;
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        // ConfirmOrderActivity opens in both branches with CONFIRM_ORDER_BUY_TYPE. Only when data
        // is present is it also serialised with Gson into ACT_ACT_BEAN, so the receiver must
        // handle that extra being absent.
        if (vinForCarBaseInfoBean.getData() != null) {
            String carInfoJson = GsonUtils.toJson(vinForCarBaseInfoBean.getData());
            intent.putExtra("ACT_ACT_BEAN", carInfoJson);
            intent.putExtra("CONFIRM_ORDER_BUY_TYPE", buyType);
            activity.startActivity(intent);
        } else {
            intent.putExtra("CONFIRM_ORDER_BUY_TYPE", buyType);
            activity.startActivity(intent);
        }

    }
}
