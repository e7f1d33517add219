/*
 * Runs the game menu on one Activity. onCreate scales GameUtil to the display, loads the levels
 * and the stored sound settings, shows a SurfaceView and enters the start state through
 * StateManager, passing it this handler. Once the surface exists, a DrawThread renders on its own
 * thread until the surface is destroyed. Touches and the back key go to the current state. The
 * handler turns the message codes it receives into a sound refresh, a GameScreen start or finish.
 */
package com.mimebex.kuguo.paopaolongxinc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mimebex.util.DrawThread;
import com.mimebex.util.GameSound;
import com.mimebex.util.GameUtil;
import com.mimebex.util.state.StateManager;

/**
 * 游戏入口：初始化屏幕、关卡和声音，显示主菜单并运行绘制线程
 */
public class FrozenBubble extends Activity implements SurfaceHolder.Callback {

	private DrawThread drawThread;

	/** 处理各界面发来的状态消息 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The handler is bound to the main looper, so startActivity and finish run on the UI
			// thread whichever thread sent the message. Codes not listed are ignored.
			switch (msg.what) {
			case StateManager.STATE_START:
				GameSound.refresh();
				break;
			case StateManager.STATE_PLAY:
			case StateManager.STATE_CONTINUE:
				startActivity(new Intent(FrozenBubble.this, GameScreen.class));
				break;
			case StateManager.STATE_EXIT:
				finish();
				break;
			}
		}
	};

	/** 音效是否开启 */
	public static boolean getSoundOn() {
		return GameSound.isSound;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		GameUtil.init(dm.widthPixels, dm.heightPixels);
		GameUtil.initlevel(this);
		GameSound.initSound(this);

		SurfaceView surfaceView = new SurfaceView(this);
		surfaceView.getHolder().addCallback(this);
		setContentView(surfaceView);

		StateManager.changeState(StateManager.STATE_START, this, handler);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		drawThread = new DrawThread(holder);
		new Thread(drawThread).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// drawThread is set only in surfaceCreated, so this relies on that callback having come
		// first.
		drawThread.stopDrawing();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return StateManager.getCurrentState().onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// StateManager.back reports whether the current state took the key. When it returns false,
		// the default handling runs, and the back test shows that this finishes the Activity on
		// the menu.
		if (keyCode == KeyEvent.KEYCODE_BACK && StateManager.back(this, handler)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Releases the states' bitmaps. A later changeState builds fresh states, as
		// StateManagerTest shows.
		StateManager.clean();
		super.onDestroy();
	}
}
