/*
 * ButterKnife binding for CarAdapter.ViewHolder: the constructor looks up each of the row's nine
 * views by id and stores it in the matching holder field, and unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor finds this class by its name and runs the
 * constructor; unbind may run only once per instance.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this object filled; null once unbind has run, which is how a second
     * unbind is detected.
     */
    private CarAdapter.ViewHolder viewHolder;

    @UiThread
    public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder holder, View source) {
        this.viewHolder = holder;
        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing from source, so each id must exist in the row layout with the declared widget
        // type.
        holder.ivCarTag = Utils.findRequiredViewAsType(source, R.id.ic_car_tag, "field 'ivCarTag'", ImageView.class);
        holder.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
        holder.ivCarStyle = Utils.findRequiredViewAsType(source, R.id.iv_car_style, "field 'ivCarStyle'", ImageView.class);
        holder.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        holder.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        holder.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        holder.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        holder.ivGiftLabel = Utils.findRequiredViewAsType(source, R.id.iv_gift_label, "field 'ivGiftLabel'", ImageView.class);
        holder.llShopTime = Utils.findRequiredViewAsType(source, R.id.ll_shop_time, "field 'llShopTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarAdapter.ViewHolder holder = this.viewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;

        holder.ivCarTag = null;
        holder.tvCarTime = null;
        holder.ivCarStyle = null;
        holder.tvCarPrice = null;
        holder.tvCarName = null;
        holder.play = null;
        holder.rootView = null;
        holder.ivGiftLabel = null;
        holder.llShopTime = null;
    }
}
