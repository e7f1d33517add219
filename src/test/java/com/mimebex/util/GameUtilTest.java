/*
 * Checks the stored best level and the scaling of design sizes to the screen in GameUtil.
 */
package com.mimebex.util;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {

	@Test
	public void bestLevelOnlyRisesAndIsReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		GameUtil.initlevel(context);
		assertEquals(0, GameUtil.bestLevel);
		assertTrue(GameUtil.levels.length > 0);
		GameUtil.setBestScore(context, 3);
		// The lower score 2 must not replace 3. Clearing bestLevel before initlevel shows that 3
		// is read back from storage.
		GameUtil.setBestScore(context, 2);
		GameUtil.bestLevel = 0;
		GameUtil.initlevel(context);
		assertEquals(3, GameUtil.bestLevel);
	}

	@Test
	public void scalesFromTheDesignSize() {
		GameUtil.init(480, 800);
		// The numbers fix a 320 by 480 design size: 50 × 480 / 320 = 75 wide, and 50 × 800 / 480 ≈
		// 83.33 high.
		assertEquals(75f, GameUtil.width(50), 0.01f);
		assertEquals(83.33f, GameUtil.height(50), 0.01f);
	}
}
