/*
 * Shows who sent one gift and how many, as a ranking under a toolbar titled with the gift's name.
 * The screen is built in code: a vertical LinearLayout holding the toolbar and a RecyclerView that
 * takes the remaining height. onCreate subscribes and then asks the user service for the gift's
 * list; the answer arrives as OnGetOneGiftSuccess and replaces the adapter data, and onDestroy
 * unsubscribes.
 */
package com.jaldavia.mobile_gm.ui.rank.gift.one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.OneGiftBean;
import com.jaldavia.ui.BaseToolBar;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Ranking of the senders of one gift: rank, avatar, nick and number sent.
 */
public class OneGiftActivity extends AppCompatActivity {

    /**
     * Extra keys shared by start and onCreate; both sides must use the same names.
     */
    private static final String EXTRA_GIFT_ID = "giftId";
    private static final String EXTRA_GIFT_NAME = "giftName";

    private SenderAdapter adapter;

    /**
     * Puts the gift id and name into the extras that onCreate reads.
     */
    public static void start(Context context, int giftId, String giftName) {
        Intent intent = new Intent(context, OneGiftActivity.class);
        intent.putExtra(EXTRA_GIFT_ID, giftId);
        intent.putExtra(EXTRA_GIFT_NAME, giftName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        BaseToolBar toolBar = new BaseToolBar(this);
        toolBar.setTitle(getIntent().getStringExtra(EXTRA_GIFT_NAME));
        toolBar.setOnBackBtnListener(v -> finish());
        root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SenderAdapter();
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 makes the list fill the height left under the toolbar.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // Registered before the request so the reply cannot arrive unheard.
        CoreUtils.register(this);
        // A missing extra sends gift id 0.
        CoreManager.getCore(IUserService.class).getMgr().requestOneGift(getIntent().getIntExtra(EXTRA_GIFT_ID, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOneGiftSuccess(UserEvent.OnGetOneGiftSuccess event) {
        OneGiftBean oneGift = event.getOneGift();
        // A null bean or null list leaves the current rows as they are.
        if (oneGift != null && oneGift.getParentList() != null) {
            adapter.setNewData(oneGift.getParentList());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the screen while it is torn
        // down.
        CoreUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Row: rank, avatar, nick, number sent.
     */
    private static class SenderAdapter extends BaseQuickAdapter<OneGiftBean.ParentListBean, BaseViewHolder> {

        SenderAdapter() {
            super(new ArrayList<>());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 12 dp, e.g. 36 px at density 3, used for the row padding and the nick's side
            // padding.
            int padding = (int) (12 * density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView rank = new TextView(parent.getContext());
            rank.setMinWidth((int) (32 * density));
            row.addView(rank);
            // The avatar is a square of 40 dp.
            int avatarSize = (int) (40 * density);
            row.addView(new CircleImageView(parent.getContext(), null), new LinearLayout.LayoutParams(avatarSize, avatarSize));
            TextView nick = new TextView(parent.getContext());
            nick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            nick.setPadding(padding, 0, padding, 0);
            // Width 0 with weight 1 lets the nick take the space between the avatar and the count.
            row.addView(nick, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new TextView(parent.getContext()));
            return createBaseViewHolder(row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OneGiftBean.ParentListBean item) {
            // convert finds the children by index in the order they were added: 0 rank, 1 avatar,
            // 2 nick, 3 count, so both methods must change together; a total of 12 shows as "x12".
            LinearLayout row = (LinearLayout) helper.itemView;
            ((TextView) row.getChildAt(0)).setText(String.valueOf(item.getRank()));
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) row.getChildAt(1));
            ((TextView) row.getChildAt(2)).setText(item.getNick());
            ((TextView) row.getChildAt(3)).setText("x" + item.getTotalNum());
        }
    }
}
