// Replacement for the JPush client: a local notification, set at its broadcast time.
package cn.jpush.android.data;

public class JPushLocalNotification {
	private String content;
	private String title;
	private long notificationId;
	private long broadcastTime;

	// No notification is drawn here, so there is no builder to choose.
	public void setBuilderId(int builderId) {
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNotificationId(long notificationId) {
		this.notificationId = notificationId;
	}

	public void setBroadcastTime(long broadcastTime) {
		this.broadcastTime = broadcastTime;
	}

	@Override
	public String toString() {
		return notificationId + " " + title + " " + content + " " + broadcastTime;
	}
}
