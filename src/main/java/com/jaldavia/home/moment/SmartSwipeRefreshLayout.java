/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it becomes a horizontal drag, which
 * leaves it to the child views so a sideways swipe cannot start a pull-down refresh. The down
 * event records the start point, and each move compares the distance on both axes with the system
 * touch slop.
 */
package com.jaldavia.home.moment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartSwipeRefreshLayout extends SwipeRefreshLayout
{

	/**
	 * Once set, later moves of the same gesture skip interception until the next down or cancel.
	 */
	private boolean isDragging;

	private int downX;
	private int downY;

	private int touchSlop;

	public SmartSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		initTouchSlop(context);
	}


	private void initTouchSlop(Context c)
	{
		ViewConfiguration configuration = ViewConfiguration.get(c);
		// Touch slop in pixels for this display: the distance a finger can move before the
		// movement counts as a drag.
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) // 父类拦截事件处理
	{
		int action = ev.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN: // 按下
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				isDragging = false;
				break;

			case MotionEvent.ACTION_CANCEL: // 事件被取消
				isDragging = false;
				break;

			case MotionEvent.ACTION_MOVE: // 移动
				if (isDragging)
				{
					return false; // 拖拽中, 中断事件传递
				}

				int moveX = (int) ev.getX();
				int moveY = (int) ev.getY();
				int absX = Math.abs(moveX - downX);
				int absY = Math.abs(moveY - downY);

				// 是否大于最短滚动距离, 是否Y方向小于X
				if (absX > touchSlop && absX > absY)
				{
					// For example, with a slop of 8, a move of 30 across and 10 down counts as
					// horizontal. A move of 30 across and 40 down does not, and the parent may
					// take it as a refresh.
					isDragging = true;
					return false; // 中断事件, 无法进行下拉刷新
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

}
