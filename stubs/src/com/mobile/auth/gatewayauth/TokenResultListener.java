// Stand-in for the carrier one-click login SDK's result listener (com.mobile.auth.gatewayauth).
// Both methods receive a TokenRet as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
