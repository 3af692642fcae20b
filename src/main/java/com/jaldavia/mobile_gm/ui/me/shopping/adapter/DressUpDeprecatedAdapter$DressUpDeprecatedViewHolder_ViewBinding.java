/*
 * ButterKnife binding for DressUpDeprecatedViewHolder: the constructor finds the row's picture,
 * name and renew views by id and stores them in the holder, and unbind nulls them. The holder's
 * own ButterKnife.bind call finds this class by name.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class DressUpDeprecatedAdapter$DressUpDeprecatedViewHolder_ViewBinding implements Unbinder {

    private DressUpDeprecatedAdapter.DressUpDeprecatedViewHolder viewHolder;

    @UiThread
    public DressUpDeprecatedAdapter$DressUpDeprecatedViewHolder_ViewBinding(DressUpDeprecatedAdapter.DressUpDeprecatedViewHolder holder, View source) {
        this.viewHolder = holder;
        // Each lookup throws if the id is absent from source.
        holder.ivDressUp = Utils.findRequiredViewAsType(source, R.id.iv_dress_up, "field 'ivDressUp'", ImageView.class);
        holder.tvDressUpName = Utils.findRequiredViewAsType(source, R.id.tv_dress_up_name, "field 'tvDressUpName'", TextView.class);
        holder.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder reference doubles as a flag: it is nulled first, so a second unbind finds
        // null and throws.
        DressUpDeprecatedAdapter.DressUpDeprecatedViewHolder holder = this.viewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;

        holder.ivDressUp = null;
        holder.tvDressUpName = null;
        holder.tvRenew = null;
    }
}
