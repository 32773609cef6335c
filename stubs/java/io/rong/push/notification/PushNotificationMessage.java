// Stand-in for the RongCloud push SDK (io.rong.push.notification): a push notification (the stand-in carries no content).
package io.rong.push.notification;

public class PushNotificationMessage {
}
