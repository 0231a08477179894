// Stand-in for the carrier one-click login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
// which no registry here serves. A sign-in service is not rebuilt: this helper answers as a device
// without a carrier SIM does, so every environment check and token request fails on the listener
// (code 600007) and the app's own fallback runs. Answers arrive on the main thread, posted.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The secret is kept by the real SDK for the carrier; here there is no carrier to give it to. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    /** No login page is ever shown, so its settings go unused. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void checkEnvAvailable(int type) {
        answerNoSim();
    }

    public void getLoginToken(Context context, int timeout) {
        answerNoSim();
    }

    /** No login page is ever shown, so there is none to close. */
    public void quitLoginPage() {
    }

    private void answerNoSim() {
        TokenRet ret = new TokenRet();
        ret.setCode(ResultCode.CODE_ERROR_NO_SIM_FAIL);
        ret.setMsg("no carrier SIM card");
        final String json = ret.toJsonString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(json);
                }
            }
        });
    }
}
