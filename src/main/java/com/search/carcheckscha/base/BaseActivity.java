/*
 * Base for the app's activities. onCreate wraps each subclass layout in a shared frame with a
 * title bar, status-bar spacer, empty view and submit button, then calls initView, initData and
 * initListener in that order. It also creates the API service, a main-thread handler, a loading
 * dialog and an activity-result launcher, and pushes the activity onto the ActivityStackManager
 * stack, which onDestroy removes it from. Between onStart and onStop it receives EventBus
 * messages: login events become a login request or a success hook, logout calls a hook, and others
 * go to handleMessageEvent.
 */
package com.search.carcheckscha.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import auth.ApiService;
import auth.AuthPageConfigurator;

import butterknife.ButterKnife;

import callback.ActivityHandlerCallback;
import callback.LauncherResultCallback;
import callback.LoginRequestCallback;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.search.carcheckscha.App;
import com.search.carcheckscha.R;
import com.search.carcheckscha.contract.CommonActResultContract;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.event.LoginMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.LogU;
import com.search.carcheckscha.util.Tos;
import com.search.carcheckscha.widget.TitleBar;
import com.umeng.analytics.MobclickAgent;

import app.dialog.CenterDialog;

import java.util.HashMap;
import java.util.Stack;

import manager.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import request.RequestDisposable;

// 所有 Activity 的基类
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Time of the most recent click and the view that received it. onClick uses them to tell a
     * quick repeat on the same view from a fresh click.
     */
    public long lastClickTime;
    public View lastClickedView;
    /**
     * Main-looper handler whose messages go to ActivityHandlerCallback; onDestroy clears its
     * pending callbacks and messages.
     */
    public Handler handler;
    public CenterDialog loadingDialog;
    public ApiService apiService;
    // 一化登陆对象
    public PhoneNumberAuthHelper authHelper;
    // TitleBar 以及 内容根布局
    public FrameLayout contentContainer;
    public View rootView;
    public TitleBar titleBar;
    //状态栏
    public View statusBarView;
    //空布局
    public View emptyView;
    public TextView emptyText;
    //提交按钮
    public Button submitButton;
    // 启动 ActivityResult 回调
    public ActivityResultLauncher<Intent> resultLauncher;
    public boolean destroyed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = RetrofitClient.getInstance(this).create(ApiService.class);
        // The frame is inflated with no parent. It becomes the window content only when
        // setContentView runs below.
        rootView = LayoutInflater.from(this).inflate(R.layout.bottom_layout_titlebar, null);
        contentContainer = rootView.findViewById(R.id.fl_content);
        titleBar = rootView.findViewById(R.id.titleBar);
        statusBarView = rootView.findViewById(R.id.iv_status_bar);
        emptyView = rootView.findViewById(R.id.view_empty);
        emptyText = rootView.findViewById(R.id.tv_empty_content);
        submitButton = rootView.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        // The spacer view is resized to the device's status-bar height, so the title bar sits
        // below the status bar.
        ViewGroup.LayoutParams statusBarLp = statusBarView.getLayoutParams();
        statusBarLp.height = BarUtils.getStatusBarHeight();
        statusBarView.setLayoutParams(statusBarLp);
        // The subclass layout goes into fl_content, so its views live inside the frame and
        // ButterKnife finds them from the activity's content.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        contentContainer.addView(contentView);
        // Only a non-zero layout id makes the frame the content view and binds the subclass's
        // annotated views. With zero, an error is logged and no content is set.
        if (getLayoutId() != 0) {
            setContentView(rootView);
            ButterKnife.bind(this);
        } else {
            LogUtils.e("initLayoutResId can not return 0");
        }
        handler = new Handler(Looper.getMainLooper(), new ActivityHandlerCallback(this));
        // The dialog is created once. onDestroy dismisses it and sets the field back to null.
        if (loadingDialog == null) {
            this.loadingDialog = new CenterDialog(this);
        }

        //Activity栈管理
        if (ActivityStackManager.instance == null) {
            ActivityStackManager.instance = new ActivityStackManager(null);
        }
        if (ActivityStackManager.activityStack == null) {
            ActivityStackManager.activityStack = new Stack<>();
        }
        // The manager and its stack are created on first use, so this push never meets a null
        // stack. onDestroy removes the same instance.
        Stack activityStack = ActivityStackManager.activityStack;
        if (activityStack != null) {
            activityStack.add(this);
        }
        //设置回调
        resultLauncher = registerForActivityResult(new CommonActResultContract(), new LauncherResultCallback(this));

        // The hooks run in this fixed order after views are bound, so initData can use views
        // prepared in initView, and listeners are attached last.
        initView();
        initData();
        initListener();
        // authHelper is read from App after the init hooks, so it is still null while they run.
        // When App has one, an AuthPageConfigurator is built for this activity with it.
        authHelper = App.instance.authHelper;
        if (null != authHelper) {
            new AuthPageConfigurator(this, authHelper);
        }
    }

    /**
     * 隐藏TitleBar
     */
    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * 显示/隐藏状态栏
     */
    public void setTitleBarVisible(boolean visible) {
        // Despite the name, this toggles only the status-bar spacer view; the title bar itself is
        // left unchanged.
        statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void applyTitleBarStyle() {
        titleBar.setTitleBarColorType(2);
        setTitleBarVisible(true);
        // Besides colour type 2 and the visible spacer, the system status bar is painted with
        // color_F5F7FA.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_F5F7FA));
    }

    /**
     * 显示内容
     */
    public void showContent() {
        contentContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }


    /**
     * 显示空布局
     */
    public void showEmpty(String text) {
        String content = text;
        // Null or empty text falls back to a built-in default message.
        if (TextUtils.isEmpty(text)) {
            content = "\u62b1\u6b49~\uff01\u6ca1\u6709\u67e5\u5230\u6570\u636e\u54e6";
        }
        // Only the content frame is hidden; the title bar and status spacer stay visible.
        // showContent reverses this.
        contentContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyText.setText(content);
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // Null-checked because onDestroy sets loadingDialog to null, so calls made after
        // destruction do nothing.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard and closes the analytics page timing opened in onResume. Both
        // ends are keyed by the concrete class's simple name.
        KeyboardUtils.hideSoftInput(this);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    public void postMessageEvent(BaseMessageEvent event) {
        // Posts on the default bus, so every registered activity and fragment receives it,
        // including this one while it is started.
        EventBus.getDefault().post(event);
    }


    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMessageEvent event) {
        // Runs on the main thread. LOGIN_EVENT starts a login request, LOGIN_SUCCESS closes the
        // one-click page and calls onLoginSuccess, LOGIN_OUT calls onLogout, and any other tag
        // goes to handleMessageEvent. The three login tags never reach handleMessageEvent.
        LogU.INSTANCE.dMessageEvent(GsonUtils.toJson(event));
        if (TextUtils.equals("LOGIN_EVENT", event.getTag())) {
            LogU.INSTANCE.d("\u4f20\u9012\u7684\u6d88\u606f" + GsonUtils.toJson(event));
            // Assumes every LOGIN_EVENT is posted as a LoginMessageEvent; any other event type
            // would throw ClassCastException here.
            LoginMessageEvent loginMessageEvent = (LoginMessageEvent) event;
            int loginType = loginMessageEvent.getType();
            String message = event.getMessage();
            // An empty message sends no request at all.
            if (!TextUtils.isEmpty(message)) {
                String loginTypeStr;
                HashMap<String, String> params = new HashMap<>();
                // Type 1 sends the message as mb_token and type 2 as we_code. Any other type sends
                // an empty parameter map under a third label. Example: type 2 with message "abc"
                // posts {we_code=abc}.
                if (loginType == 1) { //一键登陆
                    params.put("mb_token", message);
                    loginTypeStr = "\u4e00\u952e\u767b\u5f55";
                } else if (loginType == 2) { //微信登陆
                    params.put("we_code", message);
                    loginTypeStr = "\u5fae\u4fe1\u767b\u5f55";
                } else { //官方登陆
                    loginTypeStr = "\u5b98\u65b9\u767b\u5f55";
                }
                // The chosen label is handed to LoginRequestCallback along with this activity,
                // which handles the reply.
                RetrofitClient.execute(apiService.login(params), new LoginRequestCallback(this, loginTypeStr));
            }

        } else if (TextUtils.equals("LOGIN_SUCCESS", event.getTag())) {
            // Without a helper (no one-click login, e.g. after an SMS login) there is no page to close.
            if (authHelper != null) {
                authHelper.quitLoginPage();
                // The helper comes from App and is shared, so its listener is cleared after the
                // page is closed.
                authHelper.setAuthListener(null);
            }
            onLoginSuccess();
        } else if (TextUtils.equals(event.getTag(), "LOGIN_OUT")) {
            onLogout();
        } else {
            handleMessageEvent(event);
        }
    }

    //注销
    public void onLogout() {

    }

    //登录成功
    public void onLoginSuccess() {

    }

    /**
     * 接收到消息
     */
    public abstract void handleMessageEvent(final BaseMessageEvent event);

    public void onHandlerMessage(Message msg) {

    }

    public abstract void initView();

    public abstract void initData();

    /**
     * Must return a non-zero layout id; onCreate inflates it into the content frame.
     */
    public abstract int getLayoutId();

    public abstract void initListener();

    @Override
    public void onClick(final View v) {
        // Clicks on a different view, or on the same view more than 1500 ms after its last click,
        // call singeClick then normalClick; a repeat within 1500 ms calls only normalClick.
        // Example: taps on one button at 0, 800 and 2500 ms run singeClick at 0 and at 2500 (1700
        // ms after 800), but not at 800.
        long currentTime = TimeUtils.getNowMills();
        if (lastClickedView == v) {
            if (currentTime - lastClickTime > 1500) {
                singeClick(v);
                normalClick(v);
            } else {
                normalClick(v);
            }
        } else {
            singeClick(v);
            normalClick(v);
        }
        // The time is updated on every click, including filtered ones, so steady rapid tapping
        // keeps singeClick suppressed until a gap over 1500 ms.
        lastClickedView = v;
        lastClickTime = currentTime;
        // The base submit button reloads by calling initData again, after the subclass click hooks
        // have run.
        if (v.getId() == R.id.submitButton) {
            initData();
        }
    }

    /**
     * 点击的不是同一控件，或距上次点击超过 1500ms 时调用
     */
    public abstract void singeClick(View v);

    /**
     * Called for every click, whether filtered or not.
     */
    public abstract void normalClick(View v);

    @Override
    public void onDestroy() {
        super.onDestroy();
        //如果有网络请求正在进行，在退出 activity 的时候取消网络请求
        for (RequestDisposable requestDisposable : RetrofitClient.getInstance(this).getAllObserver()) {
            if (requestDisposable != null && !requestDisposable.isDisposed()) {
                requestDisposable.dispose();
            }
        }
        if (ActivityStackManager.instance == null) {
            ActivityStackManager.instance = new ActivityStackManager(null);
        }
        Stack activityStack = ActivityStackManager.activityStack;
        if (activityStack != null) {
            // Removes this activity from the stack it was pushed onto in onCreate.
            activityStack.remove(this);
        }
        finish();
        handler.removeCallbacksAndMessages(null);
        // Dismissed before the field is nulled. The null then turns showLoading and dismissLoading
        // into no-ops.
        loadingDialog.dismiss();
        loadingDialog = null;
        this.destroyed = true;
        // The launcher registered in onCreate is unregistered so it delivers no further results.
        resultLauncher.unregister();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 统一处理 activity 返回结果
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 申请相机权限
     */
    public void requestCameraPermission() {
        // Requests storage read/write and camera together. onCameraGranted runs at once when all
        // three are held, or after they are granted; a denial shows a short toast instead.
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            onCameraGranted();
                        }

                        @Override
                        public void onDenied() {
                            Tos.INSTANCE.showToastShort("\u60a8\u62d2\u7edd\u4e86\u76f8\u673a\u6743\u9650\uff0c\u65e0\u6cd5\u6253\u5f00\u76f8\u673a");
                        }
                    }).request();
        } else {
            onCameraGranted();
        }
    }

    /**
     * 相机被允许，初始化相机
     */
    public void onCameraGranted() {

    }

    /**
     * 申请文件读写权限
     */
    public void requestStoragePermission() {
        // Same pattern as requestCameraPermission but with only the two storage permissions,
        // ending in onStoragePermissionGranted.
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    onStoragePermissionGranted();
                }

                @Override
                public void onDenied() {
                    Tos.INSTANCE.showToastShort("\u60a8\u62d2\u7edd\u4e86\u5b58\u50a8\u6743\u9650\uff0c\u65e0\u6cd5\u4e3a\u60a8\u63d0\u4f9b\u8bc6\u522b\u670d\u52a1");
                }
            }).request();
        } else {
            onStoragePermissionGranted();
        }
    }

    /**
     * 存储权限被允许
     */
    public void onStoragePermissionGranted() {

    }
}
