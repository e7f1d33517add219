/*
 * Tracks which State the draw loop renders. Start and help screens are built lazily, cached, and
 * become currentState. Play, exit and continue only post a Handler message whose what is the state
 * constant, leaving currentState unchanged. back and clean rely on the same two cached instances.
 */
package com.mimebex.util.state;

import android.content.Context;
import android.os.Handler;

public class StateManager {
	/**
	 * 开始界面
	 */
	public static final int STATE_START=0;
	/**
	 * 游戏界面
	 */
	public static final int STATE_PLAY=1;
	/**
	 * 帮助界面
	 */
	public static final int STATE_HELP=3;
	/**
	 * 选择关卡
	 */
	public static final int STATE_SELECT=4;
	/**
	 * 设置界面
	 */
	public static final int STATE_SET=5;
	/**
	 * 退出游戏
	 */
	public static final int STATE_EXIT=6;
	/**
	 * 继续游戏
	 */
	public static final int STATE_CONTINUE=7;
	
	public static State currentState;
	
	
	private static StateStart stateStart;
	private static StateHelp stateHelp;
	
	public static void changeState(int state, Context mContext, Handler myHandler){
		// STATE_SELECT and STATE_SET reach the default case and do nothing.
		switch(state){
		case STATE_START:
			// Cached instances are reused, so their bitmaps are decoded once until clean.
			if(stateStart==null){
				stateStart=new StateStart(mContext, myHandler);
			}
			currentState=stateStart;
			// The start screen both becomes current and notifies the handler, while help switches
			// without a message.
			myHandler.sendEmptyMessage(STATE_START);
			break;
		case STATE_HELP:
			if (stateHelp == null) {
				stateHelp = new StateHelp(mContext, myHandler);
			}
			currentState = stateHelp;
			break;
		case STATE_PLAY:
			myHandler.sendEmptyMessage(STATE_PLAY);
			break;
		case STATE_EXIT:
			myHandler.sendEmptyMessage(STATE_EXIT);
			break;
		case STATE_CONTINUE:
			myHandler.sendEmptyMessage(STATE_CONTINUE);
			break;
		default:
			break;
		}
	}
		
	// 指针回到主菜单
	public static boolean back(Context mContext, Handler myHandler) {
		boolean isBack = false;
		// Only the help screen goes back. A true result means the back press was handled, and
		// false is returned from any other screen.
		if (currentState == stateHelp) {
			StateManager.changeState(StateManager.STATE_START,
					mContext, myHandler);
			isBack = true;
		}
		return isBack;
	}
	
	/**
	 * currentState is left as is, and the next changeState builds fresh instances.
	 */
	public static void clean(){
		if(stateStart!=null){
			stateStart.clean();
			stateStart=null;
		}
		if(stateHelp!=null){
			stateHelp.clean();
			stateHelp=null;
		}
	}
	
	public static State getCurrentState(){
		return currentState;
	}
}
