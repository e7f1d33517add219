/*
 * An image button over UIBase that is hit-tested as a rectangle built from its top-left point and
 * the given size.
 */
package com.mimebex.util.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 按钮：第0帧为平时图片，第1帧为按下时的图片
 *
 */
public class ButtonUI extends UIBase {
	private float width;	//按钮宽
	private float height;	//按钮高

	public ButtonUI(float x, float y, float width, float height, Bitmap[] bitmaps, int state) {
		super(x, y, bitmaps, 0, state);
		this.width = width;
		this.height = height;
	}

	//点是否在按钮矩形内
	public boolean contains(float x, float y) {
		// Left and top edges count as inside, right and bottom do not: a 100-wide button at x 20
		// covers 20 up to just below 120.
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
	}

	//绘制当前帧
	public void drawSelf(Canvas canvas) {
		draw(canvas);
	}

	//释放图片
	public void clean() {
		for (Bitmap bitmap : bitmaps) {
			bitmap.recycle();
		}
	}
}
