// Stand-in for the CIM push SDK (not served by the registries here): what a screen hears from the
// push connection.
package com.galvanix.cim.sdk.android;

import android.net.NetworkInfo;

import com.galvanix.cim.sdk.android.model.Message;
import com.galvanix.cim.sdk.android.model.ReplyBody;
import com.galvanix.cim.sdk.android.model.SentBody;

public interface CIMEventListener {
    void onMessageReceived(Message message);

    void onReplyReceived(ReplyBody replyBody);

    void onSendFinished(SentBody sentBody);

    void onNetworkChanged(NetworkInfo networkInfo);

    void onConnectFinished(boolean hasAutoBind);

    void onConnectionClosed();

    void onConnectFailed();

    int getEventDispatchOrder();
}
