// Stand-in for the one-click phone login SDK (a sign-in service, not served here): taps on the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
