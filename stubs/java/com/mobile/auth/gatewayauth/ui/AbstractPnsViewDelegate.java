// Stand-in for the one-click phone login SDK (a sign-in service, not served here): the app's hook into its own auth page layout.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
