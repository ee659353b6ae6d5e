// Replacement for the JPush client: no push server; tags are checked and answered at once, and local
// notifications are logged, not shown.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.Set;

public class JPushInterface {
	private static Context context;

	public static void init(Context cx) {
		context = cx;
	}

	public static void setTags(Context cx, Set<String> tags, TagAliasCallback callback) {
		int code = context == null ? 1 : 0;
		for (String tag : tags) {
			if (tag == null || !tag.matches("\\S+")) {
				code = 2;
			}
		}
		Log.i("JPush", "setTags " + tags + " " + code);
		callback.gotResult(code, null, tags);
	}

	public static void clearLocalNotifications(Context cx) {
		Log.i("JPush", "clearLocalNotifications");
	}

	public static void addLocalNotification(Context cx, JPushLocalNotification notification) {
		Log.i("JPush", "addLocalNotification " + notification);
	}
}
