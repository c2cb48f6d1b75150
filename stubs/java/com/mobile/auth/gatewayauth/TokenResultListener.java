// Stand-in for the one-click phone login SDK (a sign-in service, not served here): how the SDK answers a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
