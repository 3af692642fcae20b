/*
 * Keeps its own copy of the item list and builds each row through BaseAdapterHelper, calling
 * convert to fill it. replaceAll swaps the whole list and tells the attached view to redraw.
 */
package com.jaldavia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for ListView/GridView: one layout for every item, filled by {@link #convert}.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    private final int layoutId;
    /**
     * A private copy, so later changes to the caller's list do not show until replaceAll is
     * called.
     */
    private final List<T> data = new ArrayList<>();

    public ListAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract void convert(BaseAdapterHelper helper, T item, int position);

    public void replaceAll(List<T> elements) {
        data.clear();
        if (elements != null) {
            data.addAll(elements);
        }
        // Called even when null input only clears the list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with items across replaceAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(convertView, parent, layoutId);
        convert(helper, getItem(position), position);
        return helper.getItemView();
    }
}
