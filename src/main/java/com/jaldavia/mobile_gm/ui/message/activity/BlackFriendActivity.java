/*
 * Lists the IM blacklist, read once from the friend core when the screen is created, in a
 * RecyclerView built in code. A tap asks the friend core to unblock that user and removes the row
 * at once, without waiting for any result from the core.
 */
package com.jaldavia.mobile_gm.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.mobile_gm.ui.widget.AvatarNameRow;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;

/**
 * The users the user has blocked in IM (friends or not); a tap unblocks one.
 */
public class BlackFriendActivity extends AppCompatActivity {

    private BlackAdapter adapter;

    /**
     * Opens the screen; it reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            IIMFriendCore friendCore = CoreManager.getCore(IIMFriendCore.class);
            // The row's account is read before adapter.remove, since removal shifts later rows
            // into this position.
            friendCore.removeFromBlackList(adapter.getData().get(position).getAccount());
            adapter.remove(position);
        });
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        adapter.setNewData(CoreManager.getCore(IIMFriendCore.class).getBlackList());
    }

    /**
     * Row: avatar and name.
     */
    private static class BlackAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {

        BlackAdapter() {
            // Starts empty; onCreate fills it with setNewData.
            super(new ArrayList<>());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each row is an AvatarNameRow made in code, so no layout resource is needed.
            return createBaseViewHolder(new AvatarNameRow(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, NimUserInfo item) {
            ((AvatarNameRow) helper.itemView).bind(item.getAvatar(), item.getName());
        }
    }
}
