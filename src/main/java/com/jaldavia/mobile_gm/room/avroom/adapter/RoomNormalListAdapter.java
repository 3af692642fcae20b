/*
 * Binds a list of chat room members to rows that show each member's nickname, a gender icon, an
 * avatar and a remove control. setMembers supplies the list and redraws every row. Each bound
 * remove control carries its member as the view tag and routes clicks to the adapter itself.
 * onClick reads that tag and forwards the member to the optional operation listener.
 */
package com.jaldavia.mobile_gm.room.avroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.netease.nim.uikit.team.ui.SquareImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public class RoomNormalListAdapter extends RecyclerView.Adapter<RoomNormalListAdapter.RoomNormalListHolder> implements View.OnClickListener {

    /**
     * Stays null until setMembers is called; getItemCount then reports zero rows, so
     * onBindViewHolder is never reached with a null list.
     */
    private List<IMChatRoomMember> members;
    private OnRoomNormalListOperationClickListener operationListener;
    private Context context;

    public RoomNormalListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as given, and notifyDataSetChanged rebinds all visible
     * rows rather than animating individual changes.
     */
    public void setMembers(List<IMChatRoomMember> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void setOperationListener(OnRoomNormalListOperationClickListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    public void onBindViewHolder(RoomNormalListHolder holder, int position) {
        IMChatRoomMember imChatRoomMember = members.get(position);

        holder.nickView.setText(imChatRoomMember.getNick());
        // The tag lets the single shared onClick find which member a row shows; rebinding a
        // recycled holder overwrites it, so the tag always matches the current row.
        holder.removeView.setTag(imChatRoomMember);
        holder.removeView.setOnClickListener(this);
        // Only a gender value of exactly 1 shows the male icon; any other value, such as 0 or 2,
        // falls through to the female icon.
        holder.genderView.setBackground(imChatRoomMember.getGender() == 1?context.getResources().getDrawable(R.drawable.common_gender_man1):context.getResources().getDrawable(R.drawable.icon_woman));
        ImageLoadUtils.loadAvatarImage(context, imChatRoomMember.getAvatar(), holder.avatarView);
    }

    @Override
    public RoomNormalListAdapter.RoomNormalListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_room_normal, parent, false);
        return new RoomNormalListHolder(view);
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks on views without a member tag are ignored.
        if (v.getTag() == null || !(v.getTag() instanceof IMChatRoomMember)) {
            return;
        }
        IMChatRoomMember member = (IMChatRoomMember) v.getTag();
        // The listener is optional, so taps made before setOperationListener are dropped silently.
        if (operationListener != null) {
            operationListener.onOperationClick(member);
        }
    }

    public class RoomNormalListHolder extends RecyclerView.ViewHolder {
        private final SquareImageView avatarView;
        private final TextView nickView;
        private final TextView removeView;
        private final ImageView genderView;

        public RoomNormalListHolder(View itemView) {
            super(itemView);
            avatarView = (SquareImageView) itemView.findViewById(R.id.avatar);
            nickView = (TextView) itemView.findViewById(R.id.nick);
            removeView = (TextView) itemView.findViewById(R.id.remove_opration);
            genderView = (ImageView)itemView.findViewById(R.id.iv_gender);
        }
    }


    /**
     * Receives the member whose remove control was tapped.
     */
    public interface OnRoomNormalListOperationClickListener {
        /**
         * 操作点击
         *
         * @param iMChatRoomMember 点击对象用户
         */
        void onOperationClick(IMChatRoomMember iMChatRoomMember);
    }
}
