// Stand-in for the CIM push SDK (not served by the registries here): receives the broadcasts that
// CIMPushManager sends for each push event and hands them to CIMListenerManager, on the main
// thread. Subclasses (the app's receiver) decide what a message does.
package com.galvanix.cim.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvanix.cim.sdk.android.model.Message;
import com.galvanix.cim.sdk.android.model.ReplyBody;
import com.google.gson.Gson;

public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.galvanix.cim.MESSAGE_RECEIVED";
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_BODY = "body";

    @Override
    public void onReceive(Context context, Intent intent) {
        String body = intent.getStringExtra(EXTRA_BODY);
        switch (String.valueOf(intent.getStringExtra(EXTRA_EVENT))) {
            case "message":
                onMessageReceived(new Gson().fromJson(body, Message.class), intent);
                break;
            case "reply":
                onReplyReceived(new Gson().fromJson(body, ReplyBody.class));
                break;
            case "connect_finished":
                CIMListenerManager.notifyOnConnectFinished(false);
                break;
            case "connect_failed":
                CIMListenerManager.notifyOnConnectFailed();
                break;
            case "closed":
                CIMListenerManager.notifyOnConnectionClosed();
                break;
            default:
                break;
        }
    }

    public abstract void onMessageReceived(Message message, Intent intent);

    public void onReplyReceived(ReplyBody body) {
        CIMListenerManager.notifyOnReplyReceived(body);
    }
}
