package com.search.carcheckscha

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import auth.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.act.SplashActivity
import com.search.carcheckscha.bean.TokenBean
import com.search.carcheckscha.frm.MyFragment
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Idles the main looper until [done] holds (the server answers on other threads); fails after [ms]. */
fun waitUntil(what: String = "the server's answer", ms: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

/** The text of the latest toast; blankj's ToastUtils shows it in a view of its own. */
fun toastText(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    fun find(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast() ?: find(toast.view)
}

/** Signs in through the server as a WeChat user and keeps the session as the login callback does. */
fun logIn(code: String = "test-code"): TokenBean.Data {
    var user: TokenBean.Data? = null
    val api = RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).create(ApiService::class.java)
    RetrofitClient.execute(api.login(mapOf("we_code" to code)), object : NetCallBack<TokenBean>() {
        override fun onSuccess(data: TokenBean) {
            user = data.data
        }
    })
    waitUntil("login") { user != null }
    SPUtils.putToken(user!!.token)
    SPUtils.putLoginInfoBean(GsonUtils.toJson(user))
    return user!!
}

/** Starts the app as its launcher icon does: SplashActivity (privacy agreed on a first start), then MainActivity. */
fun startApp(): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    splash.privacyDialog?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_agree)?.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/**
 * Frames run only as far as the test lets time pass: the order page's pulse and coupon countdown never rest,
 * and each frame moves the clock on, so building that page would otherwise run through minutes of ticks.
 */
fun holdFrames() = ShadowChoreographer.setPaused(true)

/** The My tab of the started app. */
fun myTab(main: MainActivity = startApp()): MyFragment {
    main.findViewById<View>(R.id.tab_setting).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main.myFragment!!
}

/** The list's row at the adapter position, the list laid out as on a tall screen. */
fun RecyclerView.row(position: Int): View {
    measure(0, 0)
    layout(0, 0, 1080, 20_000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** WeChat's answer, built by the OpenSDK's own sender as WeChat sends it to the app, handed to WXEntryActivity. */
fun weChatAnswers(resp: BaseResp) {
    val app = RuntimeEnvironment.getApplication()
    val bundle = Bundle()
    resp.toBundle(bundle)
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        content = "weixin://sendresp"
        this.bundle = bundle
    })
    val intent = shadowOf(app).nextStartedActivity
        .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
    Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
}
