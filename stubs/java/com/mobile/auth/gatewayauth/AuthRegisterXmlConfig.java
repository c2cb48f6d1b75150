// Stand-in for the one-click phone login SDK (a sign-in service, not served here): the app's own layout for the auth page.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private int layout;
    private AbstractPnsViewDelegate delegate;

    public int getLayout() {
        return layout;
    }

    public AbstractPnsViewDelegate getDelegate() {
        return delegate;
    }

    public static class Builder {
        private final AuthRegisterXmlConfig config = new AuthRegisterXmlConfig();

        public Builder setLayout(int layout, AbstractPnsViewDelegate delegate) {
            config.layout = layout;
            config.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return config;
        }
    }
}
