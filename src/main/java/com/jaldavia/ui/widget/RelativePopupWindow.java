/*
 * A PopupWindow that places itself around an anchor view by turning the vertical and horizontal
 * position codes into offsets for showAsDropDown.
 */
package com.jaldavia.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow base of the app's pop ups.
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(Context context) {
        super(context);
    }

    /**
     * Shows the pop up relative to the anchor.
     * vertPos: 0 center, 1 above, 2 below, 3 align top, 4 align bottom;
     * horizPos: 0 center, 1 left of, 2 right of, 3 align left, 4 align right.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        // Measures with UNSPECIFIED specs to get the content's natural size, which is used
        // whenever the window's width or height is not a positive fixed value, as with
        // WRAP_CONTENT or MATCH_PARENT.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int h = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left, so offY 0 means
        // below, -anchorHeight a shared top, and -anchorHeight - h above. For example, with an
        // anchor of 100x40 and a popup of 60x30, centering gives offY -(70)/2 = -35 and offX
        // (100-60)/2 = 20, which lines the two centers up.
        int offY;
        switch (vertPos) {
            case 1:
                offY = -anchor.getHeight() - h;
                break;
            case 2:
                offY = 0;
                break;
            case 3:
                offY = -anchor.getHeight();
                break;
            case 4:
                offY = -h;
                break;
            default:
                offY = -(anchor.getHeight() + h) / 2;
                break;
        }
        int offX;
        switch (horizPos) {
            case 1:
                offX = -w;
                break;
            case 2:
                offX = anchor.getWidth();
                break;
            case 3:
                offX = 0;
                break;
            case 4:
                offX = anchor.getWidth() - w;
                break;
            default:
                offX = (anchor.getWidth() - w) / 2;
                break;
        }
        showAsDropDown(anchor, offX + x, offY + y);
    }
}
