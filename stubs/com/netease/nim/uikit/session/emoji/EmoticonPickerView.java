// Stand-in for NIM UIKit EmoticonPickerView (source module not in this tree; its emoji pictures and sticker packs are not either): a grid of the Unicode emoji plus a delete key.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPickerView extends LinearLayout {
    private static final int COLUMNS = 7;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private IEmoticonSelectedListener listener;
    private boolean withSticker;
    private boolean loaded;
    private final List<String> keys = new ArrayList<>();

    public EmoticonPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * withSticker is only stored and never read, so this stub shows no sticker packs, unlike the
     * UIKit picker, which adds sticker tabs when it is true.
     */
    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    public void setListener(IEmoticonSelectedListener listener) {
        this.listener = listener;
    }

    public void show(IEmoticonSelectedListener listener) {
        setListener(listener);
        if (loaded) {
            return;
        }
        loaded = true;
        // the grid is built after the layout pass, as the kit does
        uiHandler.post(this::buildGrid);
    }

    public void removeHandlerCallback() {
        uiHandler.removeCallbacksAndMessages(null);
    }

    private void buildGrid() {
        keys.clear();
        keys.addAll(EmojiTable.TAGS.values());
        keys.add(EmojiTable.DELETE_KEY);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return keys.size();
            }

            @Override
            public Object getItem(int position) {
                return keys.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                String key = keys.get(position);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                view.setText(EmojiTable.DELETE_KEY.equals(key) ? "\u232B" : key);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onEmojiSelected(keys.get(position));
            }
        });
        removeAllViews();
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
