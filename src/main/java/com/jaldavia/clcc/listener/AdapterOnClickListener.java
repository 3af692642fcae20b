/*
 * Callback that receives the adapter position of the clicked list item.
 */
package com.jaldavia.clcc.listener;

/**
 * 列表条目点击
 */
public interface AdapterOnClickListener {
    void onItemClick(int position);
}
