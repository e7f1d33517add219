/*
 * Plays the game's nine sound effects through one shared SoundPool. The constructor loads every
 * clip once, and playSound plays one by index at the current music-stream volume, but only while
 * FrozenBubble.getSoundOn() is true. cleanUp releases the pool, so playSound must not be called
 * after it.
 */
package com.mimebex.kuguo.paopaolongxinc;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {

	private SoundPool soundPool;
    private int sm[];
    Context context;
  
    public SoundManager(Context context) {
    	this.context = context;
		// At most four effects sound at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

	    // The slot index here is the number playSound takes, so valid sounds are 0 to 8.
	    sm = new int[9];
	   
	    sm[0] = soundPool.load(context, R.raw.applause, 1);
	    sm[1] = soundPool.load(context, R.raw.lose, 1);
	    sm[2] = soundPool.load(context, R.raw.launch, 1);
	    sm[3] = soundPool.load(context, R.raw.destroy_group, 1);
	    sm[4] = soundPool.load(context, R.raw.rebound, 1);
	    sm[5] = soundPool.load(context, R.raw.stick, 1);
	    sm[6] = soundPool.load(context, R.raw.hurry, 1);
	    sm[7] = soundPool.load(context, R.raw.newroot_solo, 1);
	    sm[8] = soundPool.load(context, R.raw.noh, 1);
    }
    
    public final void playSound(int sound) {
    	if (FrozenBubble.getSoundOn()) {
            AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            float cVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float mVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Turns the device volume into the 0–1 range play expects, for example 6 of 15 gives
            // 0.4.
            cVolume = cVolume / mVolume;
            soundPool.play(sm[sound], cVolume, cVolume, 1, 0, 1.0f);
    	}
	}
    
    public final void cleanUp() {
        sm = null;
        context = null;  
        soundPool.release();
        soundPool = null;
    }
}
