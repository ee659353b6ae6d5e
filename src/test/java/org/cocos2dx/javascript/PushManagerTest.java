/*
 * Tests that PushManager sends its tags once when the stubbed JPush accepts them, and resends
 * rejected tags up to MAX_TRY_TIME sends. Building the activity first gives the stub a context.
 * Without one, every setTags answers code 1.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.ud.aok.starfleet.AppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
	@Test
	public void tagsGoOutOnceOrAreRetriedWithinTheTryCount() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// curTryTime is static, so it is reset to keep tries from earlier runs from counting here.
		PushManager.curTryTime = 0;
		ShadowLog.clear();

		PushManager.setTagsToPushServer("user1", "en");
		// The expected text uses the same HashSet type, so the tags print in the same order as in
		// the stub's log.
		assertEquals("[setTags " + new HashSet<String>(Arrays.asList("user1", "en")) + " 0]", sends());

		ShadowLog.clear();
		// The stub rejects the empty tag with code 2, so the same tags are sent again until
		// MAX_TRY_TIME sends are logged.
		PushManager.setTagsToPushServer("user1", "");
		assertEquals(PushManager.MAX_TRY_TIME, ShadowLog.getLogsForTag("JPush").size());

		ShadowLog.clear();
		// A good call after the failed run still goes out once with code 0, so the used-up tries
		// do not block later calls.
		PushManager.setTagsToPushServer("user2", "zh");
		assertEquals("[setTags " + new HashSet<String>(Arrays.asList("user2", "zh")) + " 0]", sends());
	}

	/**
	 * Joins the JPush log messages into one list string, for a single comparison.
	 */
	private static String sends() {
		List<String> sends = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
			sends.add(item.msg);
		}
		return sends.toString();
	}
}
