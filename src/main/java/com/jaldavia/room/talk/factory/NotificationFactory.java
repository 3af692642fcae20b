/*
 * Builds the row for room notices, which are mostly room-entry announcements. The factory inflates
 * the layout, and NotificationViewHolder renders each RoomMessage into a single text view. That
 * text is made of badge icons, then either a generated entry sentence or the message's own source
 * text. The member's account is stored as the view's tag, and a click turns it into an
 * OnAdminUserClicked action.
 */
package com.jaldavia.room.talk.factory;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.ui.widget.UrlImageSpan;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.talk.manager.TalkFactoryInit;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.jaldavia.ui.EmojiTextView;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.util.util.JavaUtil;

/**
 * 公告消息item处理
 */
public class NotificationFactory implements AbsBaseViewHolder.ViewHolderFactory {

    @NonNull
    @Override
    public NotificationViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.room_talk_notification_item, parent, false);
        return new NotificationViewHolder(itemView);
    }

    public static class NotificationViewHolder extends AbsBaseViewHolder<RoomMessage> {

        private final EmojiTextView contentView;

        private NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.talk_iv_notification_content);
            // The click reads the account string set by renderNotification and converts it with
            // JavaUtil.toLong before sending.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    CoreUtils.send(new RoomAction.OnAdminUserClicked(JavaUtil.toLong(tag)));
                }
            });
        }

        @Override
        public void bind(RoomMessage item) {
            super.bind(item);
            renderNotification(item);
        }

        private void renderNotification(RoomMessage item) {
            IMChatRoomMember imChatRoomMember = item.getImChatRoomMember();
            String content = item.getSource();
            // Without a member there is no sender to show or click. Both the tag and the text are
            // cleared so that a recycled row shows nothing.
            if (imChatRoomMember == null) {
                contentView.setTag(null);
                contentView.setText("");
                return;
            }
            contentView.setTag(imChatRoomMember.getAccount());
            String carName = imChatRoomMember.getCar_name();
            String nick = imChatRoomMember.getNick() == null ? "" : imChatRoomMember.getNick();
            SpannableStringBuilder ssb = new SpannableStringBuilder("");
            // The medal is appended first, and the new-user label is tried only when there is no
            // medal URL. The two are therefore never both drawn, while the level icon follows
            // whenever the level is above zero.
            TalkFactoryInit.appendMedalIcon(ssb, imChatRoomMember.getLabelUrl(), contentView);
            if (TextUtils.isEmpty(imChatRoomMember.getLabelUrl())) {
                appendLabelIcon(ssb, imChatRoomMember.isIs_new_user(), imChatRoomMember.getMx_url());
            }
            appendLevelIcon(ssb, imChatRoomMember.getExperLevel());
            Context context = contentView.getContext();
            // With no source text, an entry sentence is generated: the nick, room_enter_drive, the
            // quoted car name and room_enter_room when a car name exists, otherwise the nick, a
            // space and room_enter_room.
            if (TextUtils.isEmpty(content)) {
                if (!TextUtils.isEmpty(carName)) {
                    ssb.append(nick);
                    TalkFactoryInit.appendColoredText(ssb, context.getString(R.string.room_enter_drive), "#FFFFFF");
                    ssb.append("“" + carName + "”");
                    TalkFactoryInit.appendColoredText(ssb, context.getString(R.string.room_enter_room), "#FFFFFF");
                } else {
                    ssb.append(nick + " ");
                    TalkFactoryInit.appendColoredText(ssb, context.getString(R.string.room_enter_room), "#FFFFFF");
                }
            } else {
                // The source is split on single spaces, and the pieces go through two branches by
                // index parity. For example, "a b c" sends a and c through the even branch and b
                // through the odd one. No space is re-inserted between the pieces.
                String[] temp = content.split(" ");
                for (int i = 0; i < temp.length; i++) {
                    if (i % 2 != 0) {
                        TalkFactoryInit.appendColoredText(ssb, temp[i], "#FFFFFFFF");
                    } else {
                        TalkFactoryInit.appendColoredText(ssb, temp[i], "#FFFFFF");
                    }
                }
            }
            contentView.setText(ssb);
        }

        /**
         * Appends placeholder text and covers exactly those characters with an image span of 38 by
         * 16 dp loaded from the URL. start is the builder's length minus the placeholder's length,
         * taken right after the append. The trailing space separates the badge from what follows.
         * Nothing is appended for a user who is not new.
         */
        private void appendLabelIcon(SpannableStringBuilder ssb, boolean isNewUser, String labelUrl) {
            if (isNewUser) {
                String placeholder = "label_placeholder";
                ssb.append(placeholder);
                int start = ssb.toString().length() - placeholder.length();
                int end = ssb.toString().length();
                UrlImageSpan urlSpan = new UrlImageSpan(BaseApp.appContext, labelUrl, contentView);
                urlSpan.setWidth(DensityUtil.dip2px(BaseApp.appContext, 38));
                urlSpan.setHeight(DensityUtil.dip2px(BaseApp.appContext, 16));
                ssb.setSpan(urlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" ");
            }
        }

        /**
         * For a level of 7, the drawable named lv7 is resolved by name and spanned over the
         * placeholder text. Levels of zero or below add nothing.
         */
        private void appendLevelIcon(SpannableStringBuilder ssb, int levelNum) {
            if (levelNum > 0) {
                int start = ssb.length();
                String placeholder = "level_placeholder";
                ssb.append(placeholder);
                int end = ssb.length();
                String levelText = "lv" + levelNum;
                int levelResId = BaseApp.appContext.getResources().getIdentifier(levelText, "drawable", BaseApp.appContext.getPackageName());
                ssb.setSpan(new UrlImageSpan(BaseApp.appContext, levelResId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" ");
            }
        }
    }
}
