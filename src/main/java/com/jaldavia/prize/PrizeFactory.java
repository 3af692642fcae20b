/*
 * Supplies RecyclerView holders that show room messages carrying prize attachments as one line of
 * colored rich text. createViewHolder inflates the item layout, and bind then dispatches on the
 * attachment's runtime type to one of four private binders. Each binder picks a background
 * drawable and an accent color from the attachment's second value. It then builds a
 * SpannableStringBuilder piece by piece through TextViewUtils and sets it on the content TextView.
 * The holder keeps its two views from construction, so every bind reuses the same TextView and
 * RelativeLayout.
 */
package com.jaldavia.prize;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.mobile_gm.utils.TextViewUtils;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.pelridor.xchat_core.im.custom.bean.CallBoxAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.LuckyAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.SweetTravelAttachment;
import com.pelridor.xchat_core.im.custom.bean.WishAttachment;
import com.pelridor.xchat_core.im.prize.PrizeData;

public class PrizeFactory implements AbsBaseViewHolder.ViewHolderFactory {

    @NonNull
    @Override
    public AbsBaseViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates with attachToRoot false because the RecyclerView adds the item view itself;
        // parent is passed only so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prize_talk_text_item, parent, false);
        return new PrizeViewHolder(view);
    }

    public static class PrizeViewHolder extends AbsBaseViewHolder<RoomMessage> {
        /**
         * Receives the finished spannable; TextViewUtils.appendImage is also handed this view when
         * the gift image is appended.
         */
        private final TextView contentText;
        /**
         * Its background marks the prize level; a branch that sets no drawable leaves whatever an
         * earlier bind of this recycled holder put there.
         */
        private final RelativeLayout rootLayout;

        public PrizeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.prize_talk_tv_content);
            rootLayout = itemView.findViewById(R.id.prize_rl_root);
        }

        /**
         * Shows nothing when data is null, leaving the previous text and background. second
         * selects the level: 1, 2 and 3 each have their own color and drawable, and any other
         * value, such as 0 or 4, falls to #FFE480 with prize_call_box_3. The level color goes on
         * the two fixed phrases, while nick, gift name, item word and count stay white.
         */
        private void bindCallBoxPrize(PrizeData data, int second) {
            if (data != null) {
                String color;
                if (second == 1) {
                    color = "#CEB5FF";
                    rootLayout.setBackgroundResource(R.drawable.prize_call_talk_bg_shape);
                } else if (second == 2) {
                    color = "#7FA8FE";
                    rootLayout.setBackgroundResource(R.drawable.prize_call_box_1);
                } else if (second == 3) {
                    color = "#FC80FF";
                    rootLayout.setBackgroundResource(R.drawable.prize_call_box_2);
                } else {
                    color = "#FFE480";
                    rootLayout.setBackgroundResource(R.drawable.prize_call_box_3);
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
                TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.congratulations_), color);
                TextViewUtils.appendColorText(stringBuilder, data.getNick(), "#FFFFFF");
                TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.open_the_rescue_box_to_obtain), color);
                TextViewUtils.appendColorText(stringBuilder, data.getGiftName(), "#FFFFFF");
                // itemType 2 appends the headdress word, 3 the mount word, and every other value,
                // including 0, the generic gift word.
                int itemType = data.getItemType();
                if (itemType == 2) {
                    TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.headdress), "#FFFFFF");
                } else if (itemType == 3) {
                    TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.mount), "#FFFFFF");
                } else {
                    TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.gift), "#FFFFFF");
                }
                // The gift image goes between the item word and the count, so for a count of 5 the
                // line ends with the image followed by X5.
                TextViewUtils.appendImage(stringBuilder, data.getGiftUrl(), contentText);
                TextViewUtils.appendColorText(stringBuilder, "X" + data.getCount(), "#FFFFFF");
                contentText.setText(stringBuilder);
            }
        }

        /**
         * Unlike the call box binder, the level color goes on the nick and gift name while the
         * fixed phrases stay white, and a closing phrase follows the count. There is no null
         * check; bind only calls this with an instance that passed instanceof, so luckyAttachment
         * is non-null there.
         */
        private void bindLuckyAttachment(LuckyAttachment luckyAttachment) {
            int second = luckyAttachment.getSecond();
            String nickColorUrl;
            if (second == 1) {
                nickColorUrl = "#CEB5FF";
                rootLayout.setBackgroundResource(R.drawable.prize_call_talk_bg_shape);
            } else if (second == 2) {
                nickColorUrl = "#7FA8FE";
                rootLayout.setBackgroundResource(R.drawable.prize_call_box_1);
            } else if (second == 3) {
                nickColorUrl = "#FC80FF";
                rootLayout.setBackgroundResource(R.drawable.prize_call_box_2);
            } else {
                nickColorUrl = "#FFE480";
                rootLayout.setBackgroundResource(R.drawable.prize_call_box_3);
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.congratulations_), "#FFFFFF");
            TextViewUtils.appendColorText(stringBuilder, luckyAttachment.getNick(), nickColorUrl);
            TextViewUtils.appendColorText(stringBuilder, contentText.getContext().getString(R.string.blessed_by_the_goddess_of_luck), "#FFFFFF");
            TextViewUtils.appendColorText(stringBuilder, luckyAttachment.getGiftName(), nickColorUrl);
            TextViewUtils.appendImage(stringBuilder, luckyAttachment.getGiftUrl(), contentText);
            TextViewUtils.appendColorText(stringBuilder, "X" + luckyAttachment.getCount(), "#FFFFFF");
            TextViewUtils.appendColorText(stringBuilder, contentText.getContext().getString(R.string.let_breathe_european_gas_together), "#FFFFFF");
            contentText.setText(stringBuilder);
        }

        /**
         * Only second 1 and 2 set a background; any other value keeps the drawable left by an
         * earlier bind. The nick, gift name and count use #FFEB87 whatever second is, and no
         * item-type word is added.
         */
        private void bindSweetTravelAttachment(SweetTravelAttachment sweetTravelAttachment) {
            int second = sweetTravelAttachment.getSecond();
            if (second == 1) {
                rootLayout.setBackgroundResource(R.drawable.prize_sweet_travel_blue);
            } else if (second == 2) {
                rootLayout.setBackgroundResource(R.drawable.prize_sweet_travel_pink);
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.congratulations_), "#FFFFFF");
            TextViewUtils.appendColorText(stringBuilder, sweetTravelAttachment.getNick(), "#FFEB87");
            TextViewUtils.appendColorText(stringBuilder, rootLayout.getContext().getString(R.string.get_after_sweet_travel), "#FFFFFF");
            TextViewUtils.appendColorText(stringBuilder, sweetTravelAttachment.getGiftName(), "#FFEB87");
            TextViewUtils.appendImage(stringBuilder, sweetTravelAttachment.getGiftUrl(), contentText);
            TextViewUtils.appendColorText(stringBuilder, "X" + sweetTravelAttachment.getCount(), "#FFEB87");
            contentText.setText(stringBuilder);
        }

        /**
         * Same null rule and text order as the call box binder, but with three levels: 1 and 2
         * share #DA86F0 and differ only in drawable, and every other value uses #FE771D with
         * wish_all_bg. Here the item-type word takes the level color rather than white.
         */
        private void bindWishPrize(PrizeData data, int second) {
            if (data != null) {
                String color;
                if (second == 1) {
                    color = "#DA86F0";
                    rootLayout.setBackgroundResource(R.drawable.room_talk_bg_shape);
                } else if (second == 2) {
                    color = "#DA86F0";
                    rootLayout.setBackgroundResource(R.drawable.wish_default_bg);
                } else {
                    color = "#FE771D";
                    rootLayout.setBackgroundResource(R.drawable.wish_all_bg);
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
                TextViewUtils.appendColorText(stringBuilder, contentText.getContext().getString(R.string.congratulations_), color);
                TextViewUtils.appendColorText(stringBuilder, data.getNick(), "#FFFFFF");
                TextViewUtils.appendColorText(stringBuilder, contentText.getContext().getString(R.string.make_wish_get), color);
                TextViewUtils.appendColorText(stringBuilder, data.getGiftName(), "#FFFFFF");
                int itemType = data.getItemType();
                if (itemType == 2) {
                    TextViewUtils.appendColorText(stringBuilder, contentText.getContext().getString(R.string.headdress), color);
                } else if (itemType == 3) {
                    TextViewUtils.appendColorText(stringBuilder, contentText.getContext().getString(R.string.mount), color);
                } else {
                    TextViewUtils.appendColorText(stringBuilder, contentText.getContext().getString(R.string.gift), color);

                }
                TextViewUtils.appendImage(stringBuilder, data.getGiftUrl(), contentText);
                TextViewUtils.appendColorText(stringBuilder, "X" + data.getCount(), "#FFFFFF");
                contentText.setText(stringBuilder);
            }
        }

        @Override
        public void bind(RoomMessage data) {
            super.bind(data);
            // second is read once here and passed to the wish and call box binders, which receive
            // only PrizeData and not the attachment; the lucky and sweet travel binders read it
            // again from their own attachment.
            int second = data.getAttachment().getSecond();

            IMCustomAttachment attachment = data.getAttachment();
            // Checks run in order and the first matching type wins; an attachment of any other
            // type changes neither the text nor the background.
            if (attachment instanceof WishAttachment) {
                // 三种不同背景的区分
                bindWishPrize(((WishAttachment) attachment).getPrizeData(), second);
            } else if (attachment instanceof CallBoxAttachment) {
                bindCallBoxPrize(((CallBoxAttachment) attachment).getPrizeData(), second);
            } else if (attachment instanceof LuckyAttachment) {
                bindLuckyAttachment((LuckyAttachment) attachment);
            } else if (attachment instanceof SweetTravelAttachment) {
                bindSweetTravelAttachment((SweetTravelAttachment) attachment);
            }
        }

    }
}
