package com.mimebex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.mimebex.kuguo.paopaolongxinc.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏音效和音乐
 */
public class GameSound {

	/** 按钮点击音效的ID为1 */
	public final static int CLICK = 1;

	/** 音效播放池 */
	private static SoundPool soundPool;

	/** 音效播放集合 */
	private static Map<Integer, Integer> soundPoolMap;

	/** 播放背景音乐的MediaPlayer对象 */
	private static MediaPlayer gameMusic;

	/** 音效是否开启 */
	public static boolean isSound = false;

	/** 音乐是否开启 */
	public static boolean isMusic = false;

	public static DBHelper helper;
	/**
	 * 初始化声音和音乐
	 * 
	 * @param context
	 */
	public static void initSound(Context context) {
		// 初始化数据库对象
		helper = new DBHelper(context);
		//查询此游戏声音和音效的状态记录值
		Cursor c = helper.query();

		// An empty cursor means nothing is stored yet. The first run saves both settings as off
		// under _id 1, the row save() later updates.
		if (c.isAfterLast()) {//如果记录表里面无数据，默认游戏声音和音效关闭
			//添加这条记录
			ContentValues values = new ContentValues();
			values.put("_id", "1");
			values.put("music", "false");
			values.put("sound", "false");
			helper.insert(values);

			isSound = false;
			isMusic = false;
		} else {
			c.moveToFirst();
			// 音乐是否开启
			String music = c.getString(1);

			if ("true".equals(music)) {
				isMusic = true;
			} else {
				isMusic = false;
			}
			// 音效是否开启
			String sound = c.getString(2);

			if ("true".equals(sound)) {
				isSound = true;
			} else {
				isSound = false;
			}
		}
		c.close();

		// Up to four effects can play at once on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		soundPoolMap.put(GameSound.CLICK, soundPool.load(context, R.raw.click,
				1));

		gameMusic = MediaPlayer.create(context, R.raw.yinyue);

		// 设置循环播放背景音乐
		gameMusic.setLooping(true);
	}

	/**
	 * 播放音效
	 * 
	 * @param soundID
	 *            声音ID
	 * @param loop
	 *            重复次数
	 */
	public static int playSound(int soundID, int loop) {//左右声道音量均为0.6；loop表示重复次数，等于0时播放一次；回放速率为正常速率1.0
		// soundID must be a key of soundPoolMap, which holds only CLICK; initSound must have run
		// first. With sound effects off nothing plays and 0 is returned.
		if (!isSound) {
			return 0;
		}
		int streamID = soundPool.play(soundPoolMap.get(soundID), 0.6f, 0.6f, 1,
				loop, 1f);
		//该函数返回streamID, 指定streamID可以让这个声音停止Stop(streamID);,或改变次数setLoop(int streamID， 0, 3)
		return streamID;
	}

	public static MediaPlayer getGameMusic() {
		return gameMusic;
	}

	/**
	 * 刷新音乐播放状态
	 */
	public static void refresh() {
		// Pausing rather than stopping lets start() resume from the same position.
		if (!isMusic) {
			if (gameMusic != null && gameMusic.isPlaying()) {
				gameMusic.pause();
			}
		} else {
			if (gameMusic != null && !gameMusic.isPlaying()) {
				gameMusic.start();
			}
		}
	}

	/**
	 * 保存音乐和音效状态
	 */
	public static void save() {
		// Overwrites row 1, which initSound creates on first run; helper is only set by
		// initSound, so that must run first.
		ContentValues values = new ContentValues();
		values.put("_id", "1");
		values.put("music", String.valueOf(isMusic));
		values.put("sound", String.valueOf(isSound));
		helper.update(1, values);
	}

}
