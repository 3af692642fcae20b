/*
 * Lists moment messages sent by other users. onCreate makes a bare RecyclerView the whole screen,
 * registers the activity for events through CoreUtils and asks the moment manager for page 1. The
 * reply arrives as a HomeEvent.OnRequestMessageSuccess on the main thread and replaces the
 * adapter's data. onDestroy unregisters, so later replies do not reach a destroyed activity.
 */
package com.jaldavia.home.moment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MessageBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态消息：别人对我的动态的评论、点赞
 */
public class MessageActivity extends AppCompatActivity {

    /**
     * Page size sent with the single page-1 request; no further pages are requested here.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Anonymous adapter with layout id 0, since every row comes from ListDialogViews.lightRow
     * instead.
     */
    private final BaseQuickAdapter<MessageBean, BaseViewHolder> adapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(0) {
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(ListDialogViews.lightRow(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageBean item) {
            LinearLayout row = (LinearLayout) helper.itemView;
            ImageLoadUtils.loadAvatar(mContext, item.getFromAvatar(), ListDialogViews.avatar(row));
            String content = item.getCommentContent();
            // A null comment shows only the sender's nick; otherwise nick and content are joined
            // by a full-width colon, so nick "abc" with content "hi" shows "abc：hi".
            ListDialogViews.name(row).setText(item.getFromNick() + (content == null ? "" : "：" + content));
            // The create date is shown as the string the bean holds, without formatting.
            ListDialogViews.value(row).setText(item.getCreateDate());
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as the application; from an Activity the new screen joins that activity's
        // task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        // Registering before the request means a reply posted as a result of the request can reach
        // this subscriber.
        CoreUtils.register(this);
        CoreManager.getCore(IHomeService.class).getMomentMgr().requestMessageList(1, PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestMessageSuccess(HomeEvent.OnRequestMessageSuccess success) {
        // setNewData replaces the whole list, so each success event shows only its own messages.
        adapter.setNewData(success.getMessages());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }
}
