/*
 * Title bar layout holding a left icon, a title, a right icon and a right text. Its setters pass
 * images, text, colors, sizes, visibility and click listeners on to those child views. Every
 * setter first checks that its child view is non-null and does nothing otherwise, so calls are
 * ignored until the child view exists.
 */
package com.jaldavia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class BellsBar extends LinearLayout {

    private ImageView leftIcon;
    private TextView title;
    private ImageView rightIcon;
    private TextView rightText;


    protected BellsBar() {
        super(null);
    }


    public void setLeftIcon(int icon) {
        if (leftIcon != null) {
            leftIcon.setImageResource(icon);
        }
    }

    public void setLeftIconOnClickListener(View.OnClickListener listener) {
        if (leftIcon != null) {
            leftIcon.setOnClickListener(listener);
        }
    }


    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE, and
     * changes only the left icon.
     */
    public void setLeftVisibility(int visibility) {
        if (leftIcon != null) {
            leftIcon.setVisibility(visibility);
        }
    }


    public void setRightIconOnClickListener(View.OnClickListener listener) {
        if (rightIcon != null) {
            rightIcon.setOnClickListener(listener);
        }
    }


    public void setRightText(@NonNull String text) {
        if (rightText != null) {
            rightText.setText(text);
        }
    }


    public void setRightTextColor(int color) {
        if (rightText != null) {
            rightText.setTextColor(color);
        }
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        if (rightText != null) {
            rightText.setOnClickListener(listener);
        }
    }

    /**
     * Size goes to TextView.setTextSize(float), which reads it in scaled pixels (sp).
     */
    public void setRightTextSize(float size) {
        if (rightText != null) {
            rightText.setTextSize(size);
        }
    }

    public void setRightTextVisibility(int visibility) {
        if (rightText != null) {
            rightText.setVisibility(visibility);
        }
    }

    /**
     * Sets the center title; the non-null text is passed directly to the title view.
     */
    public void setTittleText(@NonNull String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void setTittleTextColor(int color) {
        if (title != null) {
            title.setTextColor(color);
        }
    }

    public void setTittleTextSize(float size) {
        if (title != null) {
            title.setTextSize(size);
        }
    }


}
