/*
 * Builds a user row in code: a fixed-size round avatar followed by a name, with every size
 * converted from dp by the screen density; bind fills both views for each item.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;

/**
 * List row of a user: round avatar and a line of text (for the user lists built in code).
 */
public class AvatarNameRow extends LinearLayout {

    private final CircleImageView avatarView;
    private final TextView nameView;

    public AvatarNameRow(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are dp values times density, truncated to whole pixels: at density 3 the padding
        // is 36 px and the avatar 132 px square.
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int avatarSize = (int) (44 * density);
        avatarView = new CircleImageView(context, null);
        addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Left padding on the name gives the same 12 dp gap from the avatar as the row keeps from
        // its edges.
        nameView.setPadding(padding, 0, 0, 0);
        addView(nameView);
    }

    public void bind(String avatarUrl, CharSequence name) {
        ImageLoadUtils.loadAvatar(getContext(), avatarUrl, avatarView);
        nameView.setText(name);
    }
}
