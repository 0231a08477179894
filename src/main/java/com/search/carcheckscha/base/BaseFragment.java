/*
 * Base for the app's fragments. onCreateView inflates a shared frame with a title bar and empty
 * view and adds the subclass layout to it. onViewCreated then builds the loading dialog, API
 * service and handler before calling initView, initData and initListener. The fragment stays on
 * the EventBus from onAttach to onDestroy, longer than an activity does, and forwards
 * login-success and logout events to hooks. Clicks pass through the same 1500 ms repeat filter as
 * BaseActivity, to onSingleClick and onNormalClick.
 */
package com.search.carcheckscha.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import auth.ApiService;

import butterknife.ButterKnife;

import callback.FragmentHandlerCallback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.search.carcheckscha.R;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.widget.TitleBar;
import com.umeng.analytics.MobclickAgent;

import app.dialog.CenterDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import request.RequestDisposable;

// 基类
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public BaseActivity activity;
    public View contentView;
    public ViewGroup container;
    public Handler handler;
    public ApiService apiService;
    public CenterDialog loadingDialog;
    //空布局
    public View emptyView;
    public TextView emptyText;
    //上次点击时间
    public long lastClickTime;
    // Fragment 引用的上一次点击事件
    public View lastClickedView;
    //TitleBar
    public TitleBar titleBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host throws ClassCastException on attach.
        activity = (BaseActivity) context;
        // Unregistered only in onDestroy, so events still arrive while the fragment is stopped or
        // has no view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame is inflated against the parent for its layout params but not attached; the
        // returned view is what the fragment shows.
        this.container = (ViewGroup) inflater.inflate(R.layout.fragment_layout_titlebar, container, false);
        emptyView = this.container.findViewById(R.id.view_empty_fragment);
        emptyText = this.container.findViewById(R.id.tv_empty_content);
        titleBar = this.container.findViewById(R.id.titleBar_fragment);

        // The subclass layout fills the frame, and ButterKnife binds against it, so bound views
        // must be in getLayoutId's layout.
        contentView = inflater.inflate(getLayoutId(), null);
        ViewGroup.LayoutParams contentParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(contentParam);
        this.container.addView(contentView);
        ButterKnife.bind(this, contentView);
        // Returns the frame only for a non-zero layout id; otherwise it logs an error and returns
        // null, leaving the fragment without a view.
        if (getLayoutId() != 0) {
            return this.container;
        } else {
            LogUtils.e("initLayoutResId can not return 0");
        }
        return null;
    }

    public void onReload() {

    }

    public void mkSetTitleBarColorType() {
    }

    /**
     * 显示空布局
     */
    public void showEmpty(String text) {
        String content = text;
        // Null or empty text uses the same default message as BaseActivity.showEmpty.
        if (TextUtils.isEmpty(text)) {
            content = "\u62b1\u6b49~\uff01\u6ca1\u6709\u67e5\u5230\u6570\u636e\u54e6";
        }
        // Hides only the subclass layout; the frame and title bar stay shown.
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyText.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 如果有网络请求正在进行，在退出 activity 的时候取消网络请求
        for (RequestDisposable requestDisposable : RetrofitClient.getInstance(activity).getAllObserver()) {
            if (requestDisposable != null && !requestDisposable.isDisposed()) {
                requestDisposable.dispose();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, so these are null before the first view exists and are rebuilt each time the
        // view is recreated.
        loadingDialog = new CenterDialog(activity);
        apiService = RetrofitClient.getInstance(activity).create(ApiService.class);
        handler = new Handler(Looper.getMainLooper(), new FragmentHandlerCallback(this));
        initView();
        initData();
        initListener();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMessageEvent event) {
        // Unlike BaseActivity, the login and logout hooks run first, and handleMessageEvent still
        // receives every event, those two tags included.
        if (TextUtils.equals(event.getTag(), "LOGIN_SUCCESS")) {
            onLoginSuccess();
        } else if (TextUtils.equals(event.getTag(), "LOGIN_OUT")) {
            onLogout();
        }
        handleMessageEvent(event);
    }

    //注销
    public void onLogout() {

    }

    //登录成功
    public void onLoginSuccess() {

    }

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    public abstract void initListener();

    public abstract void handleMessageEvent(final BaseMessageEvent event);

    public void handleMessage(Message msg) {

    }

    /**
     * 点击的不是同一控件，或距上次点击超过 1500ms 时调用
     */
    public abstract void onSingleClick(View v);

    public abstract void onNormalClick(View v);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether the fragment is hidden under the key STATE_SAVE_IS_HIDDEN.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public void onClick(View v) {
        // Same filter as BaseActivity.onClick: a new view or a gap over 1500 ms calls
        // onSingleClick then onNormalClick, while a quick repeat calls only onNormalClick. There
        // is no submit-button reload here.
        long currentTime = TimeUtils.getNowMills();
        if (lastClickedView == v) {
            if (currentTime - lastClickTime > 1500) {
                onSingleClick(v);
                onNormalClick(v);
            } else {
                onNormalClick(v);
            }
        } else {
            onSingleClick(v);
            onNormalClick(v);
        }
        lastClickedView = v;
        lastClickTime = currentTime;
    }
}
