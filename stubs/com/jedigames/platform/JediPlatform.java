// Stand-in for the Jedi platform SDK: no sign-in server; a local guest is signed in at once (1) unless
// the activity is finishing (0); the role is logged.
package com.jedigames.platform;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class JediPlatform {
	private static final JediPlatform instance = new JediPlatform();
	private Activity activity;

	public static JediPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, String appId, String appKey, Object listener, boolean debug) {
		this.activity = activity;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void doLogin(IJediCallback callback) {
		if (activity.isFinishing()) {
			callback.callback(0, null, null);
			return;
		}
		callback.callback(1, "guest", UUID.randomUUID().toString());
	}

	public void submitRoleInfo(RoleInfo roleInfo) {
		Log.i("JediPlatform", "submitRoleInfo " + roleInfo.cpServerId + " " + roleInfo.cpServerName + " "
				+ roleInfo.cpUid + " " + roleInfo.cpUserLevel + " " + roleInfo.cpUserName);
	}
}
