// Stand-in for the RongCloud push SDK (io.rong.push.notification): a receiver handing the push broadcasts to onNotificationMessageArrived/Clicked.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /**
     * io.rong.push.intent.MESSAGE_ARRIVED / MI_MESSAGE_ARRIVED go to onNotificationMessageArrived,
     * MESSAGE_CLICKED / MI_MESSAGE_CLICKED to onNotificationMessageClicked.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(action) || "io.rong.push.intent.MI_MESSAGE_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, new PushNotificationMessage());
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action) || "io.rong.push.intent.MI_MESSAGE_CLICKED".equals(action)) {
            onNotificationMessageClicked(context, new PushNotificationMessage());
        }
    }

    /**
     * true when the app showed the notification itself.
     */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /**
     * true when the app handled the click itself.
     */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
