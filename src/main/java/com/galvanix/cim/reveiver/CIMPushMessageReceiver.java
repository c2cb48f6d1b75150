/*
 * Handles messages pushed through the SDK's broadcast receiver: each one is passed on to the
 * registered listeners, and a notification method is called only when the application reports
 * being in the background.
 */
package com.galvanix.cim.reveiver;

import android.content.Intent;

import com.galvanix.cim.app.CIMApplication;
import com.galvanix.cim.sdk.android.CIMEventBroadcastReceiver;
import com.galvanix.cim.sdk.android.CIMListenerManager;
import com.galvanix.cim.sdk.android.model.Message;

public final class CIMPushMessageReceiver extends CIMEventBroadcastReceiver {

    /**
     * Listeners are notified before the background check, so they receive every message whether or
     * not the notification path also runs.
     */
    @Override
    public void onMessageReceived(Message message, Intent intent) {
        // 添加进侦听事件管理器
        CIMListenerManager.notifyOnMessageReceived(message);

        //app处于后台时通知栏提醒
        if (CIMApplication.getInstance().isAppInBackground()) {
            showMessageNotification(message);
        }
    }

    // 在任务栏显示消息通知
    private void showMessageNotification(Message message) {

    }

}
