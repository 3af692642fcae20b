/*
 * Shows each blacklisted chat-room member as a row with avatar and nickname, and hands removal
 * requests to a RoomBlackDelete callback. A long press on the row container and a tap on the
 * remove control both call onRemove with that row's member. Each handler reads the listener field
 * when it fires, so the listener may be set before or after rows are bound.
 */
package com.jaldavia.mobile_gm.room.avroom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

//房间黑名单适配器
public class RoomBlackAdapter extends BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> {

    /**
     * Assigned through setRemoveListener; while null, taps and long presses on a row do nothing
     * else.
     */
    private RoomBlackAdapter.RoomBlackDelete removeListener;

    public RoomBlackAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setRemoveListener(RoomBlackAdapter.RoomBlackDelete removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IMChatRoomMember item) {
        ImageLoadUtils.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imageView), R.drawable.ic_default_avatar_e);
        helper.setText(R.id.tv_userName, item.getNick());
        View view = helper.getView(R.id.ll_black);
        // The handlers capture this bind's item, so rebinding a recycled row replaces them with
        // handlers for the new member.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (removeListener != null) {
                    removeListener.onRemove(item);
                }

                // Returning true consumes the long press, so no ordinary click follows on the same
                // view, even when no listener is set.
                return true;
            }
        });
        helper.getView(R.id.remove_opration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeListener != null) {
                    removeListener.onRemove(item);
                }
            }
        });
    }

    public interface RoomBlackDelete {
        void onRemove(IMChatRoomMember member);
    }
}
