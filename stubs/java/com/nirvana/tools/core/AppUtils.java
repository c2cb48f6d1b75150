// Stand-in for the one-click phone login SDK's helper (a sign-in service, not served here).
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
