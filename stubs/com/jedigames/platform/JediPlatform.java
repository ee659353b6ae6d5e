// Stand-in for the Jedi platform SDK: no sign-in server; a local guest is signed in at once and the role is logged.
package com.jedigames.platform;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class JediPlatform {
	private static final JediPlatform instance = new JediPlatform();

	public static JediPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, String appId, String appKey, Object listener, boolean debug) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void doLogin(IJediCallback callback) {
		callback.callback(1, "guest", UUID.randomUUID().toString());
	}

	public void submitRoleInfo(RoleInfo roleInfo) {
		Log.i("JediPlatform", "submitRoleInfo " + roleInfo.cpServerId + " " + roleInfo.cpServerName + " "
				+ roleInfo.cpUid + " " + roleInfo.cpUserLevel + " " + roleInfo.cpUserName);
	}
}
