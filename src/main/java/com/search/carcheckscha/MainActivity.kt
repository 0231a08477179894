/*
 * Hosts the app's four bottom-tab screens and runs a chain of startup dialogs driven by login
 * state and server replies. Tabs change through switchFragment, which reuses fragments found by
 * tag or adds new ones, then recolors the status bar for that tab. The integer dialogState decides
 * in showDialogByState whether to show the car-info dialog, the coupon dialog or nothing, using
 * carBaseInfo and couponInfo. onResume re-reads the login flag on every return, refreshing or
 * clearing user data, and re-runs the dialog chain when pendingDialogCheck is set. A two-press
 * back gesture, reset by a delayed handler message, exits the whole app.
 */
package com.search.carcheckscha

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.search.carcheckscha.act.CarHistoryInfoActivity
import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.bean.Check199OrderBean
import com.search.carcheckscha.bean.OilBean
import com.search.carcheckscha.bean.TokenBean
import com.search.carcheckscha.bean.VINForCarBaseInfoBean
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.frm.HomeFragment2
import com.search.carcheckscha.frm.MyFragment
import com.search.carcheckscha.frm.OrderListFragment
import com.search.carcheckscha.frm.VipFragment
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.LogU
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.util.Tos
import com.search.carcheckscha.widget.AnmiFackBuyView
import com.search.carcheckscha.widget.BottomTabView
import com.umeng.analytics.MobclickAgent
import callback.ConfigCallback
import callback.DataCallback
import callback.IPInfoCallback
import callback.CarInfoBuyListener
import callback.OrderCountCallback
import callback.UserInfoCallback
import app.dialog.CarInfoDialog
import app.dialog.CarInfoDialog2
import app.dialog.FullCheckDialog
import fragment.FragmentSwitcher
import ocr.OcrManager
import scan.ScanManager
import manager.ActivityStackManager

class MainActivity : BaseActivity() {
    /**
     * Vehicle data for the car-info dialog; state -1 shows that dialog only when this is non-null.
     */
    var carBaseInfo: VINForCarBaseInfoBean.Data? = null
    /**
     * Coupon for showCouponDialog; when null the chain ends in state -3 instead of showing a
     * dialog.
     */
    var couponInfo: OilBean.Data.CouponBean? = null
    var homeFragment: HomeFragment2? = null
    var vipFragment: VipFragment? = null
    var orderFragment: OrderListFragment? = null
    var myFragment: MyFragment? = null

    @BindView(R.id.ll_goumai_anmi)
    lateinit var mLlGoumaiAnmi: AnmiFackBuyView
    @BindView(R.id.iv_header_icon)
    lateinit var mIvHeaderIcon: ImageView
    @BindView(R.id.tv_content)
    lateinit var mTvContent: TextView
    @BindView(R.id.homeBottomTab)
    lateinit var mBottomTabView: BottomTabView

    /**
     * Created in initView before the first switchFragment call, so the null-safe calls in
     * switchFragment find it set on the normal path.
     */
    var fragmentSwitcher: FragmentSwitcher? = null

    /**
     * 1 means the next back press only warns; 2 means the next press exits.
     */
    var backPressCount: Int = 1
    var popupDialog: CarInfoDialog2? = null
    //启动弹窗流程的状态
    var dialogState = 0
    var couponDialog: FullCheckDialog? = null
    var carInfoDialog: CarInfoDialog? = null
    /**
     * Starting page for OrderListFragment, read only when that fragment is first created in
     * switchFragment.
     */
    var pendingOrderTab = -1
    /**
     * When true, every onResume re-enters showDialogByState with whatever dialogState holds.
     */
    var pendingDialogCheck = false

    var defaultOrderTab = -1

    /**
     * Values 0 start the chain, -1 tries the car-info dialog, 2 and the fallbacks -2 and -3 go to
     * the coupon step, and 1 and 3 do nothing. Some branches set a new state and call this method
     * again, e.g. state -1 with no carBaseInfo becomes -2 and reaches showFirstStartCoupon within
     * the same call.
     */
    fun showDialogByState() {
        LogU.d("显示DIALOG状态==$dialogState")
        when (dialogState) {
            0 ->
                if (SPUtils.getAppIsLogin()) {
                    // When logged in the chain continues only through IPInfoCallback; this branch
                    // sets no new state itself.
                    RetrofitClient.execute(ApiUrls.ipinfo(1, 0), IPInfoCallback(this@MainActivity))
                } else {
                    // Logged-out users skip the server lookup and go straight to the coupon step.
                    dialogState = -3
                    showDialogByState()
                }

            1 ->{}
            2 ->  showFirstStartCoupon()
            3 -> {}
            -1 -> {
                // The null check keeps a later resume from stacking a second dialog; the field is
                // not cleared here, so later passes through -1 fall through to -2.
                if (carInfoDialog == null && carBaseInfo != null) {
                    carInfoDialog = CarInfoDialog(this@MainActivity)
                    carInfoDialog?.vinData = carBaseInfo
                    carInfoDialog?.listener = CarInfoBuyListener(this@MainActivity)
                    carInfoDialog?.show()
                    // State 2 makes the next call run the coupon step.
                    dialogState = 2
                } else {
                    dialogState = -2
                    showDialogByState()
                }
            }

            -2 -> showFirstStartCoupon()
            -3 -> showFirstStartCoupon()
        }
    }

    /**
     * Message 666 is posted by the first back press 3000 ms earlier; resetting the counter to 1
     * means a second press must come within that window to exit.
     */
    override fun onHandlerMessage(msg: Message) {
        //重置返回键次数
        if (msg.what == 666) {
            backPressCount = 1
        }
    }

    override fun getLayoutId() = R.layout.activity_main
    override fun initView() {
        hideTitleBar()
        setTitleBarVisible(true)
        //初始化OCR
        GeneralUtil.initBaiduAccessToken(applicationContext)
        var fm = supportFragmentManager
        // After recreation the fragment manager still holds fragments added earlier under these
        // tags; picking them up makes switchFragment show them instead of adding duplicates.
        homeFragment = fm.findFragmentByTag("FRAGMENT_TAG_HOME") as HomeFragment2?
        orderFragment =
            fm.findFragmentByTag("FRAGMENT_TAG_ORDER") as OrderListFragment?
        vipFragment =
            fm.findFragmentByTag("FRAGMENT_TAG_VIP") as VipFragment?
        myFragment =
            fm.findFragmentByTag("FRAGMENT_TAG_MY") as MyFragment?
        if (fragmentSwitcher == null) fragmentSwitcher = FragmentSwitcher(this, R.id.container)
        // The home tab is opened first.
        switchFragment(1)
        //检查是否加入会员
        val loginInfoBean: String? = SPUtils.getLoginInfoBean()
        if (!TextUtils.isEmpty(loginInfoBean)) {
            val loginInfo: TokenBean.Data =
                GsonUtils.fromJson<TokenBean.Data>(loginInfoBean, TokenBean.Data::class.java)
            // Stored login JSON decides membership: vip equal to 2 sets App.ready true, any other
            // value sets it false; with no stored JSON App.ready is left unchanged.
            App.ready = loginInfo.vip == 2
        }
        if (SPUtils.getAppIsLogin()) RetrofitClient.execute(ApiUrls.getUserInfo(TimeUtils.getNowMills()),
            UserInfoCallback(this@MainActivity))
        App.instance.context = this@MainActivity
        //上传广告轨道
        GeneralUtil.upLoadAdGZ(this@MainActivity)
        handler.sendEmptyMessageDelayed(999, 2000)
        lifecycle.addObserver(mLlGoumaiAnmi)

        // Dynamic shortcuts need API 25 (N_MR1); older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)

            // 创建动态快捷方式
            val dynamicShortcut = ShortcutInfo.Builder(this, "carState")
                .setShortLabel(getString(R.string.app_name))
                .setLongLabel(getString(R.string.app_name))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_cheshen))
                .setIntent(buildShortcutIntent("查车况", 1, 1, 5))
                .build()

            val dynamicShortcut2 = ShortcutInfo.Builder(this, "carChuxian")
                .setShortLabel(getString(R.string.app_name))
                .setLongLabel(getString(R.string.app_name_chuxian))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_carrecord))
                .setIntent(buildShortcutIntent("查出险记录", 2, 1, 3))
                .build()

            val dynamicShortcut3 = ShortcutInfo.Builder(this, "carWeibao")
                .setShortLabel(getString(R.string.app_name))
                .setLongLabel(getString(R.string.app_name_weibao))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_maintenance))
                .setIntent(buildShortcutIntent("查维保记录", 1, 1, 2))
                .build()

            val dynamicShortcut4 = ShortcutInfo.Builder(this, "carAccident")
                .setShortLabel(getString(R.string.app_name))
                .setLongLabel(getString(R.string.app_name_peng))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_car))
                .setIntent(buildShortcutIntent("查碰撞记录", 1, 1, 4))
                .build()
            // Replaces the whole dynamic shortcut list each time initView runs, so the four ids
            // never pile up. Each shortcut opens CarHistoryInfoActivity with its own title, buy
            // type and FROM_HOME value; e.g. the insurance-claim one passes buy type 2 and
            // FROM_HOME 3.
            shortcutManager!!.dynamicShortcuts = listOf<ShortcutInfo>(
                dynamicShortcut, dynamicShortcut2, dynamicShortcut3, dynamicShortcut4
            )

        }

    }

    override fun initData() {
        // Both requests are sent back to back without waiting, so their callbacks may arrive in
        // either order.
        RetrofitClient.execute(ApiUrls.getData(), DataCallback(this@MainActivity))
        RetrofitClient.execute(ApiUrls.getConfig(), ConfigCallback(this@MainActivity))

    }

    override fun initListener() {
        // Tab indices from the bottom bar use the same numbering as switchFragment: 1 home, 2 VIP,
        // 3 orders, 4 my.
        mBottomTabView.tabChangeListener = object : BottomTabView.TabChangeListener {
            override fun changeTab(tab: Int) {
                switchFragment(tab)
            }
        }
    }

    /**
     * Runs on every resume while logged out: clears stored login and token, drops the VIP flag and
     * zeroes the order badge.
     */
    override fun onLogout() {
        SPUtils.putLoginInfoBean(null)
        SPUtils.putToken(null)
        App.ready = false
        mBottomTabView.setOrderNum(0)
        LogU.d("dengcu")
    }
    override fun onLoginSuccess() {
        LogU.d("调用次数")
        //如果登录了就获取购买过的信息
        if (SPUtils.getAppIsLogin()) {
            // Sent on every resume while logged in, so OrderCountCallback receives a fresh count
            // each time.
            RetrofitClient.execute(ApiUrls.getBuyInfo(), OrderCountCallback(this@MainActivity))
        }
        LogU.d("denglu")
    }

    override fun normalClick(v: View) {}
    override fun singeClick(v: View) {}
    override fun handleMessageEvent(messageEvent: BaseMessageEvent) {
        LogU.d("去登录页面")
        if (TextUtils.equals("TO_LOGIN_ACT", messageEvent.tag)) {          //去登陆
            openActivity(LoginActivity::class.java)
        } else if (TextUtils.equals("UPDATE_USER_INFO", messageEvent.tag)) {          //更新个人信息
            RetrofitClient.execute(ApiUrls.getUserInfo(TimeUtils.getNowMills()),
                UserInfoCallback(this@MainActivity))
        } else if (TextUtils.equals("HOME_TAB_CHANGE", messageEvent.tag)) {
            if (TextUtils.equals(
                    messageEvent.message,
                    "TAB_ORDER"
                )
            ) {                 //切换首页底部tab
                // defaultOrderTab is -1 unless set elsewhere, and the value only reaches the order
                // list if that fragment has not been created yet.
                pendingOrderTab = defaultOrderTab
                mBottomTabView.selectTab(3);
            }
        }
    }

    override fun onBackPressed() {
        // A second press inside the window finishes every activity in the stack, clears it, kills
        // background processes and ends the process.
        if (backPressCount == 2) {
            MobclickAgent.onKillProcess(applicationContext)

            if (ActivityStackManager.instance == null)
                ActivityStackManager.instance = ActivityStackManager()
            try {
                // If the stack is null the !! throws; the catch prints the trace and the app keeps
                // running.
                val activityStack = ActivityStackManager.activityStack!!
                val len = activityStack.size
                for (i in 0 until len) {
                    if (activityStack[i] != null) {
                        activityStack[i]?.finish()
                    }
                }
                activityStack.clear()

                (getSystemService(ACTIVITY_SERVICE) as ActivityManager)
                    .killBackgroundProcesses(packageName)
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Tos.showToastShort("再按一次退出应用")
            if (backPressCount == 1)
                // Only the press that moves the count from 1 to 2 schedules the reset message.
                handler.sendEmptyMessageDelayed(666, 3000)
            backPressCount++
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses open dialogs and detaches the OCR and scan singletons from their listener,
        // session and context so they stop referring to this activity; any exception is ignored.
        try {
            popupDialog?.dismiss()
            couponDialog?.dismiss()
            carInfoDialog?.dismiss()
            val ocrManager = OcrManager.getInstance(applicationContext)
            ScanManager.getInstance().listener = null
            ocrManager.session.listener = null
            ocrManager.session = null
            ocrManager.context = null
            if (OcrManager.instance != null) {
                OcrManager.instance = null
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        //检查是否登录
        if (SPUtils.getAppIsLogin()) {
            onLoginSuccess()
        } else {
            onLogout()
        }
        // Re-runs the dialog chain from the current state, e.g. state 2 shows the coupon step
        // again.
        if (pendingDialogCheck) showDialogByState()
    }

    /**
     * Shows the coupon and moves to state 3; with no coupon data it sets -3 but does not call
     * showDialogByState again.
     */
    fun showCouponDialog() {
        if (couponInfo != null) {
            couponDialog = FullCheckDialog(this@MainActivity)
            couponDialog?.couponInfo = couponInfo!!
            couponDialog?.show()
            dialogState = 3
        } else {
            dialogState = -3
        }
    }

    /**
     * Packs the four values as extras under fixed keys on a VIEW intent aimed at
     * CarHistoryInfoActivity.
     */
    fun buildShortcutIntent(title: String, buyType: Int, showType: Int, fromHome: Int): Intent {
        val intent = Intent(this, CarHistoryInfoActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("TITLE_TEXT", title)
        intent.putExtra("CONFIRM_ORDER_BUY_TYPE", buyType)
        intent.putExtra("SHOW_TYPE", showType)
        intent.putExtra("FROM_HOME", fromHome)
        return intent
    }

    /**
     * Indices outside 1..4 change nothing. Each branch shows the tagged fragment if it exists,
     * otherwise creates and adds it once, then sets the status bar color and whether its icons are
     * dark.
     */
    fun switchFragment(fragmentIndex: Int) {
        when (fragmentIndex) {
            1 -> {
                if (homeFragment != null)
                    fragmentSwitcher?.showFragment("FRAGMENT_TAG_HOME")
                else {
                    homeFragment = HomeFragment2()
                    fragmentSwitcher?.addFragment(homeFragment, "FRAGMENT_TAG_HOME")
                }
                BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.gray_f8))
                BarUtils.setStatusBarLightMode(this, true)
            }
            3 -> {
                if (orderFragment != null)
                    fragmentSwitcher?.showFragment("FRAGMENT_TAG_ORDER")
                else {
                    orderFragment = OrderListFragment()
                    orderFragment?.showTitle = true
                    // Read only at creation, so later changes to pendingOrderTab do not reach an
                    // existing order list.
                    orderFragment?.initialPosition = pendingOrderTab
                    fragmentSwitcher?.addFragment(
                        orderFragment,
                        "FRAGMENT_TAG_ORDER"
                    )
                }
                BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
                BarUtils.setStatusBarLightMode(this, false)
            }

            2 -> {

                if (vipFragment != null)
                    fragmentSwitcher?.showFragment("FRAGMENT_TAG_VIP")
                else {
                    vipFragment = VipFragment()
                    fragmentSwitcher?.addFragment(vipFragment, "FRAGMENT_TAG_VIP")
                }
                BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.common_bg))
                BarUtils.setStatusBarLightMode(this, true)
            }
            4 -> {
                if (myFragment != null)
                    fragmentSwitcher?.showFragment("FRAGMENT_TAG_MY")
                else {
                    myFragment = MyFragment()
                    fragmentSwitcher?.addFragment(myFragment, "FRAGMENT_TAG_MY")
                }
                BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.common_bg))
                BarUtils.setStatusBarLightMode(this, false)
            }
        }

    }

    /**
     * While the stored first-start flag is set, this only marks state 3 and clears the flag,
     * showing no coupon. On later calls logged-in users see the coupon only when the check199Order
     * reply has flag false, and logged-out users always reach showCouponDialog.
     */
    fun showFirstStartCoupon() {
        if (SPUtils.getISFirstStartShowCoupon()) {
            dialogState = 3
            SPUtils.putISFirstStartShowCoupon(false)
            return
        }
        if(SPUtils.getAppIsLogin()){
            RetrofitClient.execute(ApiUrls.check199Order(), object : NetCallBack<Any?>() {
                override fun onSuccess(any: Any?) {
                    // A true flag in the reply skips the coupon dialog and leaves dialogState
                    // unchanged.
                    if(!(any as Check199OrderBean).data.flag){
                        showCouponDialog()
                    }

                }
            })
        }else showCouponDialog()

    }

}
