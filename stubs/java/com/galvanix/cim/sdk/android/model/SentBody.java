// Stand-in for the CIM push SDK (not served by the registries here): a request sent to the push
// server.
package com.galvanix.cim.sdk.android.model;

import java.util.HashMap;
import java.util.Map;

public class SentBody {
    private final String key;
    private final Map<String, String> data = new HashMap<>();

    public SentBody(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getData() {
        return data;
    }
}
