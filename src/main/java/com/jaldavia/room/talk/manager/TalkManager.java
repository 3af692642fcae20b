/*
 * Lazily created singleton, built with double-checked locking on a volatile field, holding a
 * SparseArray from row type to view holder factory. registerFactory replaces any factory already
 * under that row type, and getFactories returns the live array itself.
 */
package com.jaldavia.room.talk.manager;

import android.util.SparseArray;

import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;

public class TalkManager {

    private static volatile TalkManager instance;

    private final SparseArray<AbsBaseViewHolder.ViewHolderFactory> factories = new SparseArray<>();

    private TalkManager() {
    }

    public static TalkManager getInstance() {
        if (instance == null) {
            synchronized (TalkManager.class) {
                if (instance == null) {
                    instance = new TalkManager();
                }
            }
        }
        return instance;
    }

    public SparseArray<AbsBaseViewHolder.ViewHolderFactory> getFactories() {
        return factories;
    }

    public void registerFactory(int rowType, AbsBaseViewHolder.ViewHolderFactory factory) {
        factories.put(rowType, factory);
    }
}
