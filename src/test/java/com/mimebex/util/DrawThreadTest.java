/*
 * Runs DrawThread.run on the test thread with a fake holder and an anonymous State that records
 * each updateDraw and updateLogic call. The State stops the thread on the fifth call, which pins
 * down the order of work within a frame.
 */
package com.mimebex.util;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.mimebex.util.state.State;
import com.mimebex.util.state.StateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class DrawThreadTest {

	@Test
	public void eachFrameDrawsThenRunsLogicUntilStopped() {
		List<String> calls = new ArrayList<>();
		// The surface is not ready for the first frame, so it hands out no canvas.
		DrawThread thread = new DrawThread(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				// The holder returns null until something has been recorded, so only the first
				// frame gets no canvas.
				return calls.isEmpty() ? null : new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
			}
		});
		StateManager.currentState = new State(null) {
			@Override
			public void updateDraw(Canvas canvas) {
				// Uses the canvas, so a null canvas reaching updateDraw would throw and fail the
				// test.
				canvas.getWidth();
				calls.add("draw");
			}

			@Override
			public void updateLogic() {
				calls.add("logic");
				if (calls.size() == 5) {
					thread.stopDrawing();
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return false;
			}
		};
		thread.run();
		// The first frame runs logic alone because it has no canvas. The next two frames each draw
		// and then run logic, and the stop inside the fifth call ends the loop after that frame.
		assertEquals(Arrays.asList("logic", "draw", "logic", "draw", "logic"), calls);
	}
}
