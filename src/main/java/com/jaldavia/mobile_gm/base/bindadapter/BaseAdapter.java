package com.jaldavia.mobile_gm.base.bindadapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.app.DataBinderMapperImpl;

/**
 * List adapter whose item views use data binding; {@link #variableId} is the binding variable (BR id)
 * of the item. The subclasses fill the item views in {@link #convert}.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {

    protected final int variableId;

    public BaseAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    /** Each item view gets the binding of its layout. */
    @Override
    protected BindingViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        holder.setBinding(DataBinderMapperImpl.getDataBinder(holder.itemView, mLayoutResId));
        return holder;
    }

    @Override
    protected void convert(BindingViewHolder holder, T item) {
    }
}
