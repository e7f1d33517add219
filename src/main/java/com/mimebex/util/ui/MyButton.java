/*
 * A rectangular cell that draws itself on an Android Canvas, showing an integer whose colour
 * depends on two flags. The selected flag takes priority, and otherwise the "number was set" flag
 * picks the text colour. The constructor with a number and initDisplayNum raise that flag for
 * non-zero values, while setDisplayNum leaves it alone.
 */
package com.mimebex.util.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 自定义按钮类
 *
 */
public class MyButton {
	private Rect rect;			//按钮矩形框
	private int displayNum;		//显示在按钮上面的数字
	private boolean flag_modify;	//是否设定过按钮上面的数字
	/**
	 * Only setFlag_current changes this, and while it is true drawSelf fills the box red whatever
	 * flag_modify says.
	 */
	private boolean flag_current = false;	//按钮是否被选中
	
	public MyButton(Rect rect){
		this.rect = rect;
	}
	
	public MyButton(Rect rect,int displayNum){
		this.rect = rect;
		this.displayNum = displayNum;
		// Zero means "no number", so it leaves flag_modify false and drawSelf shows a blank cell.
		if(displayNum != 0){
			this.flag_modify = true;
		}
	}
	
	/**
	 * 绘制这个按钮，显示按钮外框，以及数字
	 * @param canvas
	 */
	public void drawSelf(Canvas canvas){
		// Fresh paints on each call keep one button's colours from leaking into the next draw.
		Paint pRect = new Paint();	//画按钮框的画笔
		Paint pText = new Paint();	//按钮上文本的画笔
		//框的风格
		if(flag_current){
			pRect.setStyle(Paint.Style.FILL);
			pRect.setColor(Color.RED);
			pText.setColor(Color.YELLOW);
		}
		else{
			pRect.setStyle(Paint.Style.STROKE);
			pRect.setColor(0xffbb994e);
			// White marks numbers given through the constructor or initDisplayNum, and red marks
			// all others, such as a value set only with setDisplayNum.
			if(flag_modify){
				pText.setColor(Color.WHITE);
			}
			else{
				pText.setColor(Color.RED);
			}
		}
		// Text size is half the box width, e.g. a width of 60 gives size 30.
		pText.setTextSize((rect.right-rect.left)/2);
		canvas.drawRect(rect, pRect);
		float x = rect.left+(rect.right-rect.left)/3;
		// Both offsets use the width, so the box is treated as square: left 0, top 0, width 60
		// gives x 20 and baseline y 45.
		float y = rect.top+(rect.right-rect.left)*3/4;
		if(displayNum == 0){
			canvas.drawText("", x, y, pText);
		}
		else{
			String text = ""+displayNum;
			canvas.drawText(text, x, y, pText);
		}
	}
	
	/**
	 * The caller's paint keeps the fill style, anti-aliasing and brown colour after this returns.
	 */
	public void drawSelf(Canvas canvas,Paint pRect){
		pRect.setStyle(Paint.Style.FILL);
		pRect.setAntiAlias(true);
		pRect.setColor(0xff85581e);
		canvas.drawRect(rect, pRect);
	}
	
	/**
	 * 根据指定的点坐标查找按钮，当前始终返回null
	 * @param x 
	 * @param y
	 * @return null
	 */
	public MyButton findButton(float x,float y){
		return null;
	}
	
	//初始化按钮的显示数，显示数不为0时标记为已设定过数字
	public void initDisplayNum(int n){
		this.displayNum = n;
		if(n != 0){
			this.flag_modify = true;
		}
	}
	
	//get And Set
	
	/**
	 * 获得这个按钮的矩形框
	 */
	public Rect getRect() {
		return rect;
	}

	/**
	 * 设置这个按钮的矩形框
	 * @param rect
	 */
	public void setRect(Rect rect) {
		this.rect = rect;
	}

	/**
	 * 获得这个按钮显示的数字
	 */
	public int getDisplayNum() {
		return displayNum;
	}

	/**
	 * 设置这个按钮显示的数字
	 * @param displayNum
	 */
	public void setDisplayNum(int displayNum) {
		// Unlike initDisplayNum, this never touches flag_modify, so the text colour does not
		// change with it.
		this.displayNum = displayNum;
	}

	/**
	 * 获得这个按钮是否被设置过数字
	 */
	public boolean isFlag_modify() {
		return flag_modify;
	}

	/**
	 * 修改这个按钮是否被设置过数字
	 * @param flag_modify
	 */
	public void setFlag_modify(boolean flag_modify) {
		this.flag_modify = flag_modify;
	}

	/**
	 * 获得此按钮是否被选中
	 */
	public boolean isFlag_current() {
		return flag_current;
	}

	/**
	 * 设置该按钮是否被选中
	 * @param flag_current
	 */
	public void setFlag_current(boolean flag_current) {
		this.flag_current = flag_current;
	}

}
