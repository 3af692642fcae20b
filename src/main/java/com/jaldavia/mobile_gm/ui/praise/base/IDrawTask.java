/*
 * Contract for a drawing task with start, stop, prepare and draw-to-Canvas operations.
 */
package com.jaldavia.mobile_gm.ui.praise.base;

import android.graphics.Canvas;

public interface IDrawTask {

	/**
	 * 开始绘制
	 */
	void start();

	/**
	 * 停止释放
	 */
	void stop();

	void prepare();

	void draw(Canvas canvas);
}
