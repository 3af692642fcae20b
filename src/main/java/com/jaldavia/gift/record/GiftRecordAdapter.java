/*
 * Shows room gift messages in a RecyclerView list, one row per RoomMessage. The rows come from
 * mMessages, which setMessages replaces as a whole before asking for a full rebind.
 * onCreateViewHolder inflates a row, and GiftRecordViewHolder keeps its child views.
 * onBindViewHolder fills a row only for multi-gift attachments, taking the gift name and picture
 * from the message or, when the message lacks a name, from the gift core's lookup by id. Tapping a
 * row reads the sender uid stored as the row's tag and opens that user's info.
 */
package com.jaldavia.gift.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordAdapter extends RecyclerView.Adapter<GiftRecordAdapter.GiftRecordViewHolder> {

    /**
     * Owned by the adapter and never replaced; setMessages copies into it, so later changes to the
     * caller's list are not seen until the next setMessages call.
     */
    private final List<RoomMessage> mMessages = new ArrayList<>();
    private final Context mContext;

    public GiftRecordAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(GiftRecordViewHolder holder, int position) {
        RoomMessage roomMessage = mMessages.get(position);
        // Read before the attachment type is checked; the value chooses where the target nickname
        // comes from below.
        int giftWay = roomMessage.getAttachment().getSecond();
        // For rows whose attachment is not a MultiGiftAttachment, nothing on the holder is set.
        if (roomMessage.getAttachment() instanceof MultiGiftAttachment) {
            MultiGiftReceiveInfo multiGiftReceiveInfo = ((MultiGiftAttachment) roomMessage.getAttachment()).getMultiGiftRecieveInfo();
            // Without receive info the row is not filled at all.
            if (multiGiftReceiveInfo == null) return;

            // For example, a gift count of 5 gives "X5".
            String giftNumberStr = "X" + multiGiftReceiveInfo.getGiftNum();
            String giftName = "";
            // With an empty name, the name and picture are looked up by gift id; if the lookup
            // finds nothing, the name stays empty and no image load starts.
            if (TextUtils.isEmpty(multiGiftReceiveInfo.getGiftName())) {
                GiftInfo giftInfo = CoreManager.getCore(IGiftCore.class).findGiftInfoById(multiGiftReceiveInfo.getGiftId());
                if (giftInfo != null) {
                    giftName = giftInfo.getGiftName();
                    ImageLoadUtils.loadImage(mContext, giftInfo.getGiftUrl(), holder.giftImage);
                }
            } else {
                giftName = multiGiftReceiveInfo.getGiftName();
                ImageLoadUtils.loadImage(mContext, multiGiftReceiveInfo.getGiftPic(), holder.giftImage);
            }

            String targetNickName = "";
            // A value of 32 takes the nickname from the message's gift message, or leaves it empty
            // if there is none; 31 takes it from the receive info; any other value shows the
            // all_mic string resource.
            if (giftWay == 32) {
                if (roomMessage.getGiftMessage() != null) {
                    targetNickName = roomMessage.getGiftMessage().getTargetNick();
                }
            } else if (giftWay == 31) {
                targetNickName = multiGiftReceiveInfo.getTargetNick();
            } else {
                targetNickName = holder.targetText.getContext().getString(R.string.all_mic);
            }
            // The uid is stored on the row so the click listener below reads it from the clicked
            // view instead of from the adapter position.
            holder.rootLayout.setTag(multiGiftReceiveInfo.getUid());
            holder.nickText.setText(multiGiftReceiveInfo.getNick());
            holder.targetText.setText(targetNickName);
            holder.nameText.setText(giftName);
            holder.numText.setText(giftNumberStr);
            holder.timeText.setText(TimeUtils.getRelativeTime(mContext, roomMessage.getAttachment().getTime(), true, false));
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Unboxing the tag throws if it is null or not a Long; the catch swallows
                        // that, so a bad tag only skips opening the profile.
                        long uid = (long) v.getTag();
                        // A zero or negative uid opens nothing.
                        if (uid > 0) {
                            CommonConstant.openUserInfoIfAlive(mContext, uid);
                        }
                    } catch (Exception e) {
                        L.error("GiftRecordAdapter", "uid is 0", e);
                    }
                }
            });
        }
    }

    @Override
    public GiftRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_gift_record, parent, false);
        return new GiftRecordViewHolder(itemView);
    }

    public void setMessages(List<RoomMessage> messages) {
        // A null or empty list is ignored, which keeps the current rows and skips the refresh, so
        // this method cannot clear the list.
        if (messages == null || messages.isEmpty()) return;
        if (mMessages != null) {
            mMessages.clear();
            mMessages.addAll(messages);
        }
        // Rebinds every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    /**
     * Finds each row view once at creation, so binding does not repeat findViewById calls.
     */
    static class GiftRecordViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootLayout;
        private final ImageView giftImage;
        private final TextView nickText;
        private final TextView targetText;
        private final TextView nameText;
        private final TextView numText;
        private final TextView timeText;

        GiftRecordViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_gift_record);
            giftImage = itemView.findViewById(R.id.iv_gift_record);
            nickText = itemView.findViewById(R.id.tv_gift_record_nick);
            targetText = itemView.findViewById(R.id.tv_gift_record_target);
            nameText = itemView.findViewById(R.id.tv_gift_record_name);
            numText = itemView.findViewById(R.id.tv_gift_record_num);
            timeText = itemView.findViewById(R.id.tv_gift_record_time);
        }
    }
}
