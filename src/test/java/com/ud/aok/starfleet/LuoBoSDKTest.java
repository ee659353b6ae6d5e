/*
 * Tests the static LuoBoSDK bridge against the stubbed SDKs. Each stub writes what it received to
 * a log tag: "JPush", "JediPlatform", "init" or, for scripts sent to the game, "evalString". The
 * tests read those logs through ShadowLog. The controller field supplies the running AppActivity
 * that the SDK calls go through, and tests finish it to check the finishing case.
 */
package com.ud.aok.starfleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LuoBoSDKTest {
	private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

	private static List<ShadowLog.LogItem> logs(String tag) {
		return ShadowLog.getLogsForTag(tag);
	}

	/**
	 * Gives the newest script sent to the game. It throws IndexOutOfBoundsException when no script
	 * has been logged.
	 */
	private static String lastScript() {
		List<ShadowLog.LogItem> scripts = logs("evalString");
		return scripts.get(scripts.size() - 1).msg;
	}

	@Test
	public void remindersAreSetOnPauseAndClearedOnResume() {
		// pushInfoMap is static, so it is emptied first to keep entries from other tests out of
		// the count.
		LuoBoSDK.pushInfoMap.clear();
		LuoBoSDK.addPushInfo("7", "fleet ready", "60000");
		// An entry with a delay of "0" must produce no notification. That is why exactly two JPush
		// logs are expected: one clear and one add.
		LuoBoSDK.addPushInfo("8", "too late", "0");
		ShadowLog.clear();
		controller.pause();
		List<ShadowLog.LogItem> pushLogs = logs("JPush");
		assertEquals(2, pushLogs.size());
		assertEquals("clearLocalNotifications", pushLogs.get(0).msg);
		String set = pushLogs.get(1).msg;
		// The broadcast time follows the last space. The prefix holds the id, the title the SDK
		// adds, and the content.
		int at = set.lastIndexOf(' ');
		assertEquals("addLocalNotification 7 银河星战 fleet ready", set.substring(0, at));
		// With now at 1,000,000 ms the broadcast time must be near 1,060,000. One second of slack
		// allows for the time between the pause and this check.
		assertTrue(Math.abs(Long.parseLong(set.substring(at + 1)) - System.currentTimeMillis() - 60000) < 1000);

		ShadowLog.clear();
		controller.resume();
		// Resuming wipes the reminders set on pause.
		assertEquals("clearLocalNotifications", logs("JPush").get(0).msg);
	}

	@Test
	public void loginHandsTheSignInToTheGame() {
		LuoBoSDK.login();
		// The stub signs in "guest" with a random UUID, which is 36 hex digits and dashes. The
		// test expects the UUID to reach the game inside a JSON object.
		assertTrue(lastScript().matches("galaxy\\.LuoBoSDKManager\\.getInstance\\(\\)\\.onLoginSDKSuccess\\("
				+ "\\{\"uid\":\"guest\",\"token\":\"[0-9a-f-]{36}\"\\}\\)"));

		// Once the activity is finishing, the stub's doLogin answers 0. The test expects that no
		// script then reaches the game.
		controller.get().finish();
		ShadowLog.clear();
		LuoBoSDK.login();
		assertTrue(logs("evalString").isEmpty());
	}

	@Test
	public void payHandsTheUnpaidAnswerToTheGame() {
		LuoBoSDK.pay("order-1", "p1", 600, "crystals", "s1", "Orion", "60 crystals", "u1", "Kirk");
		// The stub's unpaid answer reaches the game unchanged, inside the onLoginSDKSuccess call.
		assertEquals("galaxy.LuoBoSDKManager.getInstance().onLoginSDKSuccess("
				+ "{\"cpOrderId\":\"order-1\",\"cpPayFee\":600,\"paid\":false})", lastScript());
	}

	@Test
	public void roleReachesThePlatform() {
		LuoBoSDK.updateRoleInfo("s1", "Orion", "u1", "12", "Kirk");
		// The stub logs the role's fields in the order server id, server name, uid, level, user
		// name.
		assertEquals("submitRoleInfo s1 Orion u1 12 Kirk", logs("JediPlatform").get(0).msg);
	}

	@Test
	public void exitGameAsksTheGameThenFinishes() {
		// exitGame only asks the game. The activity finishes only after sureExitGame.
		LuoBoSDK.exitGame();
		assertEquals("galaxy.LuoBoSDKManager.getInstance().exitGame()", lastScript());
		LuoBoSDK.sureExitGame();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void initSdkLogs() {
		LuoBoSDK.initSDK();
		assertEquals("init!", logs("init").get(0).msg);
	}
}
