// Stand-in for JPush Android (cn.jpush.android, not served): a notification, its extras a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
