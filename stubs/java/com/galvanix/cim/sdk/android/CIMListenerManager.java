// Stand-in for the CIM push SDK (not served by the registries here): the registered listeners, told
// of each event in getEventDispatchOrder() order.
package com.galvanix.cim.sdk.android;

import com.galvanix.cim.sdk.android.model.Message;
import com.galvanix.cim.sdk.android.model.ReplyBody;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CIMListenerManager {
    private static final List<CIMEventListener> listeners = new ArrayList<>();

    public static void registerMessageListener(CIMEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listeners.sort(Comparator.comparingInt(CIMEventListener::getEventDispatchOrder));
        }
    }

    public static void removeMessageListener(CIMEventListener listener) {
        listeners.remove(listener);
    }

    public static void notifyOnMessageReceived(Message message) {
        for (CIMEventListener l : new ArrayList<>(listeners)) {
            l.onMessageReceived(message);
        }
    }

    public static void notifyOnReplyReceived(ReplyBody body) {
        for (CIMEventListener l : new ArrayList<>(listeners)) {
            l.onReplyReceived(body);
        }
    }

    public static void notifyOnConnectFinished(boolean hasAutoBind) {
        for (CIMEventListener l : new ArrayList<>(listeners)) {
            l.onConnectFinished(hasAutoBind);
        }
    }

    public static void notifyOnConnectFailed() {
        for (CIMEventListener l : new ArrayList<>(listeners)) {
            l.onConnectFailed();
        }
    }

    public static void notifyOnConnectionClosed() {
        for (CIMEventListener l : new ArrayList<>(listeners)) {
            l.onConnectionClosed();
        }
    }
}
