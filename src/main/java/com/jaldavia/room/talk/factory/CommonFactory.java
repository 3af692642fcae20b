/*
 * Renders system-style room chat rows into one layout that holds a text view and an image view:
 * queue notices, room rules, share and praise prompts, a share thank-you and PK results. bind
 * reads the attachment's first type to pick a branch and its second type to pick the text or
 * image, showing one of the two views. Tags set while binding carry data to the click listeners. A
 * user id on the text view opens that user's info, and a second-type number on the image view
 * triggers share, praise or cancel praise for the room owner. The room owner is looked up from the
 * current room session at each bind or click that needs it.
 */
package com.jaldavia.room.talk.factory;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.talk.manager.TalkFactoryInit;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.PkCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.PkWinAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.RoomRuleAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomTipAttachment;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Objects;

public class CommonFactory implements AbsBaseViewHolder.ViewHolderFactory {
    @Override
    @NonNull
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is inflated without attaching it, because RecyclerView adds the row to the
        // parent itself.
        View itemView = inflater.inflate(R.layout.room_talk_common_item, parent, false);
        return new CommonViewHolder(itemView);
    }

    public static class CommonViewHolder extends AbsBaseViewHolder<RoomMessage> {
        private final TextView contentView;
        private final ImageView shareAttentionBg;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.talk_iv_common_content);
            shareAttentionBg = itemView.findViewById(R.id.talk_iv_share_attention_bg);

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Object tag = v.getTag();
                        // The tag is a Long user id, set only for share thank-you rows; bind
                        // clears it, so tapping other rows does nothing. A tag of another type
                        // throws in the cast and is caught below.
                        if (tag != null) {
                            long uid = (Long) tag;
                            if (uid > 0) {
                                CoreUtils.send(new RoomAction.OnShowUserInfo(uid));
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
            shareAttentionBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The tag is the Integer second type stored by bindCustomAttachment; 20 is
                        // stored too but has no action here.
                        Object tag = v.getTag();
                        if (tag != null) {
                            // 17: share, 18: praise, 19: cancel praise
                            int type = (Integer) tag;
                            if (type == 17) {
                                CoreUtils.send(new RoomAction.OnShowShareView());
                            } else if (type == 18) {
                                CoreManager.getCore(IPraiseCore.class).praise(getRoomOwnerUid());
                            } else if (type == 19) {
                                CoreManager.getCore(IPraiseCore.class).cancelPraise(getRoomOwnerUid(), false);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

        private long getRoomOwnerUid() {
            // The owner is fetched through the room service on every call, so it reflects the
            // session's current room info.
            return CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid();
        }

        private boolean isRoomOwner(String uid) {
            // The comparison is done as decimal text, so uid "1001" matches an owner uid of 1001;
            // a null uid never matches and is treated as not the owner.
            return Objects.equals(uid, String.valueOf(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid()));
        }

        private void bindCustomAttachment(IMCustomAttachment customAttachment) {
            // Second type 21 is the only one shown as text; every other second type goes to the
            // image view.
            if (customAttachment.getSecond() == 21) {
                contentView.setVisibility(View.VISIBLE);
                shareAttentionBg.setVisibility(View.GONE);

                if (customAttachment instanceof RoomTipAttachment) {

                    RoomTipAttachment tipAttachment = (RoomTipAttachment) customAttachment;
                    // Stores the tipper's uid so that a tap on the thank-you text opens their
                    // profile.
                    contentView.setTag(tipAttachment.getUid());

                    SpannableStringBuilder spannableStringBuilder =
                            new SpannableStringBuilder("");

                    TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.thank), "#18BBB5");
                    TalkFactoryInit.appendColoredText(spannableStringBuilder, tipAttachment.getNick(), "#FFFFFFFF");
                    TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.share_room), "#18BBB5");

                    contentView.setText(spannableStringBuilder);
                }
            } else {
                contentView.setVisibility(View.GONE);
                shareAttentionBg.setVisibility(View.VISIBLE);
                // The second type doubles as the click action key read by the image view's
                // listener.
                shareAttentionBg.setTag(customAttachment.getSecond());
                if (customAttachment.getSecond() == 17) {
                    shareAttentionBg.setImageResource(R.drawable.room_talk_share_bg);
                } else if (customAttachment.getSecond() == 18) {
                    shareAttentionBg.setImageResource(R.drawable.room_talk_attention_bg);
                } else if (customAttachment.getSecond() == 19) {
                    shareAttentionBg.setImageResource(R.drawable.room_talk_is_attention);
                } else if (customAttachment.getSecond() == 20) {
                    shareAttentionBg.setImageResource(R.drawable.room_talk_is_share_bg);
                }
            }
        }

        /**
         * Used for PK texts; here the color is applied to the whole view, while the queue path
         * colors its text through spans.
         */
        private void bindColoredText(String content) {
            contentView.setTextColor(contentView.getContext().getResources().getColor(R.color.room_rule_color));
            contentView.setText(content);
        }

        private void bindRule(RoomRuleAttachment ruleAttachment) {
            contentView.setTextColor(contentView.getContext().getResources().getColor(R.color.room_rule_color));
            contentView.setText(ruleAttachment.getRule());
        }

        private void bindQueueMessage(int secondType, RoomQueueMsgAttachment roomQueueMsgAttachment) {
            // The actor label reads homeowner when the attachment's uid is the room owner's, and
            // administrators otherwise; it is always white and ends with a space.
            String dynamicStr = isRoomOwner(roomQueueMsgAttachment.getUid())
                    ? contentView.getContext().getString(R.string.homeowner) + " " : contentView.getContext().getString(R.string.administrators) + " ";
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder("");

            TalkFactoryInit.appendColoredText(spannableStringBuilder, dynamicStr, "#FFFFFFFF");

            // Each listed second type appends one teal action phrase. For example, an owner
            // closing chat (154) reads as the homeowner label, a space, then the close-chat text.
            // A type not listed leaves only the label.
            if (secondType == 155) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.open_room_small_gift_effects), "#18BBB5");
            } else if (secondType == 156) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.shield_room_small_gift_effects), "#18BBB5");
            } else if (secondType == 157) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.open_room_car_gift_effects), "#18BBB5");
            } else if (secondType == 158) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.shield_room_car_gift_effects), "#18BBB5");
            } else if (secondType == 154) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.close_room_chat), "#18BBB5");
            } else if (secondType == 153) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.open_room_chat), "#18BBB5");
            } else if (secondType == 161) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.open__contribution_list_everyone_see), "#18BBB5");
            } else if (secondType == 162) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.open__contribution_list_manage_see), "#18BBB5");
            } else if (secondType == 163) {
                TalkFactoryInit.appendColoredText(spannableStringBuilder, contentView.getContext().getString(R.string.open__contribution_list_me_see), "#18BBB5");
            }

            contentView.setText(spannableStringBuilder);
        }

        @Override
        public void bind(RoomMessage msg) {
            // The base bind runs first, then the text view's uid tag is cleared so that a reused
            // holder cannot open the previous row's user.
            super.bind(msg);
            contentView.setTag(null);

            IMCustomAttachment attachment = msg.getAttachment();
            int firstType = attachment.getFirst();
            L.debug("CommonFactory", "bind first: %d", firstType);
            // 8: queue, 4: rule, 2: share / attention, 19: pk
            if (firstType == 8) {
                contentView.setVisibility(View.VISIBLE);
                shareAttentionBg.setVisibility(View.GONE);
                // These casts assume that first type 8 always carries a RoomQueueMsgAttachment and
                // first type 4 a RoomRuleAttachment.
                bindQueueMessage(attachment.getSecond(), (RoomQueueMsgAttachment) attachment);
            } else if (firstType == 4) {
                contentView.setVisibility(View.VISIBLE);
                shareAttentionBg.setVisibility(View.GONE);
                bindRule((RoomRuleAttachment) attachment);
            } else if (firstType == 2) {
                // For this branch, bindCustomAttachment sets visibility itself, based on the
                // second type.
                bindCustomAttachment(attachment);
            } else if (firstType == 19) {
                contentView.setVisibility(View.VISIBLE);
                shareAttentionBg.setVisibility(View.GONE);
                // Second type 2 is read as a PK win; any other PK second type is read as a
                // PkCustomAttachment.
                if (attachment.getSecond() == 2) {
                    bindColoredText(((PkWinAttachment) attachment).getPkWin().getContent());
                } else {
                    bindColoredText(((PkCustomAttachment) attachment).getPkBean().getContent());
                }
            }
        }
    }
}
