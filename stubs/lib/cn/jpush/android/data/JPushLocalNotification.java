// Stand-in for the JPush client SDK (push service, not served by any registry): only the members this app calls.
package cn.jpush.android.data;

/** addLocalNotification shows nothing in the stand-in, so the values are not kept. */
public class JPushLocalNotification {
    public void setBuilderId(long builderId) {
    }

    public void setContent(String content) {
    }

    public void setTitle(String title) {
    }

    public void setNotificationId(long notificationId) {
    }

    public void setBroadcastTime(long broadcastTime) {
    }

    public void setExtras(String extras) {
    }
}
