package com.jaldavia.ui.recyclerview;

/**
 * Marks a RecyclerView adapter that shows items of type T.
 */
public interface IRecyclerView<T> {
}
