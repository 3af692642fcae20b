// Stand-in for NIM UIKit MsgViewHolderInvitationFans (source module not in this tree): a room-share message; tapping it joins the sender's room.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.IShareFansCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class MsgViewHolderInvitationFans extends MsgViewHolderBase implements View.OnClickListener {
    private TextView tvInvite;

    public MsgViewHolderInvitationFans(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(Context context) {
        return new TextView(context);
    }

    @Override
    protected void inflateContentView() {
        tvInvite = (TextView) ((android.view.ViewGroup) view).getChildAt(((android.view.ViewGroup) view).getChildCount() - 1);
    }

    @Override
    protected void bindContentView() {
        tvInvite.setText(R.string.home_msg_room_invite);
        tvInvite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long uid;
        try {
            uid = Long.parseLong(message.getFromAccount());
        } catch (NumberFormatException e) {
            return;
        }
        CoreManager.notifyClients(IShareFansCoreClient.class, IShareFansCoreClient.onShareFansJoin, uid);
    }
}
