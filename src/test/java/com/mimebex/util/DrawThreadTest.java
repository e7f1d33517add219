package com.mimebex.util;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.mimebex.util.state.State;
import com.mimebex.util.state.StateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawThreadTest {

	@Test
	public void eachFrameDrawsThenRunsLogicUntilStopped() {
		List<String> calls = new ArrayList<>();
		DrawThread thread = new DrawThread(new SurfaceView(RuntimeEnvironment.getApplication()).getHolder());
		StateManager.currentState = new State(null) {
			@Override
			public void updateDraw(Canvas canvas) {
				calls.add("draw");
			}

			@Override
			public void updateLogic() {
				calls.add("logic");
				if (calls.size() == 4) {
					thread.stopDrawing();
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return false;
			}
		};
		thread.run();
		assertEquals(Arrays.asList("draw", "logic", "draw", "logic"), calls);
	}
}
