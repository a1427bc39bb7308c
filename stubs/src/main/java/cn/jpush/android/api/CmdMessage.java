// Stand-in for JPush Android (cn.jpush.android, not served): the result of an SDK command.
package cn.jpush.android.api;

public class CmdMessage {
}
