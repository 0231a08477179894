/*
 * Request callback: success must be handled, while both failure hooks default to no-ops.
 */
package com.search.carcheckscha.net;

public abstract class NetCallBack<T> {

    public NetCallBack() {
    }

    /**
     * 回调是成功信息
     *
     * @param data
     */
    public abstract void onSuccess(T data);


    public void onFail(String message) {
    }

    /**
     * 失败原始数据
     * @param data
     */
    public void onFail(T data) {

    }


}
