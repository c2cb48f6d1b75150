// Stand-in for the one-click phone login SDK (a sign-in service, not served here): the look of the
// auth page. The stand-in draws no page; each setting is kept under its name.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * The library keeps each setting in its own field with a typed getter, while this stub puts
     * every setting into this one map, keyed by the setter name without its "set" prefix.
     */
    private final Map<String, Object> values = new HashMap<>();

    /**
     * This lookup by name is found only in the stub, not in the library, and a name that no setter
     * stored gives null.
     */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setAppPrivacyColor(int base, int color) {
            config.values.put("appPrivacyColor", Arrays.asList((Object) base, (Object) color));
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.values.put("appPrivacyOne", Arrays.asList((Object) name, (Object) url));
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.values.put("appPrivacyTwo", Arrays.asList((Object) name, (Object) url));
            return this;
        }

        public Builder setCheckboxHidden(boolean v) {
            config.values.put("checkboxHidden", v);
            return this;
        }

        public Builder setDialogBottom(boolean v) {
            config.values.put("dialogBottom", v);
            return this;
        }

        public Builder setDialogHeight(int v) {
            config.values.put("dialogHeight", v);
            return this;
        }

        public Builder setDialogWidth(int v) {
            config.values.put("dialogWidth", v);
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            config.values.put("logBtnHeight", v);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v) {
            config.values.put("logBtnMarginLeftAndRight", v);
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            config.values.put("logBtnOffsetY", v);
            return this;
        }

        public Builder setLogBtnText(String v) {
            config.values.put("logBtnText", v);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int v) {
            config.values.put("logBtnTextSizeDp", v);
            return this;
        }

        public Builder setLogBtnWidth(int v) {
            config.values.put("logBtnWidth", v);
            return this;
        }

        public Builder setLogoHeight(int v) {
            config.values.put("logoHeight", v);
            return this;
        }

        public Builder setLogoHidden(boolean v) {
            config.values.put("logoHidden", v);
            return this;
        }

        public Builder setLogoImgPath(String v) {
            config.values.put("logoImgPath", v);
            return this;
        }

        public Builder setLogoOffsetY(int v) {
            config.values.put("logoOffsetY", v);
            return this;
        }

        public Builder setLogoWidth(int v) {
            config.values.put("logoWidth", v);
            return this;
        }

        public Builder setNavColor(int v) {
            config.values.put("navColor", v);
            return this;
        }

        public Builder setNavHidden(boolean v) {
            config.values.put("navHidden", v);
            return this;
        }

        public Builder setNavReturnHidden(boolean v) {
            config.values.put("navReturnHidden", v);
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            config.values.put("numFieldOffsetY", v);
            return this;
        }

        public Builder setNumberSizeDp(int v) {
            config.values.put("numberSizeDp", v);
            return this;
        }

        public Builder setPackageName(String v) {
            config.values.put("packageName", v);
            return this;
        }

        public Builder setPrivacyBefore(String v) {
            config.values.put("privacyBefore", v);
            return this;
        }

        public Builder setPrivacyConectTexts(String[] v) {
            config.values.put("privacyConectTexts", v);
            return this;
        }

        public Builder setPrivacyOffsetY(int v) {
            config.values.put("privacyOffsetY", v);
            return this;
        }

        public Builder setPrivacyOperatorIndex(int v) {
            config.values.put("privacyOperatorIndex", v);
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            config.values.put("privacyState", v);
            return this;
        }

        public Builder setPrivacyTextSize(int v) {
            config.values.put("privacyTextSize", v);
            return this;
        }

        public Builder setProtocolAction(String v) {
            config.values.put("protocolAction", v);
            return this;
        }

        public Builder setScreenOrientation(int v) {
            config.values.put("screenOrientation", v);
            return this;
        }

        public Builder setSloganHidden(boolean v) {
            config.values.put("sloganHidden", v);
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            config.values.put("sloganOffsetY", v);
            return this;
        }

        public Builder setSloganText(String v) {
            config.values.put("sloganText", v);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            config.values.put("switchAccHidden", v);
            return this;
        }

        public Builder setWebNavColor(int v) {
            config.values.put("webNavColor", v);
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
