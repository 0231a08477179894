/*
 * Adapts RxJava Observer events to a NetCallBack and can show a loading dialog on the activity
 * that was on top when the subscriber was created. onNext re-reads each response as BaseBean. Code
 * 2000 goes to onSuccess. Code 4003 broadcasts a LOGIN_OUT event and then fails. Any other code
 * fails with the server message. The dialog is hidden in onComplete or onError, whichever ends the
 * stream.
 */
package com.search.carcheckscha.net;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.App;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.base.BaseBean;
import com.search.carcheckscha.base.BaseVMActivity;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.util.LogU;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import manager.ActivityStackManager;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class BaseSubscriber<T> implements Observer<T> {
    private Activity activity;
    private NetCallBack<T> callBack;
    private boolean showLoading;

    public BaseSubscriber(NetCallBack<T> callBack, boolean showLoading) {
        this.callBack = callBack;
        this.showLoading = showLoading;
        // Creates the manager if needed so its static activity stack can be read below.
        if (ActivityStackManager.instance == null) {
            ActivityStackManager.instance = new ActivityStackManager(null);
        }
        // 取栈顶的Activity，用于显示和隐藏加载框
        Stack<Activity> activityStack = ActivityStackManager.activityStack;
        // Captured once at construction. An empty Stack makes lastElement throw, so at least one
        // activity must be on the stack.
        this.activity = activityStack != null ? activityStack.lastElement() : null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            showLoadingDialog();
        }
        // When offline, onComplete is called directly so the dialog just shown is hidden again.
        // The Disposable is left untouched.
        if (!NetworkUtil.isNetworkAvailable(App.instance)) {

            onComplete();
        }
        LogU.INSTANCE.d("取消了订阅 onSubscribe");
    }


    /**
     * 获取高数据
     * onComplete 与onError 只会走一个
     * 所以隐藏弹框可以都在这两个方法中
     */
    @Override
    public void onNext(T t) {
        // The JSON round trip lets any response type T be read as BaseBean for its code and
        // message. For example, a body with code 2000 reaches onSuccess with the original object
        // t.
        String json = GsonUtils.toJson(t);
        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
        if (baseBean.getCode() == 2000) {
            if (callBack != null) {
                callBack.onSuccess(t);
            }
        } else if (baseBean.getCode() == 4003) {
            EventBus.getDefault().post(new BaseMessageEvent("LOGIN_OUT", null));
            if (null != callBack) {
                callBack.onFail("身份验证过期");
                // Both failure hooks run: first the text, then the raw response object.
                callBack.onFail(t);
            }

        } else {
            if (null != callBack) {
                callBack.onFail(baseBean.getMessage());
                callBack.onFail(t);
            }
        }

        LogU.INSTANCE.dResp(json);

        LogU.INSTANCE.d("取消了订阅 onNext");

    }

    @Override
    public void onError(Throwable e) {
        LogU.INSTANCE.e("HTTP_ERROR", e.getMessage());

        // Hidden here as well as in onComplete because only one of the two ends the stream.
        if (showLoading) {
            hideLoadingDialog();
        }
        if (callBack != null) {
            callBack.onFail(e.getMessage());
        }
        LogU.INSTANCE.d("取消了订阅 onError");
    }

    /**
     * 结束请求
     */
    @Override
    public void onComplete() {

        if (showLoading) {
            hideLoadingDialog();
        }
        LogU.INSTANCE.d("取消了订阅 onComplete");
    }

    /**
     * Only BaseActivity and BaseVMActivity subclasses get a dialog. Any other activity is silently
     * skipped.
     */
    public void showLoadingDialog() {
        if (activity != null) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoading();
            } else if (activity instanceof BaseVMActivity) {
                ((BaseVMActivity) activity).showLoading();
            }
        }

    }


    public void hideLoadingDialog() {
        // The isDestroyed check stops a late response from touching the dialog of an activity that
        // has already closed.
        if (activity != null && !activity.isDestroyed()) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).dismissLoading();
            } else if (activity instanceof BaseVMActivity) {
                ((BaseVMActivity) activity).dismissLoading();
            }
        }
    }


}
