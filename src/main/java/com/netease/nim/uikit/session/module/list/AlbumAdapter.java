/*
 * Shows image URLs as checkable thumbnails and numbers each pick in the order it was made. A click
 * listener, made fresh for each bound cell, updates the shared selection list and order map, caps
 * the selection at nine, and reports either the current list or a limit hint to the callback.
 * Binding reads the same list and map to restore each cell's tick and number.
 */
package com.netease.nim.uikit.session.module.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selected URLs in pick order; its size right after an add is the new pick's number.
     */
    private final List<String> stringList = new ArrayList<>();
    /**
     * One quarter of the screen width, e.g. 270 on a 1080-pixel-wide screen.
     */
    private final int mPhotoSize;

    /**
     * Selected URL to its 1-based pick number shown as the check box text; kept in step with
     * stringList.
     */
    private final Map<String, Integer> map;

    private CallbackListener callbackListener;


    public AlbumAdapter(RecyclerView recyclerView, int layoutResId, List<String> data) {
        super(recyclerView, layoutResId, data);
        mPhotoSize = BGAPhotoPickerUtil.getScreenWidth() / 4;
        map = new HashMap<>();
    }

    /**
     * No notify call is made here, so cells show the cleared state only after the adapter is
     * redrawn.
     */
    public void clearListData() {
        if (!ListUtils.isEmpty(stringList)) {
            stringList.clear();
        }
        if (map != null && map.size() > 0) {
            map.clear();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, String item, int position, boolean isScrolling) {
        ImageView imageView = helper.getView(R.id.iv);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Reset on every bind because recycled cells are reused for other URLs.
        checkBox.setOnClickListener(new CheckBoxImpl(item));
        // Tick state comes from the selection list, so a recycled box does not keep another item's
        // tick.
        checkBox.setChecked(!ListUtils.isEmpty(stringList) && stringList.contains(item));
        //如果已经存在，则显示对应的位置
        checkBox.setText(map.containsKey(item) ? String.valueOf(map.get(item)) : "");
        BGAImage.display(imageView, R.drawable.nim_avatar_default, item, mPhotoSize);
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    private class CheckBoxImpl implements View.OnClickListener {

        private final String url;

        public CheckBoxImpl(String url) {
            this.url = url;
        }

        // Removes this url's selection number and shifts the later numbers down by one
        private void rearrangement() {
            // Example: picks A=1, B=2, C=3; unchecking B removes 2 and C drops to 2, leaving A=1,
            // C=2.
            int index = map.remove(url);

            Set<Map.Entry<String, Integer>> set = map.entrySet();
            for (Map.Entry<String, Integer> entry : set) {
                String key = entry.getKey();
                int value = entry.getValue();
                if (value >= index) {
                    map.put(key, value - 1);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                stringList.add(url);
                // Three earlier picks make this one number 4.
                map.put(url, stringList.size());
                checkBox.setText(String.valueOf(stringList.size()));
            } else {
                rearrangement();
                stringList.remove(url);
                checkBox.setText("");
            }
            // A tenth pick pushes the size to 10 and is rolled back at once: the box is unticked,
            // its 10 leaves the map with nothing else shifting, and the URL is dropped, leaving
            // nine; only the hint is sent then.
            if (!ListUtils.isEmpty(stringList) && stringList.size() > 9) {
                if (callbackListener != null) {
                    callbackListener.chooseMaxHint();
                }
                checkBox.setChecked(false);
                rearrangement();
                stringList.remove(url);
                checkBox.setText("");
            } else {
                if (callbackListener != null) {
                    callbackListener.showChooseUI(stringList);
                }
            }
        }
    }

    /**
     * Receives the limit hint when a pick is refused, and the current list after every other
     * click.
     */
    public interface CallbackListener {
        void chooseMaxHint();

        void showChooseUI(List<String> chooseList);
    }
}
