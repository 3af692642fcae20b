/*
 * Feeds a looping RollPagerView with one full-size TextView per prize message: the winner's nick
 * and a localized phrase in white, then the item name and count with a yellow colour value. A new
 * view is built on every getView call.
 */
package com.jaldavia.prize.travel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavia.mobile_gm.utils.TextViewUtils;
import com.jaldavia.prize.R;
import com.jaldavia.service.api.prize.bean.travel.TravelPrizeMsg;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class BrocastAdapter extends LoopPagerAdapter {
    private Context context;
    private List<TravelPrizeMsg> messages;

    public BrocastAdapter(RollPagerView viewPager, List<TravelPrizeMsg> messages) {
        super(viewPager);
        this.context = viewPager.getContext();
        this.messages = messages;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero items instead of throwing.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // The position is used directly as a list index, so it must lie in 0 to getRealCount()
        // minus one.
        return createItemView(messages.get(position));
    }

    private TextView createItemView(TravelPrizeMsg msg) {
        TextView messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // The plain setTextSize overload takes scaled sp units.
        messageView.setTextSize(11);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = msg.getNick() + " " +  messageView.getContext().getString(R.string.sweet_travel_gain);
        builder.append(text);

        // For item "Ticket" with num 2 this gives " Ticket x2"; the leading space separates it
        // from the phrase.
        text = " " + msg.getItemName() + " x" + msg.getNum();
        TextViewUtils.appendColorText(builder, text, "#FFDC00");
        messageView.setText(builder);
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        // Filling the parent lets the vertical centering place the line mid-page.
        messageView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return messageView;
    }
}
