/*
 * Drives the real FrozenBubble under Robolectric, with a freshly set-up Activity for each test.
 * Touches and back keys go through the dispatch methods, then the main looper is idled so the
 * handler's messages are delivered before the checks. Button looks are read from pixels of the
 * current state drawn into a Bitmap. The click sound is read from GameSound's private SoundPool by
 * reflection. Activity starts and finishing are seen on the shadow rather than carried out.
 */
package com.mimebex.kuguo.paopaolongxinc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.mimebex.util.GameSound;
import com.mimebex.util.GameUtil;
import com.mimebex.util.state.StateHelp;
import com.mimebex.util.state.StateManager;
import com.mimebex.util.state.StateStart;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The menu, level select, help and sound settings, through the running FrozenBubble. */
@RunWith(RobolectricTestRunner.class)
public class FrozenBubbleTest {
	/** Buttons top to bottom: Continue, Levels, Help, Exit. */
	private static final int CONTINUE = 0, LEVELS = 1, HELP = 2, EXIT = 3;
	/**
	 * These are the colours expected at the sampled point of a button's normal frame and of its
	 * pressed frame.
	 */
	private static final int GREEN = 0xff2e7d32, AMBER = 0xfff9a825;

	private ActivityController<FrozenBubble> controller;
	private FrozenBubble activity;

	@Before
	public void start() {
		// Every media source gets an empty MediaInfo, because Robolectric's MediaPlayer refuses a
		// data source it has no info for, and the menu music needs one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(FrozenBubble.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// Destroying runs onDestroy and so StateManager.clean, which releases the states built in
		// this test. The static GameSound flags still carry over.
		controller.destroy();
	}

	/** Near the top-left corner of the button, away from its word. */
	private static float buttonY(int button) {
		// Buttons start a third of the way down plus 55 and sit 50 apart. For example, on a
		// 480-high screen Help (2) gives 160 + 55 + 100 + 5 = 320.
		return GameUtil.screenHeight / 3 + 55 + 50 * button + 5;
	}

	private void touch(int action, float x, float y) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		// Runs the messages the touch posted to the handler before the test looks at the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int pixel(int x, float y) {
		// Draws a new frame of the current state, so the pixel shows the button states at this
		// moment rather than what the draw thread last drew.
		Bitmap bitmap = Bitmap.createBitmap((int) GameUtil.screenWidth, (int) GameUtil.screenHeight,
				Bitmap.Config.ARGB_8888);
		StateManager.getCurrentState().updateDraw(new Canvas(bitmap));
		return bitmap.getPixel(x, (int) y);
	}

	private static boolean clickPlayed() throws Exception {
		Field field = GameSound.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		// This counts any play of the click on this pool since it was made. Nothing clears it, so
		// a later check also sees earlier plays.
		return shadowOf((SoundPool) field.get(null)).wasResourcePlayed(R.raw.click);
	}

	@Test
	public void storedMusicPlaysWhenTheMenuShows() {
		// A new database stores music off, so nothing plays at first. Saving true and rebuilding
		// the Activity shows the stored value is read back and starts the music.
		assertFalse(GameSound.getGameMusic().isPlaying());
		GameSound.isMusic = true;
		GameSound.save();
		controller.destroy();
		controller = Robolectric.buildActivity(FrozenBubble.class).setup();
		assertTrue(GameSound.getGameMusic().isPlaying());
	}

	@Test
	public void helpButtonShowsPressedFrameOpensHelpAndClicksOnlyWithSoundOn() throws Exception {
		// The pressed frame shows while the finger is down. Release opens Help without a click
		// because sound starts off. With sound on, a tap at the top left of Help returns to the
		// menu and clicks.
		assertEquals(GREEN, pixel(105, buttonY(HELP)));
		touch(MotionEvent.ACTION_DOWN, 105, buttonY(HELP));
		assertEquals(AMBER, pixel(105, buttonY(HELP)));
		touch(MotionEvent.ACTION_UP, 105, buttonY(HELP));
		assertFalse(clickPlayed());
		assertTrue(StateManager.getCurrentState() instanceof StateHelp);
		GameSound.isSound = true;
		tap(10, 10);
		assertTrue(clickPlayed());
		assertTrue(StateManager.getCurrentState() instanceof StateStart);
	}

	@Test
	public void touchOffEveryButtonChangesNothing() throws Exception {
		// These taps land left of, right of and below the buttons, so none hits one: no state
		// change, sound, finish or Activity start may follow.
		tap(20, buttonY(HELP));
		tap(230, buttonY(HELP));
		tap(105, buttonY(EXIT) + 45);
		assertTrue(StateManager.getCurrentState() instanceof StateStart);
		assertFalse(clickPlayed());
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void levelSelectOpensUnlockedLevelsOnly() {
		tap(105, buttonY(LEVELS));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Level select", shadowOf(dialog).getTitle().toString());
		ListView list = dialog.getListView();
		assertEquals(630, list.getAdapter().getCount());
		TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.text);
		assertEquals(" 1 level", row.getText().toString());

		// With no level finished, row 5 is refused with a toast and a new dialog comes up. Row 0
		// sets selectLevel to 0 and starts GameScreen.
		shadowOf(dialog).clickOnItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please finish 1 level", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());

		shadowOf(again).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, GameUtil.selectLevel);
		assertEquals(GameScreen.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void continueOpensGameScreen() {
		tap(105, buttonY(CONTINUE));
		assertEquals(GameScreen.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitFinishes() {
		tap(105, buttonY(EXIT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnHelpReturnsToMenuAndOnMenuIsDefault() {
		// Back on Help is taken by StateManager.back. On the menu it is not, so the default back
		// finishes the Activity.
		tap(105, buttonY(HELP));
		pressBack();
		assertTrue(StateManager.getCurrentState() instanceof StateStart);
		assertFalse(activity.isFinishing());
		pressBack();
		assertTrue(activity.isFinishing());
	}
}
