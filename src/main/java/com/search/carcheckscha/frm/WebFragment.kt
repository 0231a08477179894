/*
 * Shows a fixed HTML report page in a WebView, with JavaScript enabled and a cache-first load
 * mode.
 */
package com.search.carcheckscha.frm

import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.BindView
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseFragment
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.Tos

class WebFragment : BaseFragment() {

    @BindView(R.id.web_view)
    lateinit var mWebView: WebView

    /**
     * Rebuilt on every read from the wapi_url string resource plus a fixed page path. Resolving
     * the resource needs the fragment to be attached.
     */
    val url: String
        get() = getString(R.string.wapi_url) + "diydata/car_cx_report/b6a818574c018b61e8512ddee683aa75.html"

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initView() {
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        getWebView().webViewClient = WebViewClient()
        if (!TextUtils.isEmpty(url)) url?.let {
            getWebView().loadUrl(it)
        } else {
            Tos.showToastShort("链接不能为空")
        }
        val settings = getWebView().settings
        settings.javaScriptEnabled = true
        // Cached copies are used even when expired. The network is used only when no cached copy
        // exists.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK;

    }

    /**
     * Returns the ButterKnife-bound view. Calling it before binding throws, as the field is
     * lateinit.
     */
    fun getWebView(): WebView {
        return mWebView
    }

    override fun initData() = Unit

    override fun initListener() = Unit

    override fun onNormalClick(view: View?) = Unit

    override fun onSingleClick(view: View?) = Unit

    override fun handleMessageEvent(event: BaseMessageEvent?) = Unit


}
