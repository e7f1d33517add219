/*
 * Holds process-wide game settings as static fields. init stores the screen size that width and
 * height use to scale layout values. initlevel reads the saved best level from preferences and
 * loads the level data once. setBestScore raises that best level and saves it under the same key
 * initlevel reads.
 */
package com.mimebex.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

public class GameUtil {

	/**
	 * 用于缩放图片时判断屏幕的宽，游戏运行时计算
	 */
	public static float screenWidth;

	/**
	 * 用于缩放图片时判断屏幕的高，游戏运行时计算
	 */
	public static float screenHeight;

	/**
	 * 选择关卡
	 */
	public static int selectLevel = 1;

	/**
	 * 当前能进入的最大关卡
	 */
	public static int bestLevel = 1;

	/**
	 * 是否显示广告
	 */
	public static boolean isShowGuangGao;

	/**
	 * 游戏文字的大小
	 */
	public static float fontSize = 24f;

	/**
	 * 游戏的关卡
	 */
	public static byte[] levels = null;

	/**
	 * 读取最高关卡，并加载关卡数据文件。
	 * 
	 * @param context
	 */
	public static void initlevel(Context context) {
		// 读取最高关卡
		bestLevel = context.getSharedPreferences("ppl_bestscore1",
				Context.MODE_PRIVATE).getInt("bestscore1", 0);
		try {
			// The level bytes load only on the first call. Later calls only re-read bestLevel, and
			// with nothing saved bestLevel becomes 0.
			if (levels == null) {
				InputStream is = context.getAssets().open("levels.txt");
				int size = is.available();
				levels = new byte[size];
				is.read(levels);
				is.close();
			}
		} catch (IOException e) {
			// A failure to open or read the asset becomes unchecked and aborts the caller.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 初始化屏幕宽、高
	 * 
	 * @param width
	 * @param height
	 */
	public static void init(float width, float height) {
		// Until this runs both sizes are 0, so width and height return 0.
		GameUtil.screenWidth = width;
		GameUtil.screenHeight = height;
	}

	/**
	 * 按320宽的基准缩放到屏幕宽
	 */
	public static float width(float width) {
		// Maps a length on a 320-wide layout to the screen, for example 160 on a 720-wide screen
		// gives 360.
		return width / 320f * screenWidth;
	}

	/**
	 * 按480高的基准缩放到屏幕高
	 */
	public static float height(float height) {
		// Same scaling against a 480-high layout, for example 240 on a 1280-high screen gives 640.
		return height / 480f * screenHeight;
	}

	/**
	 * 广告视图的布局参数
	 * 
	 * @param activity
	 */
	public static void addGKView(Activity activity) {
		// 定义组件对齐方式（设置为底部居中）
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	}

	/**
	 * 判断是否超过最高分，并保存
	 * 
	 * @param context
	 * @param bestScore
	 */
	public static void setBestScore(Context context, int bestScore) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"ppl_bestscore1", Context.MODE_PRIVATE);
		// Only a higher value is kept, in memory and in storage, while an equal or lower one is
		// ignored.
		if (bestScore > bestLevel) { // 判断是否超过最高分
			bestLevel = bestScore;
			sharedPreferences.edit().putInt("bestscore1", bestScore).commit();
		}
	}

}
