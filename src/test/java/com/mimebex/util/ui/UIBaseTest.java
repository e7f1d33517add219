/*
 * Checks UIBase.nextFrame at the end of an animation for each state used here. State 1 loops back
 * to frame 0. State 2 marks the element for removal on its last frame. State 3 switches to state 0
 * and rests on the stay step.
 */
package com.mimebex.util.ui;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIBaseTest {
	private final Bitmap[] frames = {Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)};

	@Test
	public void animationsLoopEndOrRest() {
		UIBase loop = new UIBase(0, 0, frames, 1000, 1);
		assertSame(frames[0], loop.nextFrame());
		// Moving lastBitmapTime back by twice the 1000 interval makes the next call find the
		// interval passed without any waiting.
		loop.lastBitmapTime -= 2000;
		assertSame(frames[1], loop.nextFrame());
		loop.setStep(2);
		assertSame(frames[2], loop.nextFrame());
		loop.lastBitmapTime -= 2000;
		assertSame(frames[0], loop.nextFrame());

		UIBase once = new UIBase(0, 0, frames, 0, 2);
		once.setStep(2);
		assertSame(frames[2], once.nextFrame());
		assertTrue(once.isRemove());

		UIBase rest = new UIBase(0, 0, frames, 0, 3);
		rest.setStayStep(1);
		rest.setStep(2);
		// State 3 shows stay step 1 instead of step 2 and becomes state 0. After that, the same
		// frame keeps coming back.
		assertSame(frames[1], rest.nextFrame());
		assertEquals(0, rest.getState());
		assertSame(frames[1], rest.nextFrame());
	}
}
