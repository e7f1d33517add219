/*
 * Checks that initSound on a new database stores one row with id 1 and both settings as "false",
 * replacing whatever the static flags held. It then checks that save and a later initSound read
 * the values back, and that refresh plays the looping music only while isMusic is on.
 */
package com.mimebex.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameSoundTest {

	@Test
	public void settingsAreStoredReadBackAndApplied() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Context context = RuntimeEnvironment.getApplication();
		GameSound.isMusic = true;
		GameSound.isSound = true;
		GameSound.initSound(context);
		assertFalse(GameSound.isMusic);
		assertFalse(GameSound.isSound);
		Cursor row = new DBHelper(context).query();
		assertEquals(1, row.getCount());
		row.moveToFirst();
		// Columns are read by position as _id, music, sound, with the flags stored as the strings
		// "true" and "false".
		assertEquals(1, row.getInt(0));
		assertEquals("false", row.getString(1));
		assertEquals("false", row.getString(2));
		row.close();

		GameSound.isMusic = true;
		GameSound.save();
		// Cleared in memory, so a true after initSound can only come from the stored row.
		GameSound.isMusic = false;
		GameSound.initSound(context);
		assertTrue(GameSound.isMusic);
		assertFalse(GameSound.isSound);

		GameSound.refresh();
		assertTrue(GameSound.getGameMusic().isPlaying());
		assertTrue(GameSound.getGameMusic().isLooping());
		GameSound.isMusic = false;
		GameSound.refresh();
		assertFalse(GameSound.getGameMusic().isPlaying());
	}
}
