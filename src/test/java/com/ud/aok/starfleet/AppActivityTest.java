/*
 * Robolectric tests that drive a real AppActivity and check what it does: the view it shows, the
 * static handles it hands out, the Back-key exit dialog, the relaunch after a long absence, and
 * the process kill on destroy. Each test method gets a new instance of this class, so the
 * controller and activity fields are built again for every test. The stubbed Cocos2dxActivity sets
 * the content view from onCreateView. That is why the first child of the content frame can be
 * checked for the GL view.
 */
package com.ud.aok.starfleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import java.lang.reflect.Field;

import org.cocos2dx.javascript.PushManager;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * setup() takes the activity through create, start and resume, so every test begins with a
	 * visible, resumed activity.
	 */
	private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
	private final AppActivity activity = controller.get();

	@Test
	public void startShowsTheGlViewAndHandsOnTheActivity() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Both handles are static, so they point at whichever activity was created last, not only
		// at the one built for this test.
		assertSame(activity, AppActivity.getAppActivity());
		assertSame(activity, PushManager.host);
	}

	@Test
	public void backAsksBeforeQuitting() {
		// A key-up Back event on its own must open no dialog. The dialog comes from the key-down
		// event that pressBack sends.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AlertDialog dialog = pressBack();
		assertEquals("退出", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
		// The negative button only closes the dialog: the activity keeps running.
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), "取消");
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// A second Back press opens a new dialog. Its positive button is what finishes the
		// activity.
		click(pressBack().getButton(DialogInterface.BUTTON_POSITIVE), "确定");
		assertTrue(activity.isFinishing());
	}

	/**
	 * Gives the newest dialog Robolectric has recorded, or null if none has been shown.
	 */
	private AlertDialog pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Checks the button's label before clicking, then idles the main looper. This lets work posted
	 * by the click run before the caller checks the dialog or activity state.
	 */
	private static void click(Button button, String text) {
		assertEquals(text, button.getText());
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void restartsOnlyAfterFifteenMinutesAway() throws Exception {
		// A plain stop and resume, with no time away, must start no new activity.
		controller.pause().stop().resume();
		assertNull(shadowOf(activity).getNextStartedActivity());

		controller.pause().stop();
		// The test does not wait fifteen minutes. It sets the private static isRestart flag
		// through reflection, so that the next resume takes the restart path.
		Field isRestart = AppActivity.class.getDeclaredField("isRestart");
		isRestart.setAccessible(true);
		isRestart.set(null, true);
		controller.resume();
		// The restart relaunches AppActivity itself, by its package and class name.
		assertEquals(new ComponentName("com.ud.aok.starfleet", "com.ud.aok.starfleet.AppActivity"),
				shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void destroyKillsTheProcess() {
		// ShadowProcess records the pid passed to killProcess, so the kill can be checked without
		// ending the test JVM.
		controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
