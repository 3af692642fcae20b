/*
 * Bottom dialog for choosing an online member for one PK side. It loads members through an
 * OnlineUserPresenter in the same way as RoomOnlineDialog and shows them in code-built rows.
 * Tapping a row posts RoomAction.OnSelectPeople with the side flag and the member, then closes the
 * dialog. The isSideA flag is fixed at construction and sets both the title and the side carried
 * by that event.
 */
package com.jaldavia.room.pk.people;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.top.online.IOnlineUserView;
import com.jaldavia.room.top.online.OnlineUserPresenter;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

/**
 * 为 PK 的 A 方或 B 方选择一位在线用户
 */
public class PkPeopleDialog extends AppCompatDialog implements IOnlineUserView {

    /**
     * true for side A and false for side B; both the row clicks and the title read it.
     */
    private final boolean isSideA;
    private final OnlineUserPresenter presenter = new OnlineUserPresenter();
    /**
     * The layout id is 0 because rows are built in code by onCreateDefViewHolder.
     */
    private final BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> adapter = new BaseQuickAdapter<IMChatRoomMember, BaseViewHolder>(0) {
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(ListDialogViews.row(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, final IMChatRoomMember item) {
            LinearLayout row = (LinearLayout) helper.itemView;
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ListDialogViews.avatar(row));
            ListDialogViews.name(row).setText(item.getNick());
            // A new listener is set on each bind and captures this row's member, so a recycled row
            // always sends the member it currently shows.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection leaves this dialog only as an event posted through
                    // CoreUtils.send; no result is returned to the caller.
                    CoreUtils.send(new RoomAction.OnSelectPeople(isSideA, item));
                    dismiss();
                }
            });
        }
    };

    public PkPeopleDialog(@NonNull Context context, boolean isSideA) {
        super(context);
        this.isSideA = isSideA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        // The title is just "A" or "B", depending on the side.
        setContentView(ListDialogViews.content(getContext(), isSideA ? "A" : "B", list));
        ListDialogViews.bottomWindow(getWindow());
        setCanceledOnTouchOutside(true);
        presenter.attachView(this);
        presenter.onCreate();
        presenter.requestOnlineUserByPage(0, 1);
    }

    @Override
    public void showOnlineUsers(List<IMChatRoomMember> members) {
        adapter.setNewData(members);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onDestroy();
        presenter.detachView();
    }
}
