/*
 * Checks that StateManager keeps a built state and returns it when that state is entered again. It
 * also checks that clean recycles the bitmaps of every state built so far, not only the current
 * one, and that states entered after clean are built anew and can draw.
 */
package com.mimebex.util.state;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.mimebex.util.GameUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateManagerTest {

	@Test
	public void cleanRecyclesScreensAndTheNextVisitBuildsFreshOnes() {
		Context context = RuntimeEnvironment.getApplication();
		Handler handler = new Handler(Looper.getMainLooper());
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		GameUtil.init(320, 480);
		StateManager.changeState(StateManager.STATE_HELP, context, handler);
		State help = StateManager.getCurrentState();
		StateManager.changeState(StateManager.STATE_START, context, handler);
		State start = StateManager.getCurrentState();
		StateManager.changeState(StateManager.STATE_START, context, handler);
		assertSame(start, StateManager.getCurrentState());

		StateManager.clean();
		// Drawing a recycled bitmap throws a RuntimeException. That is how the test sees clean
		// reached both the current start state and the earlier help state.
		assertThrows(RuntimeException.class, () -> start.updateDraw(canvas));
		assertThrows(RuntimeException.class, () -> help.updateDraw(canvas));
		StateManager.changeState(StateManager.STATE_START, context, handler);
		assertNotSame(start, StateManager.getCurrentState());
		StateManager.getCurrentState().updateDraw(canvas);
		StateManager.changeState(StateManager.STATE_HELP, context, handler);
		assertNotSame(help, StateManager.getCurrentState());
		// Cleans again so the states built here do not stay in StateManager's static fields for
		// other tests.
		StateManager.clean();
	}
}
