/*
 * A sprite drawn at (x, y) from an array of frames, where draw asks nextFrame which frame to show.
 * nextFrame moves the frame index according to the state mode, and doAnimation times each step
 * against the system clock. A once-only animation raises remove when it reaches its last frame,
 * for the owner to act on. A static-until-triggered animation falls back to the static state and
 * its stayStep frame.
 */
package com.mimebex.util.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Date;

/**
 * 定义了有动画效果的对象的基本属性
 *
 */
public class UIBase {
	protected final int JINGTAI = 0;	//静态，不播放动画
	protected final int DONGTAI_LOOP = 1;	//动画播放一次后，循环继续播放
	protected final int DONGTAI_ONCE = 2;	//动画只播放一次，播放完成后移除
	protected final int JINGTAI_DONGTAI = 3;//平时为静态，需要时播放动画，播放完后回到静态
	
	protected float x;
	protected float y;
	
	protected Bitmap[] bitmaps; //图片帧数组
	
	//以下属性是动画需要的
	protected boolean remove;   //是否移除！
	protected long lastBitmapTime;  //记录上次更新图片的时间
	protected long duration;  //每帧播放的时间
	protected int step;     //当前的帧编号
	protected int stayStep; //表示无动画时，应该停在动画的第几帧
	protected int state; //表示自身状态
	

	//只需要一张图片
	public UIBase(float x,float y,Bitmap bitmap){
		// Single frame: JINGTAI keeps it static, with duration and stayStep left at 0.
		this.x=x;
		this.y=y;
		this.bitmaps=new Bitmap[]{bitmap};
		this.remove=false;
		this.state=JINGTAI;
		this.step=0;
	}
	
	// 需要播放动画的情况，bitmap是图片帧数组，duration表示每帧动画时间，state表示图片帧资源状态
	public UIBase(float x,float y,Bitmap[] bitmaps, long duration,int state){
		this.x=x;
		this.y=y;
		this.bitmaps=bitmaps;
		this.duration=duration;
		this.lastBitmapTime=0;
		this.step=0;
		this.remove=false;
		this.state=state;
		if(bitmaps!=null){
			// The resting frame defaults to the last one, and with a null array it stays 0 and
			// draw skips the sprite.
			stayStep=bitmaps.length-1;
		}
		
	}
	/**
	 * 该方法用于根据当前图片数组资源的播放状态获得下一帧图片
	 * 若是静态，则获得当前帧
	 * 若需要动画，则播放动画
	 */
	public Bitmap nextFrame(){
		
		switch (state){
		case DONGTAI_LOOP:
			doAnimation();
			// Once the last frame has shown for its duration, the loop goes back to frame 0.
			if(step>bitmaps.length-1){
				step=0;
			}
			break;
		case DONGTAI_ONCE:
			// With 4 frames, step 3 sets remove but keeps returning frame 3, since step is not
			// advanced further.
			if(step>=bitmaps.length-1){
				remove=true;
			}else{
				doAnimation();
			}
			break;
		case JINGTAI_DONGTAI:
			// Zeroing lastBitmapTime lets the next doAnimation restart at frame 0. Replaying needs
			// the state set back and a step below the last frame, because this check runs before
			// doAnimation.
			if(step>=bitmaps.length-1){
				state=JINGTAI;
				step=stayStep;
				lastBitmapTime=0;
			}else{
				doAnimation();
			}
			break;
		default:
			break;
		}
		return bitmaps[step];
	}
	
	public void doAnimation(){
		// Zero marks the first tick, which starts the clock on frame 0 without advancing.
		if(lastBitmapTime==0){
			lastBitmapTime = new Date().getTime();
			step=0;
		}else{
			long nowTime=System.currentTimeMillis();
			//如果距离上次的时间已经达到时间间隔了，则播放下一帧
			if (nowTime-lastBitmapTime>duration){
				
				lastBitmapTime=nowTime;
				step++;
			}
		}
		
	}
	
	//将对象自身绘制到画布上
	public void draw(Canvas canvas){
		// nextFrame indexes the array, so a null array must not reach it.
		if(bitmaps!=null){
			canvas.drawBitmap(nextFrame(), x, y, null);
		}
		
	}
	
	
	//get,set方法
	
	public Bitmap[] getBitmaps() {
		return bitmaps;
	}

	public void setBitmaps(Bitmap[] bitmaps) {
		this.bitmaps = bitmaps;
	}

	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}



	public boolean isRemove() {
		return remove;
	}

	public void setRemove(boolean remove) {
		this.remove = remove;
	}

	public int getStayStep() {
		return stayStep;
	}

	public void setStayStep(int stayStep) {
		this.stayStep = stayStep;
	}

	public int getStep() {
		return step;
	}

	/**
	 * nextFrame indexes the array with this value unchecked, so it must lie between 0 and length -
	 * 1.
	 */
	public void setStep(int step) {
		this.step = step;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	
}
