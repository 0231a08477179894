// Stand-in for the carrier one-click login SDK's result codes (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
}
