package com.garvira.ecdict.baseconfig;

/**
 * Server addresses. No host is fixed in the code: the system properties ecdict.host,
 * ecdict.http.port and ecdict.push.port point the app at its servers, this machine by default.
 */
public class Cons {
    public static final String SERVER_HOST = System.getProperty("ecdict.host", "127.0.0.1");
    public static final String URL_BASE = "http://" + SERVER_HOST + ":" + System.getProperty("ecdict.http.port", "18080");
    public static final String CIM_API_URL = URL_BASE + "/cim";
    public static final String CIM_SERVER_HOST = SERVER_HOST;
    public static final int CIM_SERVER_PORT = Integer.parseInt(System.getProperty("ecdict.push.port", "18081"));
}
