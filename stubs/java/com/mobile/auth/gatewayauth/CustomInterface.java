// Stand-in for the one-click phone login SDK (a sign-in service, not served here): a tap on a view the app adds to the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
