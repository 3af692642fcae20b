/*
 * Detects the soft keyboard being shown or hidden by watching the visible height of a window's
 * decor view on each global layout pass. The first pass records a baseline. A drop of more than
 * 200 px reports keyBoardShow and a rise of more than 200 px reports keyBoardHide, each with the
 * difference, and either one moves the baseline. The static attach helpers keep no reference, and
 * the instance stays reachable through the layout listener registered on the view tree.
 */
package com.jaldavia.home.moment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import java.util.Objects;

/**
 * 监听软键盘的显示与隐藏
 */
public class SoftKeyBoardListener
{
	/**
	 * 0 means that no height has been measured yet.
	 */
	int lastVisibleHeight = 0;

	private final View                      decorView;
	private       OnSoftKeyBoardChangeListener keyBoardListener;

	public static void attachToActivity(Activity activity, OnSoftKeyBoardChangeListener listener)
	{
		new SoftKeyBoardListener(activity).setKeyBoardListener(listener);
	}

	public static void attachToDialog(Dialog dialog, OnSoftKeyBoardChangeListener listener)
	{
		new SoftKeyBoardListener(dialog).setKeyBoardListener(listener);
	}

	private void setKeyBoardListener(OnSoftKeyBoardChangeListener listener)
	{
		keyBoardListener = listener;
	}

	/**
	 * Activity
	 */
	public SoftKeyBoardListener(Activity activity)
	{
		this(activity.getWindow());
	}

	/**
	 * Dialog
	 */
	public SoftKeyBoardListener(Dialog dialog)
	{
		// requireNonNull throws if the dialog has no window.
		this(Objects.requireNonNull(dialog.getWindow()));
	}

	/**
	 * Window
	 */
	public SoftKeyBoardListener(Window window)
	{
		decorView = window.getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

			Rect rect = new Rect();
			//获取屏幕的可见区域
			decorView.getWindowVisibleDisplayFrame(rect);
			int visibleHeight = rect.height();

			if (lastVisibleHeight == 0)
			{
				lastVisibleHeight = visibleHeight;
				return;
			}

			//键盘显示或隐藏时，可视区域变化
			if (lastVisibleHeight == visibleHeight)
			{
				return;
			}

			// Changes of 200 px or less are ignored and the baseline stays, for example 1920 to
			// 1800. A change from 1920 to 1100 reports keyBoardShow(820) and makes 1100 the new
			// baseline.
			if (lastVisibleHeight - visibleHeight > 200)
			{
				//键盘显示
				if (keyBoardListener != null)
				{
					keyBoardListener.keyBoardShow(lastVisibleHeight - visibleHeight);
				}
				lastVisibleHeight = visibleHeight;
			}
			else if (visibleHeight - lastVisibleHeight > 200)
			{
				//键盘隐藏
				if (keyBoardListener != null)
				{
					keyBoardListener.keyBoardHide(visibleHeight - lastVisibleHeight);
				}
				lastVisibleHeight = visibleHeight;
			}
		});
	}

	public interface OnSoftKeyBoardChangeListener
	{

		/**
		 * 键盘显示
		 */
		void keyBoardShow(int height);

		/**
		 * 键盘隐藏
		 */
		void keyBoardHide(int height);
	}
}
