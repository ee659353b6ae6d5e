/*
 * Static bridge between the game's JavaScript and native SDKs: login, payment and role calls go to
 * the Jedi platform, and results return as JavaScript text evaluated on the GL thread through
 * dispatchEvent. Every call reaches the activity through getContext, so it needs
 * AppActivity.onCreateView to have run. addPushInfo stores each local notification with its delay
 * and the time it was stored; hideGame, called on pause, schedules the time each has left, and
 * removeAllPushMsg, called on resume, clears them.
 */
package com.ud.aok.starfleet;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.jedigames.platform.IJediCallback;
import com.jedigames.platform.JediPlatform;
import com.jedigames.platform.RoleInfo;
import com.jedigames.platform.pay.IJediThirdPayCallback;
import com.jedigames.platform.pay.JediOrder;
import com.jedigames.platform.pay.JediThirdPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class LuoBoSDK {

	public static Cocos2dxActivity sGameActivity = null;
	// id -> [id, text, leftTime, addedAt]
	public static Map<Long, List> pushInfoMap = new HashMap<Long, List>();

	public static AppActivity getContext() {
		return AppActivity.getAppActivity();
	}

	public static void initSDK() {
		Log.i("init", "init!");
	}

	public static void login() {
		JediPlatform.getInstance().doLogin(new IJediCallback() {
			@Override
			public void callback(int result, String uid, String token) {
				// Only result 1 counts as success; any other result sends nothing to the script.
				if (result != 1) {
					return;
				}
				try {

					JSONObject json = new JSONObject();
					json.put("uid", uid);
					json.put("token", token);
					// The JSON text is spliced in as the call's argument, e.g.
					// onLoginSDKSuccess({"uid":"42","token":"t"}).
					String params = json.toString();
					dispatchEvent("galaxy.LuoBoSDKManager.getInstance().onLoginSDKSuccess("
							+ params + ")");

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void pay(String cpOrderId, String cpProductId, int price,
			String good_name, String serverId, String serverName,
			String productDesc, String uid, String rolename) {
		Log.e("severId", serverId);
		Log.e("uid", uid);
		JediOrder jediOrder = new JediOrder();
		jediOrder.cpOrderId = cpOrderId;
		jediOrder.cpProductId = cpProductId;
		jediOrder.cpPayFee = price;
		jediOrder.cpProductName = good_name;
		jediOrder.cpServerId = serverId;
		jediOrder.cpServerName = serverName;
		jediOrder.cpProductDesc = productDesc;
		jediOrder.cpUid = uid;
		jediOrder.cpRoleName = rolename;

		JediThirdPay.getInstance().doPay(jediOrder, new IJediThirdPayCallback() {

					@Override
					public void callback(int result, String message) {
						// Results other than 1 and 2 send nothing back to the script.
						if (result == 1) {

							dispatchEvent("galaxy.LuoBoSDKManager.getInstance().onLoginSDKSuccess("
									+ message + ")");

						} else if (result == 2) {

							dispatchEvent("galaxy.LuoBoSDKManager.getInstance().onLoginSDKSuccess("
									+ message + ")");

						}

					}

					@Override
					public void callLocalPay() {
					}

				});
	}

	public static void updateRoleInfo(String serverId, String serverName,
			String uid, String rolelevel, String rolename) {
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.cpServerId = serverId;
		roleInfo.cpServerName = serverName;
		roleInfo.cpUid = uid;
		roleInfo.cpUserLevel = rolelevel;
		roleInfo.cpUserName = rolename;

		JediPlatform.getInstance().submitRoleInfo(roleInfo);
	}

	public static void exitGame() {
		dispatchEvent("galaxy.LuoBoSDKManager.getInstance().exitGame()");
	}

	public static void sureExitGame() {
		getContext().sureExitGame();
	}

	public static void dispatchEvent(final String event) {

		// Queues the evaluation onto the GL thread, where the Cocos2d-x JavaScript engine runs,
		// since SDK callbacks can arrive on other threads.
		getContext().runOnGLThread(new Runnable() {
			@Override
			public void run() {

				Cocos2dxJavascriptJavaBridge.evalString(event);
			}
		});
	}

	/**
	 * id and leftTime must be decimal strings; Long.parseLong throws NumberFormatException before
	 * anything is stored. leftTime is in milliseconds, as addPushMsg adds it to currentTimeMillis.
	 */
	public static void addPushInfo(String id, String text, String leftTime) {
		List pushInfo = new ArrayList();
		pushInfo.add(Long.parseLong(id));
		pushInfo.add(text);
		pushInfo.add(Long.parseLong(leftTime));
		pushInfo.add(System.currentTimeMillis());
		pushInfoMap.put(Long.parseLong(id), pushInfo);
	}

	public static void hideGame() {
		// Clearing first means each pause schedules a fresh set instead of adding to the one from
		// the last pause.
		JPushInterface.clearLocalNotifications(getContext());	
		for (List info : pushInfoMap.values()) {
			long nowTime = System.currentTimeMillis();
			// Remaining delay is leftTime minus the time since storing: stored with 600000 at t=0
			// and paused at t=200000 gives 400000 ms; a result of 0 or less is skipped.
			long time = (long) info.get(2) - (nowTime - (long) info.get(3));
			if (time > 0) {
				addPushMsg((long) info.get(0), (String) info.get(1), time);
			}
		}
	}

	public static void addPushMsg(long id, String text, long time) {
		JPushLocalNotification ln = new JPushLocalNotification();
		ln.setBuilderId(0);
		ln.setContent(text);
		ln.setTitle("银河星战");
		ln.setNotificationId(id);
		// time is a delay from now; the broadcast time is an absolute epoch time in milliseconds.
		ln.setBroadcastTime(System.currentTimeMillis() + time);
		JPushInterface.addLocalNotification(LuoBoSDK.getContext(), ln);
	}

	public static void removeAllPushMsg() {
		JPushInterface.clearLocalNotifications(LuoBoSDK.getContext());
	}
}
