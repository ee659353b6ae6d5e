// Stand-in for the Cocos2d-x engine's activity: it shows the view that onCreateView builds; no engine runs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	// The stand-in has no GL thread: the Runnable runs on the UI thread.
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
