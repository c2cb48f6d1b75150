/*
 * Application class that keeps static handles to the app context, its own instance and the one
 * CountdownManager, all set in onCreate. The getters return null until onCreate has run.
 */
package com.garvira.ecdict.application;

import android.content.Context;

import com.galvanix.cim.app.CIMApplication;
import com.garvira.ecdict.utils.CountdownManager;

public class MainApp extends CIMApplication {
    /**
     * This is the application context, so holding it statically does not keep an activity alive.
     */
    public static Context mAppContext;
    private static MainApp instanceMainApp;
    private static CountdownManager countdownManager;
    public boolean showUpdate;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        instanceMainApp = this;
        countdownManager = new CountdownManager(this);
    }

    public static MainApp getInstanceMainApp() {
        return instanceMainApp;
    }

    /** The one SMS countdown of the app, shared by the login and delete-account code screens. */
    public static CountdownManager getCountdownManager() {
        return countdownManager;
    }
}
