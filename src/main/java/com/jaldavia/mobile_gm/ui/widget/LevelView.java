/*
 * Two colored text badges side by side, one per level, each hidden until set to a positive value;
 * setExperLevel and setCharmLevel both go through showLevel, so the two badges behave the same
 * way.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a user's wealth (experience) level and charm level as two small badges; a level of 0 or less
 * hides its badge.
 */
public class LevelView extends LinearLayout {

    private final TextView experLevelView;
    private final TextView charmLevelView;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        experLevelView = createBadge(context, Color.parseColor("#FFB300"));
        charmLevelView = createBadge(context, Color.parseColor("#FF4F8B"));
        // The order of addView sets the order on screen: the experience badge comes first and the
        // charm badge to its right.
        addView(experLevelView);
        addView(charmLevelView);
    }

    /**
     * The 4 dp side padding is reused as the right margin so adjacent badges don't touch; a badge
     * starts GONE so an unset level takes no space.
     */
    private TextView createBadge(Context context, int color) {
        TextView badge = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        badge.setPadding(padding, 0, padding, 0);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(color);
        badge.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        badge.setLayoutParams(params);
        return badge;
    }

    public void setExperLevel(int level) {
        showLevel(experLevelView, level);
    }

    public void setCharmLevel(int level) {
        showLevel(charmLevelView, level);
    }

    private void showLevel(TextView badge, int level) {
        // Zero or negative hides the badge and frees its space; otherwise, for example, level 12
        // shows "Lv.12".
        if (level <= 0) {
            badge.setVisibility(GONE);
            return;
        }
        badge.setText("Lv." + level);
        badge.setVisibility(VISIBLE);
    }
}
