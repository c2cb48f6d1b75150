/*
 * Single-method interfaces, so callers can pass lambdas. For example, FragmentBase2 passes a
 * SimpleCBWithBoolParams lambda that shows or hides an unread dot.
 */
package com.garvira.ecdict.utils;

import java.util.Map;

/**
 * Callback shapes shared by the app.
 */
public class SimpleCommonCB {
    public interface SimpleCBWithNoParams {
        void callback();
    }

    public interface SimpleCBWithBoolParams {
        void callback(Boolean b);
    }

    public interface SimpleCBWithIntegerParams {
        void callback(Integer i);
    }

    public interface SimpleCBWithStringParams {
        void callback(String s);
    }

    public interface SimpleCBWithMapParams {
        void callback(Map map);
    }

    public interface SimpleCBWithStringAndMapParams {
        void callback(String s, Map map);
    }
}
