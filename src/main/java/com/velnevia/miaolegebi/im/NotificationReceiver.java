/*
 * Receives RongIM push notifications and only logs each arrival and each click to standard output.
 */
package com.velnevia.miaolegebi.im;

import android.content.Context;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        System.out.println("onNotificationMessageArrived");
        // Both callbacks return false and do nothing beyond printing their log line.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        System.out.println("onNotificationMessageClicked");
        return false;
    }
}
