/*
 * Wraps one item view and caches child lookups by id in a SparseArray, so repeated getView calls
 * for the same id skip findViewById.
 */
package com.jaldavia.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class ViewHolder {

    private SparseArray<View> views;
    private View itemView;

    private ViewHolder(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    public static ViewHolder from(View itemView) {
        return new ViewHolder(itemView);
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int resId) {
        // A null entry, including a cached miss, triggers a fresh findViewById lookup.
        View view = views.get(resId);
        if (null == view) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        // Unchecked cast: requesting the wrong view type fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public ViewHolder setText(@IdRes int resId, CharSequence text) {
        TextView textView = getView(resId);
        textView.setText(text);
        return this;
    }
}
