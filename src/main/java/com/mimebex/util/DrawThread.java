/*
 * Runs the render loop. Each pass locks the surface, lets StateManager's current state draw and
 * then advance its logic, and posts the frame. It repeats until stopDrawing clears running, which
 * ends the loop after the current pass.
 */
package com.mimebex.util;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.mimebex.util.state.StateManager;

public class DrawThread implements Runnable {
	
	private SurfaceHolder surfaceHolder;
	private boolean running;
	
	public DrawThread(SurfaceHolder surfaceHolder){
		this.surfaceHolder=surfaceHolder;
		running=true;
	}

	@Override
	public void run() {
		while(running){
			// Code that synchronizes on the same holder waits until this frame is posted.
			synchronized(surfaceHolder){
				Canvas canvas=null;		
				try{
					canvas=surfaceHolder.lockCanvas(null);
					// A surface that is not ready hands out no canvas; the frame then skips drawing.
					if(canvas!=null){
						doDraw(canvas);
					}
					// Logic still advances on passes where no canvas was obtained.
					updateLogic();
				}finally{
					// Only a canvas that was actually locked may be unlocked and posted.
					if(canvas!=null){
						surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
		}
	}
	
	private void doDraw(Canvas canvas){
		StateManager.getCurrentState().updateDraw(canvas);
	}
	
	private void updateLogic(){
		StateManager.getCurrentState().updateLogic();
	}
	
	public void stopDrawing(){
		running=false;
	}
	
}
