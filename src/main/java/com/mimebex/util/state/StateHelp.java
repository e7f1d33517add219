/*
 * Help screen that draws one image over the whole screen. When a touch is released in its top-left
 * corner, it plays the click sound and returns to the start screen through StateManager.
 */
package com.mimebex.util.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;

import com.mimebex.kuguo.paopaolongxinc.R;
import com.mimebex.util.GameSound;
import com.mimebex.util.GameUtil;

public class StateHelp extends State{
	
	private Handler myHandler;
	
	/**
	 * 背景图片
	 */
	private Bitmap bmp_bg;
	/**
	 * 背景的显示区域(整个屏幕)
	 */
	private RectF rectF;
	
	public StateHelp(Context context, Handler myHandler) {
		super(context);
		
		this.myHandler=myHandler;
		// Screen size is read once here, so GameUtil.init must run before this screen is built.
		rectF = new RectF(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
		
		initBitmap();
	}
	
	/**
	 * 初始化游戏中要用到的所有图片
	 */
	public void initBitmap() {
		bmp_bg=BitmapFactory.decodeResource(context.getResources(), R.drawable.help);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		float x = event.getX();
		float y = event.getY();
		
		switch(event.getAction()){
		case MotionEvent.ACTION_MOVE:
	        break;
		// Only a release acts, while presses and moves are consumed without effect.
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			// 点击左上角区域返回主菜单
			if (x < GameUtil.width(50) && y < GameUtil.height(50)) {
				GameSound.playSound(GameSound.CLICK, 0);// 调用播放按钮点击声音
				StateManager.changeState(StateManager.STATE_START, context, myHandler);
			}
			break;
		}
		// Every event reports handled, so the whole gesture stays with this screen.
		return true;
	}

	@Override
	public void updateDraw(Canvas canvas) {
		canvas.drawBitmap(bmp_bg, null, rectF, null);
	}

	/**
	 * The help screen is static, so nothing changes per frame.
	 */
	@Override
	public void updateLogic() {
		
	}
	
	/**
	 * 释放所有资源
	 */
	public void clean(){
		// After this the background can't be drawn, and StateManager drops this instance so a new
		// one is built.
		bmp_bg.recycle();
	}

}
