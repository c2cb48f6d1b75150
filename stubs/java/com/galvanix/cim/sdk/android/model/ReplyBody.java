// Stand-in for the CIM push SDK (not served by the registries here): the push server's answer to a
// request, such as "client_bind".
package com.galvanix.cim.sdk.android.model;

public class ReplyBody {
    private String key;
    private String code;

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }
}
