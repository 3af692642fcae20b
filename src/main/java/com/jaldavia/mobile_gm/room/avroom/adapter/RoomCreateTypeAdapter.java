/*
 * Lists room types as text chips, where the checked type gets the selected background shape and
 * the others the unselected one. A tap marks the tapped type as checked and top, clears both flags
 * on every other type, redraws the list and then calls the ItemClickListener. All of this happens
 * only while a listener is set, so without one a tap changes nothing.
 */
package com.jaldavia.mobile_gm.room.avroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.room.bean.RoomTypeInfo;

import java.util.List;

public class RoomCreateTypeAdapter extends BaseQuickAdapter<RoomTypeInfo, BaseViewHolder> {
    /**
     * Set through setItemClickListener; while it is null, chips ignore taps entirely, including
     * the selection change.
     */
    private ItemClickListener clickListener;

    public RoomCreateTypeAdapter() {
        super(R.layout.item_create_room_type_list);
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RoomTypeInfo roomTypeInfo) {
        TextView tv = holder.getView(R.id.tv_item_create_roomm);
        tv.setText(roomTypeInfo.getName());

        // The background follows only the checked flag, so it is redrawn correctly after the full
        // refresh in the click handler.
        if (roomTypeInfo.isChecked()) {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.user_create_room_shape));
        } else {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.user_create_room_un_select_shape));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    List<RoomTypeInfo> list = getData();
                    // Read at tap time and matched against data indexes, so exactly one item ends
                    // up checked.
                    int pos = holder.getLayoutPosition();
                    for (int i = 0; i < list.size(); i++) {
                        RoomTypeInfo item = list.get(i);
                        // The checked and istop flags are set together, so after a tap both belong
                        // to the same single item.
                        if (pos == i) {
                            item.setChecked(true);
                            item.setIstop(true);
                        } else {
                            item.setChecked(false);
                            item.setIstop(false);
                        }
                    }
                    notifyDataSetChanged();
                    // The listener runs after the redraw request, so the list model already holds
                    // the new selection when it is called.
                    clickListener.onTypeClick(roomTypeInfo);
                }
            }
        });
    }


    public interface ItemClickListener {
        void onTypeClick(RoomTypeInfo info);
    }
}
