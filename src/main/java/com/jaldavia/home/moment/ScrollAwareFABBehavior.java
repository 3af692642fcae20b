/*
 * Slides a floating action button partly past the end edge while a vertical nested scroll is
 * running, and slides it back when the scroll stops. CoordinatorLayout reports the scroll: each
 * pre-scroll starts the hide animation unless one is already running, and the stop callback always
 * starts the show animation. The hide animation's listener and the pre-scroll check share
 * isAnimating.
 */
package com.jaldavia.home.moment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior
{
	private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
	private              boolean      isAnimating  = false;


	/**
	 * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior from a
	 * layout attribute.
	 */
	public ScrollAwareFABBehavior(Context context, AttributeSet attrs)
	{

	}

	private void showButton(FloatingActionButton button)
	{
		// Clears the listener, so the show animation does not change isAnimating.
		ViewCompat.animate(button).translationX(0).setInterpolator(INTERPOLATOR).withLayer().setListener(null).start();
	}

	private void hideButton(FloatingActionButton button)
	{
		// The hide offset is half the button width plus its end margin. A 56 px button with a 16
		// px margin moves 44 px, which leaves half of it on screen.
		ViewCompat.animate(button).translationX(button.getWidth() / 2 + getEndMargin(button)).setInterpolator(INTERPOLATOR).withLayer().setListener(
			new ViewPropertyAnimatorListener()
			{
				@Override
				public void onAnimationStart(View view)
				{
					isAnimating = true;
				}

				@Override
				public void onAnimationEnd(View view)
				{
					isAnimating = false;
				}

				@Override
				public void onAnimationCancel(View view)
				{
					isAnimating = false;
				}
			}).start();
	}

	private int getEndMargin(View v)
	{
		final ViewGroup.LayoutParams params = v.getLayoutParams();
		if (params instanceof ViewGroup.MarginLayoutParams)
		{
			return ((ViewGroup.MarginLayoutParams) params).getMarginEnd();
		}
		else
		{
			// Without margin params, the offset is only half the width.
			return 0;
		}
	}


	@Override
	public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type)
	{
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
		// Pre-scroll arrives many times during one gesture, and the flag stops each call from
		// restarting a hide animation that is already running.
		if (!isAnimating)
		{
			hideButton(child);
		}
	}

	@Override
	public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type)
	{
		// Accepts every vertical scroll, so scrolling in either direction hides the button.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
	}

	@Override
	public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int type)
	{
		super.onStopNestedScroll(coordinatorLayout, child, target, type);
		showButton(child);
	}
}
