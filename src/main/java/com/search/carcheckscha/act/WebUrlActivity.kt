/*
 * Loads a URL taken from the launching intent into a WebView. The title, title style, share button
 * and share dialog content also come from intent extras. initView reads every extra and fills the
 * ShareDialog, and initListener attaches ActionClickListener to the title bar's right button. When
 * SHARE_ICON is non-empty, a background thread runs ShareIconDownloader with the icon string and
 * this activity.
 */
package com.search.carcheckscha.act

import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.Tos
import app.dialog.ShareDialog
import app.callback.ActionClickListener
import app.callback.ShareIconDownloader

class WebUrlActivity : BaseActivity() {
    private val webView by lazy { findViewById<WebView>(R.id.webView) }
    lateinit var shareDialog: ShareDialog
    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
    override fun getLayoutId(): Int = R.layout.activity_webview_page

    override fun initView() {
        val title = intent.getStringExtra("TITLE_TEXT")
       titleBar.setTitleText(title)
        webView.webViewClient = WebViewClient()
        // 获取传递的URL进行加载
        val url = intent.getStringExtra("WEB_URL")
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, and either
        // one shows the toast and loads nothing.
        if (!TextUtils.isEmpty(url)) {
            url?.let { webView.loadUrl(it) }
        } else {
            Tos.showToastShort("链接不能为空")
        }
        // 启用 JavaScript
        val webSettings = webView.settings
        // These settings are applied after loadUrl has already been called.
        // LOAD_CACHE_ELSE_NETWORK uses cached content whenever it is present, even if stale, and
        // goes to the network otherwise.
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // TITLE_TYPE defaults to 1, so the alternate title bar style is applied only when the
        // caller passes 2.
        if (intent.getIntExtra("TITLE_TYPE", 1) == 2) {
            applyTitleBarStyle()
        }
        if (intent.getBooleanExtra("WEB_URL_CAN_SHARE", false)) {
            titleBar.setRightImageRes(R.mipmap.ic_share)
        }
        val reportTime = intent.getStringExtra("REPORT_TIME")
        val shareTitle = intent.getStringExtra("SHARE_TITLE")
        val shareIcon = intent.getStringExtra("SHARE_ICON")
        shareDialog = ShareDialog(this)
        // The share dialog gets the same URL as the page, which may be null, and REPORT_TIME
        // serves as its description.
        shareDialog.url = url
        shareDialog.title = shareTitle
        shareDialog.description = reportTime
        if (!TextUtils.isEmpty(shareIcon)) {
            // ShareIconDownloader runs on its own thread, off the main thread that runs initView.
            val thread = Thread(ShareIconDownloader(shareIcon, this))
            thread.start()
        }
    }

    override fun initData() {
    }
    override fun initListener() {
        titleBar.setRightClickListener(ActionClickListener(this))
    }

    override fun handleMessageEvent(messageEvent: BaseMessageEvent) {
    }

    override fun normalClick(v: View) {

    }

    override fun singeClick(v: View) {

    }

}
