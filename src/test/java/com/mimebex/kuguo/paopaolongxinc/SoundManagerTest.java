/*
 * Checks SoundManager.playSound against its private SoundPool, reached by reflection. With
 * GameSound.isSound on, sound 2 plays R.raw.launch once on both channels at the music stream's
 * volume divided by its maximum. With it off, nothing plays.
 */
package com.mimebex.kuguo.paopaolongxinc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mimebex.util.GameSound;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	@Test
	public void playsAtMusicVolumeOnlyWhileSoundIsOn() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AudioManager audio = context.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		// For example, with volume 6 and a maximum of 15, both channel volumes must be 0.4.
		float ratio = 6f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		SoundManager sounds = new SoundManager(context);
		Field field = SoundManager.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(sounds));

		GameSound.isSound = true;
		sounds.playSound(2);
		List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(R.raw.launch);
		assertEquals(1, plays.size());
		assertEquals(ratio, plays.get(0).leftVolume, 0.001f);
		assertEquals(ratio, plays.get(0).rightVolume, 0.001f);

		// Forgets the first playback so the next check sees only what happens with sound off.
		pool.clearPlayed();
		GameSound.isSound = false;
		sounds.playSound(2);
		assertFalse(pool.wasResourcePlayed(R.raw.launch));
	}
}
