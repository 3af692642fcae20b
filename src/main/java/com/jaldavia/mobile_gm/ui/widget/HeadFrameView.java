package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;

/**
 * Round avatar with the user's head wear drawn over it.
 */
public class HeadFrameView extends FrameLayout {

    private final CircleImageView avatarView;
    private final ImageView headwearView;

    public HeadFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new CircleImageView(context, null);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headwearView = new ImageView(context);
        headwearView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(headwearView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param avatarUrl      avatar image
     * @param headwearVggUrl animated head wear (shown as its still image when there is one)
     * @param headwearUrl    still head wear image
     * @param avatarInsetDp  space between the head wear's edge and the avatar, in dp
     */
    public void setAvatar(String avatarUrl, String headwearVggUrl, String headwearUrl, int avatarInsetDp) {
        boolean hasHeadwear = !TextUtils.isEmpty(headwearUrl);
        int inset = hasHeadwear ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, avatarInsetDp,
                getResources().getDisplayMetrics()) : 0;
        LayoutParams params = (LayoutParams) avatarView.getLayoutParams();
        params.setMargins(inset, inset, inset, inset);
        avatarView.setLayoutParams(params);
        ImageLoadUtils.loadAvatar(getContext(), avatarUrl, avatarView);
        if (hasHeadwear) {
            headwearView.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(getContext(), headwearUrl, headwearView);
        } else {
            headwearView.setVisibility(GONE);
        }
    }
}
