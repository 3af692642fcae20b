/*
 * Wraps one inflated list item view and caches lookups of its child views by id, so later binds of
 * a recycled row skip findViewById. The helper stores itself as the item view's tag, and get reads
 * that tag back when the list hands over a view to reuse.
 */
package com.jaldavia.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Item view holder of {@link ListAdapter}: inflates the item layout once and caches its child views.
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get depends on this tag to recover the helper from a recycled convertView.
        itemView.setTag(this);
    }

    /**
     * Assumes that any non-null convertView was made by this class with the same layoutId;
     * otherwise the cast or the cached views would not match.
     */
    static BaseAdapterHelper get(View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseAdapterHelper(parent.getContext(), parent, layoutId);
        }
        return (BaseAdapterHelper) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id is stored as null, so it is looked up again on the next call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public View getItemView() {
        return itemView;
    }
}
