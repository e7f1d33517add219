package com.mimebex.kuguo.paopaolongxinc;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mimebex.util.GameUtil;

/**
 * Stand-in for the game screen, which this code does not hold: it only shows the level it would
 * play and plays the launch sound on a tap.
 */
public class GameScreen extends Activity {

	private SoundManager soundManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("level " + (GameUtil.selectLevel + 1));
		setContentView(text);
		soundManager = new SoundManager(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			soundManager.playSound(2);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		soundManager.cleanUp();
		super.onDestroy();
	}
}
