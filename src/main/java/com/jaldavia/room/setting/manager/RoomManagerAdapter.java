/*
 * Renders each manager as a row with avatar, nickname, gender icon and remove button. Remove taps
 * go to an optional listener along with the member's nickname and account.
 */
package com.jaldavia.room.setting.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public class RoomManagerAdapter extends BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> {

  /**
   * Takes its rows up front; the activity builds a new adapter for each result rather than
   * updating this one.
   */
  public RoomManagerAdapter(@Nullable List<IMChatRoomMember> data) {
    super(R.layout.room_manager_list_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final IMChatRoomMember item) {
    ImageView ivManagerAvatar = helper.getView(R.id.room_iv_manager_avatar);
    TextView tvManagerName = helper.getView(R.id.room_tv_manager_nick);
    ImageView ivManagerSex = helper.getView(R.id.room_iv_manager_gender);
    ImageView ivManagerRemove = helper.getView(R.id.room_iv_manager_remove);

    ImageLoadUtils.loadAvatar(ivManagerAvatar.getContext(), item.getAvatar(), ivManagerAvatar);
    tvManagerName.setText(item.getNick());
    // Selected only when getGender() returns 2 and explicitly unselected otherwise, so a recycled
    // row never keeps the previous member's state.
    ivManagerSex.setSelected(item.getGender() == 2);
    // The listener is reset on each bind and captures this item, so a tap reports the row's
    // current member.
    ivManagerRemove.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap before setOnRemoveListener is ignored; the field is read at tap time, so setting
        // it after construction is enough.
        if (removeListener != null) {
          removeListener.onRemove(item.getNick(), item.getAccount());
        }
      }
    });

  }

  private OnRemoveListener removeListener;

  public void setOnRemoveListener(OnRemoveListener removeListener) {
    this.removeListener = removeListener;
  }

  public interface OnRemoveListener {
    void onRemove(String userName, String userId);
  }

}
