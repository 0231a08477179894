/*
 * Wraps the utilcode SPUtils default store behind one typed getter and setter per key, so callers
 * never handle key strings. Each getter chooses its own default when a key is missing: some
 * booleans fall back to true, the rest to false, and string getters without a default get the
 * library's value. The token also lives in App.token, so putToken writes both places and
 * getAppIsLogin reads through getToken. getUUID creates and saves an ID on first use, and later
 * calls return that saved ID.
 */
package com.search.carcheckscha.util

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.search.carcheckscha.App

/**
 * Every accessor shares one library store, so the key strings below must stay distinct or two
 * settings would overwrite each other.
 */
object SPUtils {
    /**
     * Saved data is found by these string values, not by the constant names; changing a value
     * makes settings saved earlier unreadable.
     */
    private const val IMEI_SP_KEY = "IMEI";
    private const val OAID_SP_KEY = "OAID";
    private const val SEARCH_HISTORY_SP_KEY = "SEARCH_HISTORY_JSON";
    private const val USER_ID_SP_KEY = "USER_ID";
    private const val LOGIN_BEAN_SP_KEY = "LOGIN_BEAN";
    private const val UUID_SP_KEY = "UUID";
    private const val IS_FIRST_START_APP = "FIRST_START_APP_CARCHA";
    private const val SHOW_WZ = "SHOW_WZ";
    private const val NEW_TIPS_DIALOG_SHOW = "TIPS_DIALOG_SHOW";
    private const val USER_TOKEN = "APP_TOKEN_CARCHA";
    private const val UPLOAD_AD = "UPLOAD_AD_ZZ";
    private const val IS_FIRST_DONT_SHOW_COUPON = "IS_FIRST_DONT_SHOW_COUPON";
    private const val WeChatServiceUrl = "WECHAT_SERIVCE_URL";

    private const val APP_PRIVACY_STATE = "APP_PRIVACY_STATE";//APP 隐私政策状态

    private const val WaitPayOrderBeanKey = "VIN_BEAN_JSON";

    private const val MESSAGE_PUSH_STATE_KEY = "SWITCH_STATE_OF_MESSAGE_PUSH";
    private const val APP_CHANNEL = "APP_CHANNEL";//APP渠道
    //获取APP渠道
    fun getAPPChannel():String?{
        return SPUtils.getInstance().getString(APP_CHANNEL);
    }
    fun putAPPChannel(value:String?){
        SPUtils.getInstance().put(APP_CHANNEL,value);
    }
    fun getShowWZ(): Boolean {
        return SPUtils.getInstance().getBoolean(SHOW_WZ,false);
    }

    fun putShowWZ(value: Boolean) {
        SPUtils.getInstance().put(SHOW_WZ, value);
    }

    fun getMessagePushState(): Boolean {
        return SPUtils.getInstance().getBoolean(MESSAGE_PUSH_STATE_KEY);//默认不推送消息
    }

    fun putMessagePushState(value: Boolean) {
        return SPUtils.getInstance().put(MESSAGE_PUSH_STATE_KEY, value);
    }

    //待支付订单信息
    fun getWaitPayOrder(): String? {
        return SPUtils.getInstance().getString(WaitPayOrderBeanKey);
    }

    /**
     * Writes the same key that getWaitPayOrder reads.
     */
    fun putWitePayOrder(value: String?) {
        SPUtils.getInstance().put(WaitPayOrderBeanKey, value);
    }

    //是否首次启动显示优惠券
    fun getISFirstStartShowCoupon(): Boolean {
        // Defaults to true, so a fresh install reports that the coupon should show until false is
        // stored.
        return SPUtils.getInstance().getBoolean(IS_FIRST_DONT_SHOW_COUPON,true);
    }

    fun putISFirstStartShowCoupon(value: Boolean) {
        return SPUtils.getInstance().put(IS_FIRST_DONT_SHOW_COUPON, value);
    }

    //是否上传广告数据记录
    fun getHasUploadADZZ(): Boolean {
        // False until GdzzexeCallBack stores true after a successful request.
        return SPUtils.getInstance().getBoolean(UPLOAD_AD, false);
    }

    fun putIsHasUpLoadAdZZ(value: Boolean) {
        SPUtils.getInstance().put(UPLOAD_AD, value);
    }

    fun getToken(): String? {
        // App.token caches the token. While the cache is empty, every call rereads the store.
        if (TextUtils.isEmpty(App.token)){
            // If the store is empty too, App.token stays empty and getAppIsLogin reports logged
            // out.
            App.token = SPUtils.getInstance().getString(USER_TOKEN)
        }
        return App.token
    }

    fun putToken(token: String?) {
        // The cache must be updated as well, because getToken rereads the store only while the
        // cache is empty and would otherwise keep returning the old token.
        App.token = token
        SPUtils.getInstance().put(USER_TOKEN, token);
    }


    fun getShowTipsDialog(): Boolean {
        // Defaults to true, so the tips dialog counts as showable until false is saved.
        return SPUtils.getInstance().getBoolean(NEW_TIPS_DIALOG_SHOW, true);

    }

    fun putShowTipsDialog(show: Boolean) {
        SPUtils.getInstance().put(NEW_TIPS_DIALOG_SHOW, show);

    }

    //获取OAID
    fun getOAID(): String? {
        return SPUtils.getInstance().getString(OAID_SP_KEY);
    }

    fun putOAID(oaid: String?) {
        SPUtils.getInstance().put(OAID_SP_KEY, oaid);
    }

    fun  getIsFirstStartApp(): Boolean {
        // Defaults to true, so a new install reports a first start until putIsFirstStartApp(false)
        // runs.
        return SPUtils.getInstance().getBoolean(IS_FIRST_START_APP, true);

    }

    fun putIsFirstStartApp(isFirst: Boolean) {
        SPUtils.getInstance().put(IS_FIRST_START_APP, isFirst);

    }

    //获取UUID
    fun getUUID(): String {
        // A stored value is returned as is; an ID is built only when the key is empty.
        var UUID = SPUtils.getInstance().getString(UUID_SP_KEY);
        if (TextUtils.isEmpty(UUID)) {
            // Hashing the Android ID gives the same UUID each time it is rebuilt, for example
            // after the store is cleared; without an Android ID a random UUID is used instead.
            val androidId = DeviceUtils.getAndroidID();
            if (TextUtils.isEmpty(androidId))
                UUID = java.util.UUID.randomUUID().toString();
            else
                UUID = java.util.UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
            // Saving makes even the random ID stable, since later calls take the stored value and
            // skip regeneration.
            putUUID(UUID);
        }
        return UUID;

    }

    //    获取IMEI
    fun getIMEI(): String? {
        return SPUtils.getInstance().getString(IMEI_SP_KEY)
    }

    //    存储IMEI
    fun putIMEI(oaid: String) {
        SPUtils.getInstance().put(IMEI_SP_KEY, oaid);
    }

    //    获取历史
    fun getCarSearchHistory(): String? {

        // Only raw JSON text is stored and returned here; any parsing is left to the caller.
        return SPUtils.getInstance().getString(SEARCH_HISTORY_SP_KEY)
    }

    //    存储历史
    fun putCarSearchHistory(history: String) {
        SPUtils.getInstance().put(SEARCH_HISTORY_SP_KEY, history)
    }

    //   用户ID
    fun putUserId(value: String?) {
        return SPUtils.getInstance().put(USER_ID_SP_KEY, value);
    }

    fun getUserId(): String? {
        return SPUtils.getInstance().getString(USER_ID_SP_KEY);
    }

    fun putLoginInfoBean(value: String?) {
        // Login data is kept as an unparsed string.
        return (SPUtils.getInstance().put(LOGIN_BEAN_SP_KEY, value));
    }

    fun getLoginInfoBean(): String? {
        return (SPUtils.getInstance().getString(LOGIN_BEAN_SP_KEY));
    }

    fun putWeChatServiceUrl(value: String?) {
        return SPUtils.getInstance().put(WeChatServiceUrl, value);
    }

    fun getWeChatServiceUrl(): String {
        // Returns the fixed placeholder address only while the key has never been stored.
        return SPUtils.getInstance().getString(
            WeChatServiceUrl,
            "https://work.weixin.qq.com/kfid/YOUR_KFID"
        );
    }

    fun putUUID(uid: String) {
        return SPUtils.getInstance().put(UUID_SP_KEY, uid);
    }

    fun getAppIsLogin(): Boolean {//是否登录
        // Being logged in means only that a non-empty token exists; the call also fills App.token
        // from the store through getToken.
        return !TextUtils.isEmpty(getToken());
    }
//========================================以下是隐私政策相关=========================================================
    fun getAPPPrivacyState(): Boolean {//获取Privacy状态
        // Defaults to false, so consent counts as not given until true is stored.
        return SPUtils.getInstance().getBoolean(APP_PRIVACY_STATE, false);
    }

    fun putAPPPrivacyState(b: Boolean) {//存储Privacy状态
        SPUtils.getInstance().put(APP_PRIVACY_STATE, b);
    }
//========================================以上隐私政策相关=========================================================

}
