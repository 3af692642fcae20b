/*
 * Builds the row for ordinary chat messages. The factory inflates the layout, and TalkViewHolder
 * binds the sender's avatar, a nick line with at most two badges, the message text in the sender's
 * bubble font color with an optional tail-light icon, and a bubble background. A custom bubble is
 * downloaded asynchronously and drawn as a nine-patch, and a tag on the bubble view keeps a late
 * download from landing on a row that has since been rebound. The sender's account is kept on the
 * root view for the click action.
 */
package com.jaldavia.room.talk.factory;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.imageloader.BGAImageLoader;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.talk.manager.TalkFactoryInit;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.jaldavia.ui.EmojiTextView;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import ua.anatolii.graphics.ninepatch.NinePatchChunk;

/**
 * 普通聊天消息item处理
 */
public class TalkFactory implements AbsBaseViewHolder.ViewHolderFactory {
    @NonNull
    @Override
    public TalkViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.room_talk_text_item, parent, false);
        return new TalkViewHolder(itemView);
    }

    public static class TalkViewHolder extends AbsBaseViewHolder<RoomMessage> {

        private final View bubbleView;
        private final EmojiTextView contentView;
        private final ImageView avatarView;
        private final EmojiTextView nickView;
        private final View rootView;

        public TalkViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            bubbleView = itemView.findViewById(R.id.room_talk_layout);
            contentView = itemView.findViewById(R.id.room_talk_tv_content);
            avatarView = itemView.findViewById(R.id.room_talk_iv_avatar);
            nickView = itemView.findViewById(R.id.room_talk_tv_nick);
            // The click uses the account stored on the root view during bind and does nothing when
            // that tag is empty.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        CoreUtils.send(new RoomAction.OnAdminUserClicked(JavaUtil.toLong(tag)));
                    }

                }
            });
        }

        @Override
        public void bind(RoomMessage item) {
            super.bind(item);
            if (item == null) {
                return;
            }
            try {
                // Clearing the tag first means any bubble download still pending for this row
                // fails the URL check in onSuccess unless the same URL is set again below.
                bubbleView.setTag(null);
                IMChatRoomMember imChatRoomMember = item.getImChatRoomMember();
                if (imChatRoomMember == null) {
                    return;
                }
                // A member with an empty nick is reported through crashIfDebug, and the rest of
                // bind is skipped.
                if (TextUtils.isEmpty(imChatRoomMember.getNick())) {
                    CoreUtils.crashIfDebug("TalkFactory senderNick is null.");
                    return;
                }
                ImageLoadUtils.loadAvatar(itemView.getContext(),
                        imChatRoomMember.getAvatar(),
                        avatarView, true);
                rootView.setTag(imChatRoomMember.getAccount());
                final String nick = imChatRoomMember.getNick();
                SpannableStringBuilder nickSpannable = new SpannableStringBuilder(nick);
                nickSpannable.append(" ");
                // The same badge limit as the gift row applies. The new-user icon and the medal
                // are always added when they apply, and the level icons only while n is below 2,
                // so at most two badges appear.
                int n = 0;
                if (imChatRoomMember.isIs_new_user()) {
                    TalkFactoryInit.appendNewUserIcon(nickSpannable,
                            imChatRoomMember.isIs_new_user(),
                            imChatRoomMember.getMx_url(),
                            nickView);
                    n++;
                }
                if (!TextUtils.isEmpty(imChatRoomMember.getLabelUrl())) {
                    n++;
                    TalkFactoryInit.appendMedalIcon(nickSpannable,
                            imChatRoomMember.getLabelUrl(),
                            nickView);
                }
                if (imChatRoomMember.getExperLevel() > 0 && n < 2) {
                    n++;
                    TalkFactoryInit.appendLvLevelIcon(nickSpannable,
                            imChatRoomMember.getExperLevel());
                }
                if (imChatRoomMember.getCharmLevel() > 0 && n < 2) {
                    TalkFactoryInit.appendMlLevelIcon(nickSpannable,
                            imChatRoomMember.getCharmLevel());
                }
                nickView.setText(nickSpannable);
                SpannableStringBuilder content = new SpannableStringBuilder("");
                // The member supplies the text color, with white passed as its fallback. The space
                // keeps the optional tail-light icon apart from the text.
                TalkFactoryInit.appendColoredText(content, item.getContent(), imChatRoomMember.getBubbleFontColor("#FFFFFF"));
                content.append(" ");
                if (!TextUtils.isEmpty(imChatRoomMember.getTaillightPicUrl())) {
                    TalkFactoryInit.appendCarLightIcon(content, imChatRoomMember.getTaillightPicUrl(), contentView);
                }

                contentView.setText(content);
                // The old background is removed at once, so a recycled row never shows the
                // previous sender's bubble while the download runs.
                if (!TextUtils.isEmpty(imChatRoomMember.getBubblePicUrlAndroid())) {
                    bubbleView.setBackground(null);
                    final String bubbleUrl = imChatRoomMember.getBubblePicUrlAndroid();
                    bubbleView.setTag(bubbleUrl);
                    BGAImage.download(imChatRoomMember.getBubblePicUrlAndroid(), new BGAImageLoader.DownloadDelegate() {
                        @Override
                        public void onSuccess(String s, Bitmap bitmap) {
                            // If the row was rebound to another bubble URL or to none before the
                            // download finished, this bitmap belongs to an old message and is
                            // dropped.
                            if (!bubbleUrl.equals(bubbleView.getTag())) {
                                return;
                            }
                            // Builds the stretchable background from the downloaded bitmap,
                            // passing the URL as its name.
                            NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(contentView.getContext(), bitmap, imChatRoomMember.getBubblePicUrlAndroid());
                            bubbleView.setBackground(drawable);
                        }

                        @Override
                        public void onFailed(String s) {

                        }
                    });
                } else {
                    // Without a custom bubble, the default shape drawable is used. A failed
                    // download keeps the null background set above.
                    bubbleView.setBackgroundResource(R.drawable.room_talk_bg_shape2);
                }
            } catch (Exception e) {
                CoreUtils.crashIfDebug(e, "TalkFactory exception.");
            }

        }
    }
}
