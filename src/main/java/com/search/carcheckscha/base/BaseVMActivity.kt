/*
 * Base activity that places each subclass layout inside a shared frame with a title bar, a
 * status-bar spacer and an empty view. It then creates the screen's ViewModel from the class's
 * first type argument. onCreate runs a fixed setup sequence before calling initViews,
 * initListeners and initData. Clicks, handler messages, EventBus events and activity results are
 * routed into abstract or open hooks. EventBus registration follows onStart/onStop, and onDestroy
 * undoes the onCreate setup.
 */
package com.search.carcheckscha.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import auth.ApiService
import auth.AuthPageConfigurator
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.search.carcheckscha.App
import com.search.carcheckscha.R
import com.search.carcheckscha.contract.CommonActResultContract
import com.search.carcheckscha.databinding.ActivityBaseVmBinding
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.event.LoginMessageEvent
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.LogU
import com.search.carcheckscha.util.Tos
import com.search.carcheckscha.widget.TitleBar
import com.umeng.analytics.MobclickAgent
import app.dialog.CenterDialog
import manager.ActivityStackManager
import java.lang.reflect.ParameterizedType
import java.util.HashMap
import java.util.Stack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.LoginRequestCallback

/**
 * @description: 基类
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity(),
    View.OnClickListener {
    /**
     * Together with lastClickTime, remembers the previous click so onClick can tell a quick repeat
     * on the same view from a fresh click.
     */
    var lastClickedView: View? = null
    private var lastClickTime: Long = 0
    lateinit var apiService: ApiService //接口服务
    lateinit var titleBar: TitleBar
    lateinit var mStateBar: View
    lateinit var mRootView: View
    lateinit var handlerBase: Handler
    lateinit var mContainerView: FrameLayout
    /**
     * Created in onCreate and set to null in onDestroy, so showLoading and dismissLoading do
     * nothing after destruction.
     */
    private var loadingDialog: CenterDialog? = null
    /**
     * Registered in onCreate, which must happen before the activity is started, and unregistered
     * in onDestroy.
     */
    lateinit var mIntentActivityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var mBinding: VB
    /**
     * Set by reflection in onCreate only when the direct superclass carries concrete type
     * arguments; otherwise it stays uninitialised and reading it throws.
     */
    lateinit var viewModel: VM
    lateinit var emptyBase: View
    lateinit var emptyTextView: TextView
    private var phoneAuthHelper: PhoneNumberAuthHelper? = null

    /**
     * 处理handler消息
     *
     * @param msg
     */
    open fun handleMessage(msg: Message) {}

    /**
     * 初始化控件
     */
    abstract fun initViews()

    /**
     * 初始化事件
     */
    abstract fun initListeners()

    /**
     * 获取布局
     * @return layoutId
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 处理事件
     * @param messageEvent
     */
    abstract fun handleBusEvent(messageEvent: BaseMessageEvent?)

    /**
     * 绑定binding
     * @param binding VB 继承自ViewDataBinding的对象
     */
    abstract fun initBinding(binding: VB)

    /**
     * 正常点击事件
     * @param v
     */
    abstract fun normalClick(v: View?)

    /**
     * 单次点击
     * @param v
     */
    abstract fun singeClick(v: View?)

    //默认点击事件
    override fun onClick(v: View) {
        // normalClick runs on every click; singeClick runs only for a different view or after more
        // than 1500 ms since the last click. Because the time updates on every click, taps on one
        // view at 0, 1000 and 2600 ms skip singeClick at 1000 and run it at 2600. Taps every 1000
        // ms keep skipping it.
        val nowMills: Long = TimeUtils.getNowMills()
        if (lastClickedView === v) {
            if ((nowMills - lastClickTime) > 1500) {
                singeClick(v)
                normalClick(v)
            } else {
                normalClick(v)
            }
        } else {
            singeClick(v)
            normalClick(v)
        }
        lastClickedView = v
        lastClickTime = nowMills
    }

    /**
     * 初始化控件,执行业务操作,并设置监听
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first so that the init hooks and login events below can already use it.
        apiService = RetrofitClient.getInstance(this).create(
            ApiService::class.java
        )
        mRootView = LayoutInflater.from(this).inflate(R.layout.activity_base_vm, null)
        val rootBinding = DataBindingUtil.bind<ActivityBaseVmBinding>(mRootView)
        mContainerView = mRootView.findViewById(R.id.fl_container)
        titleBar = mRootView.findViewById(R.id.tb_base_title)
        mStateBar = mRootView.findViewById(R.id.view_state_bar_height)
        emptyBase = mRootView.findViewById(R.id.empty_base)
        emptyTextView = mRootView.findViewById(R.id.tv_empty_text)
        //设置状态栏的高度
        val layoutParams = mStateBar.layoutParams
        // The spacer takes the status bar's height so content starts below it; setStateBarVisible
        // can hide it.
        layoutParams.height = BarUtils.getStatusBarHeight()
        mStateBar.layoutParams = layoutParams
        //绑定子view并进行binding的初始化
        val contentView = LayoutInflater.from(this).inflate(getLayoutId(), null)
        mContainerView.addView(contentView)
        // The subclass layout must be a data-binding layout; otherwise bind returns null and the
        // !! throws.
        mBinding = DataBindingUtil.bind(contentView)!!
        // initBinding runs before setContentView and before any init hook, so subclasses can set
        // binding variables first.
        initBinding(mBinding)
        setContentView(rootBinding?.root)
        // Posted messages are handled on the main thread by handleMessage and are always reported
        // as consumed.
        handlerBase = Handler(Looper.getMainLooper()) { msg ->
            handleMessage(msg)
            true
        }
        if (loadingDialog == null) loadingDialog = CenterDialog(this)
        // The shared stack is created on first use, then every activity of this type pushes
        // itself; onDestroy removes it again.
        if (ActivityStackManager.instance == null) {
            ActivityStackManager.instance = ActivityStackManager()
        }
        if (ActivityStackManager.activityStack == null) {
            ActivityStackManager.activityStack = Stack()
        }
        ActivityStackManager.activityStack?.add(this)
        mIntentActivityResultLauncher = registerForActivityResult(CommonActResultContract()) { result ->
            handleLaunchResult(result?.getIntExtra("REQUEST_CODE", -1) ?: -1, result?.getIntExtra("RESULT_CODE", -1) ?: Activity.RESULT_CANCELED, result)
        }
        // For a class declared as Foo : BaseVMActivity<FooVM, FooBinding>, the first type argument
        // is FooVM, which ViewModelProvider creates or reuses from this activity's store.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val cls = type.actualTypeArguments[0] as Class<VM>
            //创建viewModel
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(cls)
        }
        // Hooks run only after the binding, handler, dialog and ViewModel exist, in the order
        // views, listeners, data.
        initViews()
        initListeners()
        initData()
        phoneAuthHelper = App.getInstance().authHelper
        if (phoneAuthHelper != null) {
            AuthPageConfigurator(this, phoneAuthHelper!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //1.取消未完成的请求
        val disposables = RetrofitClient.getInstance(this).allObserver
        for (disposable in disposables) {
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
        //2.从堆栈中移除当前activity
        if (ActivityStackManager.instance == null) {
            ActivityStackManager.instance = ActivityStackManager()
        }
        ActivityStackManager.activityStack?.remove(this)
        finish()
        // Pending handler messages are dropped so handleMessage is not called on a destroyed
        // activity.
        handlerBase.removeCallbacksAndMessages(null)
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
        mIntentActivityResultLauncher.unregister()
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, since registration
     * follows those callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseMessageEvent) {
        LogU.dMessageEvent(GsonUtils.toJson(messageEvent))
        // LOGIN_EVENT must carry a LoginMessageEvent with a non-null type, or the cast or the !!
        // throws. An empty message ends handling without sending a request.
        if (TextUtils.equals("LOGIN_EVENT", messageEvent.getTag())) {
            LogU.d("传递的消息" + GsonUtils.toJson(messageEvent))
            val msgType: Int = (messageEvent as LoginMessageEvent).type!!
            val message: String = messageEvent.getMessage()
            var loginType = "官方登录"
            if (TextUtils.isEmpty(message)) {
                return
            }
            val map: MutableMap<String, String> = HashMap()
            // Type 1 sends the message as mb_token and type 2 as we_code. Any other type sends an
            // empty map labelled with the default login type.
            when (msgType) {
                1 -> {

                    loginType = "一键登录"
                    map["mb_token"] = message
                }

                2 -> {
                    loginType = "微信登录"
                    map["we_code"] = message
                }

                else -> {}
            }
            //登录日志
            RetrofitClient.execute(
                apiService.login(map),
                LoginRequestCallback(this, loginType)
            )
        } else if (TextUtils.equals("LOGIN_SUCCESS", messageEvent.getTag())) {
            if (phoneAuthHelper != null) {
                phoneAuthHelper!!.quitLoginPage()
                phoneAuthHelper!!.setAuthListener(null)
            }

        } else if (!TextUtils.equals(messageEvent.getTag(), "LOGIN_OUT")) {
            handleBusEvent(messageEvent)
        }
    }

    /**
     * 隐藏软键盘
     */
    override fun onPause() {
        super.onPause()
        // The keyboard is hidden and the Umeng page end is reported before the session pause,
        // mirroring the start-then-resume order in onResume.
        KeyboardUtils.hideSoftInput(this)
        //友盟统计
        MobclickAgent.onPageEnd(javaClass.simpleName)
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        //友盟统计
        MobclickAgent.onPageStart(javaClass.simpleName) //统计页面
        MobclickAgent.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the calls paired; EventBus
        // throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 发送消息事件
     */
    fun postMessageEvent(messageEvent: BaseMessageEvent?) {
        // Goes to every registered subscriber, including started activities of this type, which
        // route it through onMessageEvent.
        EventBus.getDefault().post(messageEvent)
    }

    open fun onStoragePermissionGranted() {}
    open fun onCameraPermissionGranted() {}
    /**
     * Calls onCameraPermissionGranted directly when storage and camera permissions are all
     * granted, or after a successful request. On denial it shows a toast instead.
     */
    fun requestCameraPermission() {
        if (!PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            PermissionUtils.permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    onCameraPermissionGranted()
                }

                override fun onDenied() {
                    Tos.showToastShort("您拒绝了相机权限，无法打开相机")
                }
            }).request()
        } else {
            onCameraPermissionGranted()
        }
    }

    /**
     * Follows the same flow as requestCameraPermission but covers only the two storage permissions
     * and ends in onStoragePermissionGranted.
     */
    fun requestStoragePermission() {
        if (!PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PermissionUtils.permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    onStoragePermissionGranted()
                }

                override fun onDenied() {
                    Tos.showToastShort("您拒绝了存储权限，无法为您提供识别服务")
                }
            }).request()
        } else {
            onStoragePermissionGranted()
        }
    }

    open fun handleLaunchResult(requestCode: Int, result: Int, data: Intent?) {}
    fun setStateBarVisible(isShow: Boolean) {
        mStateBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置白色状态栏及对应的标题栏样式
     */
    fun setStatusBarStyle() {
        titleBar.setTitleBarColorType(2)
        setStateBarVisible(true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
    }

    fun showLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
