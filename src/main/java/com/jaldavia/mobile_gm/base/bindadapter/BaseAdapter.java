package com.jaldavia.mobile_gm.base.bindadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

    @Override
    protected void convert(BindingViewHolder holder, T item) {
    }
}
