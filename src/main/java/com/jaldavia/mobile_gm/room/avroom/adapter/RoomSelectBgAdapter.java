/*
 * Shows chat-room backgrounds to choose from, each with its name, a thumbnail and a selected
 * marker. The adapter keeps the selection as one id string rather than as a flag on each item, and
 * the item whose id equals it shows the marker. Tapping a thumbnail stores that item's id, redraws
 * every row and then notifies the optional listener.
 */
package com.jaldavia.mobile_gm.room.avroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.room.avroom.other.BgTypeHelper;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.room.bean.ChatSelectBgBean;

//背景适配器
public class RoomSelectBgAdapter extends BaseQuickAdapter<ChatSelectBgBean, BaseViewHolder> {

    public RoomSelectBgAdapter() {
        super(R.layout.item_select_chat_room_bg);
    }

    /**
     * Public, so callers can preselect a background; until changed, the item with id "0" shows as
     * selected.
     */
    public String selectedBgId = "0";
    /**
     * Package-private and optional; while null, a tap only moves the selection.
     */
    itemAction itemActionListener;

    @Override
    protected void convert(BaseViewHolder helper, final ChatSelectBgBean item) {
        //判断是否是选择项
        helper.getView(R.id.iv_select_icon).setVisibility(selectedBgId.equals(item.id) ? View.VISIBLE : View.GONE);

        //设置背景名字
        helper.setText(R.id.tv_select_bg_name, "" + item.getBackName());

        //加载背景图
        ImageView ivBg = helper.getView(R.id.iv_select_bg);

        // The id is stored before the redraw, so every row compares against the new selection when
        // it rebinds.
        ivBg.setOnClickListener(iv -> {
            selectedBgId = item.id;
            notifyDataSetChanged();

            if (itemActionListener != null) {
                itemActionListener.onBgSelected(item);
            }
        });
        // A background with no picture URL uses a bundled drawable chosen from its id; otherwise
        // the URL is loaded with the default avatar as placeholder and error image.
        if(TextUtils.isEmpty(item.picUrl)){
            int defaultBgRes = BgTypeHelper.getDefaultBgRes(item.id);
            ImageLoadUtils.loadImageRes(mContext, defaultBgRes, ivBg, R.drawable.ic_default_avatar_e);
        }else {
            ImageLoadUtils.loadImageWithError(mContext, item.picUrl, ivBg, R.drawable.ic_default_avatar_e, R.drawable.ic_default_avatar_e);
        }
    }

    public interface itemAction {
        void onBgSelected(ChatSelectBgBean item);
    }

}
