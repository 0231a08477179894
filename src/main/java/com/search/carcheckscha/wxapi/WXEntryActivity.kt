package com.search.carcheckscha.wxapi

import android.app.Activity
import android.os.Bundle
import com.search.carcheckscha.App
import com.search.carcheckscha.R
import com.search.carcheckscha.event.LoginMessageEvent
import com.search.carcheckscha.util.Tos
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * Where the WeChat OpenSDK hands WeChat's answers to the app: a granted sign-in passes its code to
 * the open screen as LOGIN_EVENT type 2 (sent there as `we_code`); a share that went through unlocks
 * one query (App.enabled); other answers show how they ended. Closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", resp.code, 2))
            return
        }
        if (resp is SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) App.enabled = true
        Tos.showToastShort(getString(when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> R.string.errcode_success
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.errcode_unsupported
            else -> R.string.errcode_unknown
        }))
    }
}
