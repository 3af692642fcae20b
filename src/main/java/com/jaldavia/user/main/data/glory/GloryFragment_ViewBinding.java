/*
 * ButterKnife binding that finds the four GloryFragment views in the given root by id and assigns
 * them to the fragment's fields, then sets them back to null in unbind.
 */
package com.jaldavia.user.main.data.glory;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class GloryFragment_ViewBinding implements Unbinder {
    private GloryFragment target;

    @UiThread
    public GloryFragment_ViewBinding(GloryFragment target, View source) {
        this.target = target;

        // findRequiredView fails, naming the quoted field in its message, when the id is absent
        // from the inflated layout.
        target.userGvGiftWall = Utils.findRequiredViewAsType(source, R.id.user_gv_gift_wall, "field 'userGvGiftWall'", GridView.class);
        target.userVNoGift = Utils.findRequiredView(source, R.id.user_tv_gift_wall_no, "field 'userVNoGift'");
        target.userXunzhangWall = Utils.findRequiredViewAsType(source, R.id.user_gv_xunzhang_wall, "field 'userXunzhangWall'", GridView.class);
        target.userXunzhangVNoGift = Utils.findRequiredView(source, R.id.user_tv_xunzhang_wall_no, "field 'userXunzhangVNoGift'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GloryFragment target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userGvGiftWall = null;
        target.userVNoGift = null;
        target.userXunzhangWall = null;
        target.userXunzhangVNoGift = null;
    }
}
