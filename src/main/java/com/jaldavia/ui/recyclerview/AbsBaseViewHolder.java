package com.jaldavia.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder bound to one item of type T; the holders are made by a {@link ViewHolderFactory}
 * registered per view type.
 */
public abstract class AbsBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public interface ViewHolderFactory {
        @NonNull
        AbsBaseViewHolder createViewHolder(@NonNull ViewGroup parent);
    }

    protected T item;
    protected int position;

    public AbsBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void bind(T item) {
        this.item = item;
    }
}
