/*
 * Contract for an item drawn frame by frame against a timestamp, reporting when it is finished.
 */
package com.jaldavia.mobile_gm.ui.praise.base;

import android.graphics.Canvas;

public interface IDrawable {
	/**
	 * 绘制当前帧
	 */
	void drawFrame(Canvas mCanvas, long nowTime);

	/**
	 * 当前是否绘制完毕，通知view可以移除
	 */
	boolean isFinished();
}
