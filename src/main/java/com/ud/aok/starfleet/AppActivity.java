/*
 * Hosts the Cocos2d-x GL view and ties the platform, payment and push setup into the activity
 * lifecycle. onCreateView stores the instance in a static field that LuoBoSDK reaches through
 * getAppActivity. Pausing reschedules the pending local notifications and resuming clears them.
 * onStop starts a 15-minute timer that sets a restart flag; onResume cancels the timer and, if the
 * flag is set, relaunches the app and ends the process.
 */
package com.ud.aok.starfleet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jedigames.platform.JediPlatform;
import com.jedigames.platform.pay.JediThirdPay;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.PushManager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Assigned only in onCreateView; every LuoBoSDK call reads it through getAppActivity.
	 */
	private static AppActivity activity;
	/**
	 * Set to true from the Timer thread once 15 minutes pass after onStop, and read and cleared in
	 * onResume.
	 */
	private static Boolean isRestart = false;
	private Timer mTimer;
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 with a 16-bit depth buffer and an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		activity = this;

		return glSurfaceView;
	}

	public static AppActivity getAppActivity() {
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This passes the static field, which only onCreateView assigns, not this.
		JediPlatform.getInstance().init(activity, "YOUR_APP_ID",
				"YOUR_APP_KEY", null, true);
		JediThirdPay.getInstance().init(activity,
				"YOUR_APP_ID",
				"YOUR_APP_KEY",
				null);
		PushManager.initPush(AppActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Schedules each stored notification with the delay it has left, so notifications can fire
		// while the game is in the background.
		LuoBoSDK.hideGame();
		JediPlatform.getInstance().onPause();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isExit = false;
		// Only the first down event of the back key opens the dialog; repeats and the up event go
		// to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this)
					.setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									AppActivity.this.finish();
								}
							}).setNegativeButton("取消", null).show();
			// Returning true consumes the back press, so only the dialog's positive button
			// finishes the activity.
			isExit = true;
		} else {
			isExit = super.dispatchKeyEvent(event);
		}
		return isExit;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Ending the process also drops static state such as pushInfoMap and isRestart, so the
		// next launch starts from fresh values.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isRestart = false;
		// A new timer starts on every stop; onResume cancels it, so at most one is live between a
		// stop and the next resume.
		setTimerTask();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LuoBoSDK.removeAllPushMsg();
		JediPlatform.getInstance().onResume();
		
		if(mTimer != null){
			mTimer.cancel();
			mTimer = null ;
		}
		// Example: stopped at 0 and resumed at 16 minutes, the task has already set the flag, so
		// the app relaunches; resumed at 10 minutes, the timer is cancelled first and nothing
		// restarts.
		if(isRestart){
			isRestart = false;
			restartApplication() ;
		}
		isRestart = false;
	}
	
	// After 15 minutes in the background the app is restarted on resume
	private void setTimerTask() {
		// 15*60*1000 is 900000 ms; the TimerTask runs on the Timer's own thread, not the UI
		// thread.
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			public void run() {
				isRestart=true;
			}
		}, 15*60*1000);
	}

	private void restartApplication() {
		Intent i = getBaseContext().getPackageManager()
				.getLaunchIntentForPackage(getBaseContext().getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		// The process is killed right after starting the launch intent, so the relaunched activity
		// comes up in a new process.
		android.os.Process.killProcess(android.os.Process.myPid());  
	}
	
	protected void sureExitGame() {
		finish();
	}
}
