// Stand-in for JPush Android (cn.jpush.android, not served): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
