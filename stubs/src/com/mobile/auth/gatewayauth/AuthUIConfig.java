// Stand-in for the carrier one-click login SDK's login page settings (com.mobile.auth.gatewayauth).
// The stand-in shows no login page, so the settings hold nothing.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    public static class Builder {
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
