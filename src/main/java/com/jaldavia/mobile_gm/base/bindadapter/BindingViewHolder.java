package com.jaldavia.mobile_gm.base.bindadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Item view holder that also carries the data binding object of its item view.
 */
public class BindingViewHolder extends BaseViewHolder {

    private Object binding;

    public BindingViewHolder(View view) {
        super(view);
    }

    public Object getBinding() {
        return binding;
    }

    public void setBinding(Object binding) {
        this.binding = binding;
    }
}
