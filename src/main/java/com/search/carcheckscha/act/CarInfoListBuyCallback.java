/*
 * Handles the base-info response requested by CarInfoListActivity. On success it opens
 * ConfirmOrderActivity carrying the buy type chosen there. On failure it shows the error text as a
 * short toast.
 */
package com.search.carcheckscha.act;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.bean.VINForCarBaseInfoBean;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.Tos;

public class CarInfoListBuyCallback extends NetCallBack {

    public final CarInfoListActivity activity;
    public final int buyType;

    public CarInfoListBuyCallback(CarInfoListActivity activity, int buyType) {
        this.activity = activity;
        this.buyType = buyType;
    }

    @Override
    public void onFail(String errorMsg) {
        Tos.INSTANCE.showToastShort(errorMsg);
    }

    @Override
    public void onSuccess(Object resp) {
        // resp must be a VINForCarBaseInfoBean; any other type throws ClassCastException.
        VINForCarBaseInfoBean vinForCarBaseInfoBean = (VINForCarBaseInfoBean)resp;
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        // Both branches open ConfirmOrderActivity with CONFIRM_ORDER_BUY_TYPE. Only non-null data
        // is added, as Gson JSON under ACT_ACT_BEAN, so that extra may be missing on the receiving
        // side.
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
