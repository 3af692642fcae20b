/*
 * Builds the chat-list row for gift-related room messages. The factory inflates the row layout,
 * and GiftViewHolder binds each RoomMessage to it. bind loads the sender's avatar, builds a nick
 * line with at most two badge icons, and resets the row's tag and background. It then picks one
 * render method from the attachment's first and second codes. Each render method builds colored
 * text, the gift picture and per-digit count icons through TalkFactoryInit and
 * appendGiftCountIcons, and sets the result on the content view. Three of the five render methods
 * store a uid in the content view's tag, which the nick click listener reads to post an
 * OnAdminUserClicked action.
 */
package com.jaldavia.room.talk.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.talk.manager.TalkFactoryInit;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.jaldavia.ui.EmojiTextView;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.gift.MagicInfo;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.GiftMagicAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;

/**
 * 礼物的view holder
 */
public class GiftFactory implements AbsBaseViewHolder.ViewHolderFactory {

    /**
     * Inflates with attachToRoot set to false because the RecyclerView adds the row itself; every
     * call returns a new holder.
     */
    @NonNull
    @Override
    public GiftViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.room_talk_gift_item, parent, false);
        return new GiftViewHolder(itemView);
    }

    /**
     * Holds the row's views between binds, so every bind must overwrite or reset whatever an
     * earlier message left on a recycled row.
     */
    public static class GiftViewHolder extends AbsBaseViewHolder<RoomMessage> {

        private final EmojiTextView contentView;
        private final ImageView avatarView;
        private final EmojiTextView nickView;
        private final View giftBackgroundView;
        /**
         * Captured once from the inflated layout so that bind can put it back after renderGiftBox
         * has swapped in a box drawable on this recycled row.
         */
        private final Drawable defaultGiftBackground;

        private GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.talk_iv_gift_content);
            avatarView = itemView.findViewById(R.id.room_talk_iv_avatar);
            nickView = itemView.findViewById(R.id.room_talk_tv_nick);
            giftBackgroundView = itemView.findViewById(R.id.talk_ll_gift_bg);
            defaultGiftBackground = giftBackgroundView.getBackground();
            // The click on the nick reads the content view's tag, not the member shown in the
            // nick. So it opens the uid stored by the last render method, and it does nothing when
            // bind left the tag null.
            nickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The tag is unboxed as a long, and only ids above zero are sent; zero or
                        // a negative uid is ignored.
                        if ((long) contentView.getTag() > 0) {
                            long id = (long) contentView.getTag();
                            CoreUtils.send(new RoomAction.OnAdminUserClicked(id));
                        }
                    } catch (Exception e) {
                        // tag missing or not a Long
                    }

                }
            });
        }

        @Override
        public void bind(RoomMessage item) {
            super.bind(item);
            IMCustomAttachment attachment = item.getAttachment();
            // Without an attachment there are no type codes to route on, so bind stops before
            // touching any view.
            if (attachment == null) {
                return;
            }
            // These two codes alone decide which render method fills the content view at the end
            // of bind.
            int first = attachment.getFirst();
            int second = attachment.getSecond();
            IMChatRoomMember imChatRoomMember = item.getImChatRoomMember();
            GiftMessage giftMessage = item.getGiftMessage();
            ImageLoadUtils.loadAvatar(itemView.getContext(),
                    imChatRoomMember.getAvatar(),
                    avatarView, true);
            String nick = imChatRoomMember.getNick();
            SpannableStringBuilder ssb = new SpannableStringBuilder(nick);
            // n counts the badges added so far. The new-user and medal icons are added whenever
            // they apply, while the level icons are added only while n is below 2, so the nick
            // never carries more than two badges.
            int n = 0;
            if (imChatRoomMember.isIs_new_user()) {
                TalkFactoryInit.appendNewUserIcon(ssb,
                        imChatRoomMember.isIs_new_user(),
                        imChatRoomMember.getMx_url(),
                        nickView);
                n++;
            }
            if (!TextUtils.isEmpty(imChatRoomMember.getLabelUrl())) {
                n++;
                TalkFactoryInit.appendMedalIcon(ssb,
                        imChatRoomMember.getLabelUrl(),
                        nickView);
            }
            // Example: a new user with no medal, experience level 3 and charm level 2 gets the
            // new-user icon (n=1) and the level icon (n=2), and the charm icon is skipped.
            if (imChatRoomMember.getExperLevel() > 0 && n < 2) {
                n++;
                TalkFactoryInit.appendLvLevelIcon(ssb,
                        imChatRoomMember.getExperLevel());
            }
            // This is the last badge, so n is not incremented here. With neither a new-user icon
            // nor a medal, both the level and charm icons fit.
            if (imChatRoomMember.getCharmLevel() > 0 && n < 2) {
                TalkFactoryInit.appendMlLevelIcon(ssb,
                        imChatRoomMember.getCharmLevel());
            }
            nickView.setText(ssb);
            // These resets matter because holders are reused. A branch that sets no uid leaves the
            // tag null, so the nick click does nothing, and only renderGiftBox replaces the
            // background.
            contentView.setTag(null);
            giftBackgroundView.setBackground(defaultGiftBackground);
            // The first code is tested before the second. For example, a first value of 36 goes to
            // renderGiftSend whatever the second value is.
            if (first == 36) {
                renderGiftSend(giftMessage, imChatRoomMember);
            } else if (first == 37) {
                renderGiftBox(giftMessage, imChatRoomMember);
            } else if (first == 38) {
                // This relies on a first value of 38 always coming with a GiftMagicAttachment; any
                // other attachment type throws ClassCastException here.
                renderMagicGift((GiftMagicAttachment) attachment);
            } else if (second == 31 || second == 32) {
                renderGiftMessage(giftMessage, imChatRoomMember);
            } else if (second == 33) {
                //全麦礼物
                MultiGiftAttachment multiGiftAttachment = (MultiGiftAttachment) attachment;
                renderMultiGift(multiGiftAttachment, imChatRoomMember);
            }
        }


        /**
         * Renders a box-opening message whose count is fixed at one: the use text, the box name,
         * the fors text, the target nick, the open_out text, then the gift name, its picture, an
         * "X" and one count icon. A null message leaves the content view as it was.
         */
        private void renderGiftSend(GiftMessage giftMessage, IMChatRoomMember imChatRoomMember) {
            if (giftMessage == null) {
                return;
            }
            // This uid becomes the id that the nick click sends.
            contentView.setTag(giftMessage.getUid());
            SpannableStringBuilder gift_spannable = new SpannableStringBuilder("");
            Context context = contentView.getContext();
            TalkFactoryInit.appendColoredText(gift_spannable, context.getString(R.string.use), "#FFFFFF");
            TalkFactoryInit.appendColoredText(gift_spannable, giftMessage.getGiftBoxName(), "#FFFFEE99");
            TalkFactoryInit.appendColoredText(gift_spannable, context.getString(R.string.fors), "#ffffffff");
            TalkFactoryInit.appendColoredText(gift_spannable, giftMessage.getTargetNick(), "#FFFFEE99");
            TalkFactoryInit.appendColoredText(gift_spannable, context.getString(R.string.open_out), "#ffffffff");
            TalkFactoryInit.appendColoredText(gift_spannable, giftMessage.getGiftName(), "#FFFFEE99");
            TalkFactoryInit.appendUrlIcon(gift_spannable, giftMessage.getGiftUrl(), contentView);
            TalkFactoryInit.appendColoredText(gift_spannable, "X", "#FFEE99");
            appendGiftCountIcons(1, gift_spannable, context);
            contentView.setText(gift_spannable);
        }

        /**
         * Renders the same sentence as renderGiftSend, but styles both the highlight color and the
         * row background by box type. It sets no uid, so bind's null tag stays and the nick click
         * is inert.
         */
        private void renderGiftBox(GiftMessage giftMessage, IMChatRoomMember imChatRoomMember) {
            if (giftMessage == null) {
                return;
            }
            // Defaults to the small background and light text. Type 1 keeps these values, type 2
            // switches to the big background with dark text, and any other type falls back to the
            // defaults.
            int backgroundId = R.drawable.room_msg_box_item_small;
            String textColor = "#FFF0A4";

            if (giftMessage.getGiftBoxType() == 1) {
                backgroundId = R.drawable.room_msg_box_item_small;
            } else if (giftMessage.getGiftBoxType() == 2) {
                backgroundId = R.drawable.room_msg_box_item_big;
                textColor = "#8e320d";
            }

            SpannableStringBuilder gift_spannable = new SpannableStringBuilder("");
            Context context = contentView.getContext();
            TalkFactoryInit.appendColoredText(gift_spannable, context.getString(R.string.use), "#FFFFFF");
            TalkFactoryInit.appendColoredText(gift_spannable, giftMessage.getGiftBoxName(), textColor);
            TalkFactoryInit.appendColoredText(gift_spannable, context.getString(R.string.fors), "#FFFFFF");
            TalkFactoryInit.appendColoredText(gift_spannable, giftMessage.getTargetNick(), textColor);
            TalkFactoryInit.appendColoredText(gift_spannable, context.getString(R.string.open_out), "#FFFFFF");
            TalkFactoryInit.appendColoredText(gift_spannable, giftMessage.getGiftName(), textColor);
            TalkFactoryInit.appendUrlIcon(gift_spannable, giftMessage.getGiftUrl(), contentView);
            TalkFactoryInit.appendColoredText(gift_spannable, "X", "#FFEE99");
            appendGiftCountIcons(1, gift_spannable, context);
            // The replaced background stays until the next bind restores defaultGiftBackground.
            giftBackgroundView.setBackground(BaseApp.appContext.getResources().getDrawable(backgroundId));
            contentView.setText(gift_spannable);
        }

        /**
         * Reads the magic attachment's own second code, not the one bind routed on, and picks one
         * of three sentence shapes from it. A null MagicInfo leaves the content view unchanged.
         */
        private void renderMagicGift(GiftMagicAttachment giftMagicAttach) {
            int second = giftMagicAttach.getSecond();
            MagicInfo magicInfo = giftMagicAttach.getInfo();
            if (magicInfo != null) {
                SpannableStringBuilder gift_spannable = new SpannableStringBuilder("");
                // Shape 1 is a gift sent to a target, with one count icon, the picture, and the
                // message appended after a full-width comma.
                if (second == 1) {
                    TalkFactoryInit.appendColoredText(gift_spannable, contentView.getContext().getString(R.string.gift_to_text), "#CEB5FF");
                    TalkFactoryInit.appendColoredText(gift_spannable, magicInfo.getTargetNick(), "#ffffffff");
                    TalkFactoryInit.appendColoredText(gift_spannable, magicInfo.getGiftName(), "#FFEE99");
                    TalkFactoryInit.appendColoredText(gift_spannable, "X", "#FFEE99");
                    appendGiftCountIcons(1, gift_spannable, contentView.getContext());
                    TalkFactoryInit.appendUrlIcon(gift_spannable, magicInfo.getPicUrl(), contentView);
                    TalkFactoryInit.appendColoredText(gift_spannable, "，" + magicInfo.getMessage(), "#ffffffff");
                } else if (second == 2) {
                    // Shape 2 puts the choose_true text, the target nick, txt_use with the magic
                    // name, then the message, and adds no count or picture.
                    TalkFactoryInit.appendColoredText(gift_spannable, contentView.getContext().getString(R.string.choose_true), "#FFEE99");
                    TalkFactoryInit.appendColoredText(gift_spannable, magicInfo.getTargetNick(), "#ffffffff");
                    TalkFactoryInit.appendColoredText(gift_spannable, contentView.getContext().getString(R.string.txt_use) + magicInfo.getMagicName(), "#FFEE99");
                    TalkFactoryInit.appendColoredText(gift_spannable, magicInfo.getMessage(), "#ffffffff");
                } else if (second == 3) {
                    TalkFactoryInit.appendColoredText(gift_spannable, magicInfo.getMessage(), "#ffffffff");
                }
                // For a second value other than 1, 2 or 3, the builder is still empty, so the
                // content view is cleared.
                contentView.setText(gift_spannable);
            }
        }

        /**
         * 显示全麦发送礼物信息
         */
        private void renderMultiGift(MultiGiftAttachment multiGiftAttachment, IMChatRoomMember imChatRoomMember) {
            // Everything is rendered from the receive info; when it is null, nothing is changed,
            // the tag stays null and the old text remains.
            MultiGiftReceiveInfo multiGiftRecieveInfo = multiGiftAttachment.getMultiGiftRecieveInfo();
            if (multiGiftRecieveInfo != null) {
                contentView.setTag(multiGiftRecieveInfo.getUid());
                SpannableStringBuilder spannableString = new SpannableStringBuilder("");
                TalkFactoryInit.appendColoredText(spannableString, contentView.getContext().getString(R.string.whole_wheat_delivery), "#18BBB5");
                // When the payload has no picture, the name and picture both come from the gift
                // core's lookup by id. If that lookup fails, the sentence has neither a name nor
                // an icon but still ends with "X" and the count.
                if (TextUtils.isEmpty(multiGiftRecieveInfo.getGiftPic())) {
                    GiftInfo giftInfo = CoreManager.getCore(IGiftCore.class).findGiftInfoById(multiGiftRecieveInfo.getGiftId());
                    if (giftInfo != null) {
                        TalkFactoryInit.appendColoredText(spannableString, giftInfo.getGiftName(), "#FFEE99");
                        TalkFactoryInit.appendUrlIcon(spannableString, giftInfo.getGiftUrl(), contentView);
                    }
                } else {
                    TalkFactoryInit.appendColoredText(spannableString, multiGiftRecieveInfo.getGiftName(), "#FFEE99");
                    TalkFactoryInit.appendUrlIcon(spannableString, multiGiftRecieveInfo.getGiftPic(), contentView);
                }
                TalkFactoryInit.appendColoredText(spannableString, "X", "#FFEE99");
                // Unlike the box and send messages, this count comes from the payload, so a count
                // of 12 draws two digit icons.
                appendGiftCountIcons(multiGiftRecieveInfo.getGiftNum(), spannableString, contentView.getContext());
                contentView.setText(spannableString);
            }
        }

        /**
         * Renders a plain gift message with the gift_to text, the target nick, the gift picture,
         * the gift name, "X" and the count icons. Only the picture URL falls back to the gift
         * core; the name always comes from the message.
         */
        private void renderGiftMessage(GiftMessage giftMessage, IMChatRoomMember imChatRoomMember) {
            if (giftMessage == null) {
                return;
            }
            contentView.setTag(giftMessage.getUid());
            String giftUrl = "";
            SpannableStringBuilder spannableString = new SpannableStringBuilder("");
            // giftUrl starts empty and stays empty when the message has no URL and the lookup by
            // id finds nothing. That empty string is still passed to appendUrlIcon.
            if (TextUtils.isEmpty(giftMessage.getGiftUrl())) {
                GiftInfo giftInfo = CoreManager.getCore(IGiftCore.class).findGiftInfoById(giftMessage.getGiftId());
                if (giftInfo != null) {
                    giftUrl = giftInfo.getGiftUrl();
                }
            } else {
                giftUrl = giftMessage.getGiftUrl();
            }
            TalkFactoryInit.appendColoredText(spannableString, contentView.getContext().getString(R.string.gift_to_text), "#B3FFFFFF");
            TalkFactoryInit.appendColoredText(spannableString, giftMessage.getTargetNick(), "#ffffffff");
            TalkFactoryInit.appendUrlIcon(spannableString, giftUrl, contentView);

            TalkFactoryInit.appendColoredText(spannableString, giftMessage.getGiftName(), "#FFEE99");
            TalkFactoryInit.appendColoredText(spannableString, "X", "#FFEE99");
            Context context = contentView.getContext();
            appendGiftCountIcons(giftMessage.getGiftNum(), spannableString, context);
            contentView.setText(spannableString);
        }
    }

    /**
     * Draws a count as one icon per decimal digit. For example, 25 becomes the characters '2' and
     * '5', which resolve to the drawables gift_icon_count_2 and gift_icon_count_5 in that order.
     */
    private static void appendGiftCountIcons(int giftCount, SpannableStringBuilder ssb, Context context) {
        String giftCountStr = String.valueOf(giftCount);
        char[] array = giftCountStr.toCharArray();
        for (int i = 0; i < array.length; i++) {
            // The drawable is looked up by name at runtime, so each digit needs a drawable with
            // that exact name; getIdentifier returns 0 for a name that does not exist.
            int id = context.getResources().getIdentifier("gift_icon_count_" + array[i], "drawable", context.getPackageName());
            TalkFactoryInit.appendIconSpan(ssb, id);
        }
    }
}
