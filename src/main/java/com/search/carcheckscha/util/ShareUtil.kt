/*
 * Builds a WeChat webpage-share request and hands it to the WeChat Open SDK. share picks Moments
 * or a single chat from the type string and fills in defaults for a missing title or thumbnail;
 * shareAppDownload reuses it with a fixed link and title, posting to Moments.
 */
package com.search.carcheckscha.util

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.search.carcheckscha.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ShareUtil {

    val TYPE_WECHAT_MOMENT = "朋友圈"

    val TYPE_WECHAT = "微信"

    /**
     * Only an exact match with TYPE_WECHAT_MOMENT posts to Moments, and any other type string,
     * TYPE_WECHAT included, goes to a single chat. A null or empty title becomes the default
     * report title, and a null thumbData is replaced by the bundled icon encoded as bytes.
     */
    fun share(context: Context,type:String,webpageUrl: String?,title:String?,description: String?,thumbData :ByteArray?) {
        val api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wechat_app_id));
        var webpage =  WXWebpageObject().apply {
            this.webpageUrl = webpageUrl
        }
        val msg = WXMediaMessage(webpage).apply {
            this.title = if (title.isNullOrEmpty()) "出险查询报告" else title;
            this.description = description
            if (thumbData != null) {
                this.thumbData = thumbData;
            } else {
                this.thumbData = ConvertUtils.bitmap2Bytes(BitmapFactory.decodeResource(context.resources,R.drawable.insu_icon));
            }
        }

        val req = SendMessageToWX.Req().apply {
            // The tag is a fixed prefix plus the current milliseconds, so two shares sent in the
            // same millisecond get the same tag.
            transaction = "insurence" + System.currentTimeMillis()
            message = msg
            scene = if (TextUtils.equals(TYPE_WECHAT_MOMENT,type)) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
        }
        api.sendReq(req)
    }

    fun shareAppDownload(context: Context) {
        var shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.search.carproject&fromcase=70051&g_f=1182517&scenevia=XQYFX";
        var incuranceTitle = "【车辆维保记录查询】排查 事故车、查出险、查里程、查维保...80%同行都在用！"
        share(context, TYPE_WECHAT_MOMENT,shareUrl,incuranceTitle,null,null);
    }
}
