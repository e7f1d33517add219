/*
 * Base of each screen. DrawThread calls updateDraw and then updateLogic on the current one each
 * pass.
 */
package com.mimebex.util.state;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class State {

	protected Context context;
	
	public State(Context context){
		this.context=context;
	}
	
	public abstract void updateLogic();
	
	public abstract void updateDraw(Canvas canvas);
	
	public abstract boolean onTouchEvent(MotionEvent event);
	
}
