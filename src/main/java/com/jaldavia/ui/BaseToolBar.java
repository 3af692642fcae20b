package com.jaldavia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavia.app.R;

/**
 * Title bar: back button on the left, title in the middle, an image button and a text button
 * on the right and a divider line at the bottom. The layout gives the title, the right title and the right image
 * (app:bar_title, app:bar_right_title, app:bar_right_image); the right ones are shown only when given.
 */
public class BaseToolBar extends RelativeLayout {

    public interface OnLeftImgBtnClickListener {
        void onLeftBtnImgClickListener();
    }

    public interface OnRightImgBtnClickListener {
        void onRightImgBtnClickListener();
    }

    public interface OnRightTitleClickListener {
        void onRightTitleClick();
    }

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRightTitle;
    private View line;

    public BaseToolBar(Context context) {
        this(context, null);
    }

    public BaseToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child views must exist before the attributes are applied, because the setters below
        // write into them.
        init(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar);
        tvTitle.setText(ta.getString(R.styleable.BaseToolBar_bar_title));
        // Without the attribute, the right title stays GONE; setRightBtnTitle is what makes it
        // visible.
        if (ta.hasValue(R.styleable.BaseToolBar_bar_right_title)) {
            setRightBtnTitle(ta.getString(R.styleable.BaseToolBar_bar_right_title));
        }
        if (ta.hasValue(R.styleable.BaseToolBar_bar_right_image)) {
            // The default of 0 is never used, because hasValue has already confirmed the attribute
            // is set.
            setRightBtnImage(ta.getResourceId(R.styleable.BaseToolBar_bar_right_image, 0));
        }
        // The TypedArray goes back to the pool and must not be read after this.
        ta.recycle();
    }

    private void init(Context context) {
        int padding = dp(12);

        ivBack = new ImageView(context);
        ivBack.setImageResource(R.drawable.arrow_left);
        ivBack.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(ivBack, backParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        // The right title is laid out LEFT_OF this id, so it needs one before the title's rules
        // are built.
        ivRight.setId(View.generateViewId());
        ivRight.setPadding(padding, padding, padding, padding);
        ivRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(ivRight, rightParams);

        tvRightTitle = new TextView(context);
        tvRightTitle.setGravity(Gravity.CENTER);
        tvRightTitle.setPadding(padding, 0, padding, 0);
        tvRightTitle.setVisibility(GONE);
        LayoutParams rightTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTitleParams.addRule(LEFT_OF, ivRight.getId());
        // When the right image is GONE, the right title uses the parent's right edge instead of
        // sitting beside an invisible view.
        rightTitleParams.alignWithParent = true;
        addView(tvRightTitle, rightTitleParams);

        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The height is 1 pixel, not 1 dp, so the line stays one pixel thick at every density.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(line, lineParams);
    }

    /**
     * Converts dp to pixels and truncates the result, so 12 dp at density 2.0 gives 24 px and 12
     * dp at 1.5 gives 18 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }

    public void setOnBackBtnListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setOnLeftImgBtnClickListener(final OnLeftImgBtnClickListener listener) {
        // Shares ivBack with setOnBackBtnListener, and the last call wins. A null listener throws
        // only when the view is tapped.
        ivBack.setOnClickListener(v -> listener.onLeftBtnImgClickListener());
    }

    public void setOnRightImgBtnClickListener(final OnRightImgBtnClickListener listener) {
        ivRight.setOnClickListener(v -> listener.onRightImgBtnClickListener());
    }

    /** The right button is the right image and the right title: a tap on either. */
    public void setOnRightBtnClickListener(View.OnClickListener listener) {
        // Each view keeps only one click listener, so a later single-side setter replaces this
        // listener on that side.
        ivRight.setOnClickListener(listener);
        tvRightTitle.setOnClickListener(listener);
    }

    public void setOnRightTitleClickListener(final OnRightTitleClickListener listener) {
        tvRightTitle.setOnClickListener(v -> listener.onRightTitleClick());
    }

    public void setRightBtnImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImageBtnVisibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    public void setRightBtnTitle(String title) {
        tvRightTitle.setText(title);
        tvRightTitle.setVisibility(VISIBLE);
    }

    public void setRightBtnTitleColor(int color) {
        tvRightTitle.setTextColor(color);
    }

    public void setRightBtnTitleSize(float size) {
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTitleBtnVisibility(int visibility) {
        tvRightTitle.setVisibility(visibility);
    }

    public TextView getTvRightTitle() {
        return tvRightTitle;
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
