/*
 * Builds the row for system tip messages. The factory inflates the layout, and TipViewHolder shows
 * the tip text plus an optional play-info line, which is hidden when empty.
 */
package com.jaldavia.room.talk.factory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jaldavia.room.R;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.jaldavia.ui.EmojiTextView;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

/**
 * 公屏上提示消息的处理
 */
public class TipFactory implements AbsBaseViewHolder.ViewHolderFactory {
    @NonNull
    @Override
    public TipViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.room_talk_tip_item, parent, false);
        return new TipViewHolder(itemView);
    }

    public static class TipViewHolder extends AbsBaseViewHolder<RoomMessage> {

        private final EmojiTextView contentView;
        private final EmojiTextView playInfoView;

        @Override
        public void bind(RoomMessage item) {
            super.bind(item);
            if (item != null) {
                // The content view is written only when the tip has text; otherwise it keeps
                // whatever it already shows.
                if (!TextUtils.isEmpty(item.getContent())) {
                    contentView.setText(item.getContent());
                }
                // The play-info line is shown only when there is text. Otherwise its text is
                // cleared and it is set to GONE, so it takes no space in the row.
                if (!TextUtils.isEmpty(item.getPlayInfo())) {
                    playInfoView.setVisibility(View.VISIBLE);
                    playInfoView.setText(item.getPlayInfo());
                } else {
                    playInfoView.setText(null);
                    playInfoView.setVisibility(View.GONE);
                }
            }
        }

        private TipViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.talk_iv_tip_content);
            playInfoView = itemView.findViewById(R.id.talk_iv_tip_playInfo);
        }
    }
}
