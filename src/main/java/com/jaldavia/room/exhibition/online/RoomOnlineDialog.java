/*
 * Dialog listing the room's online members. onCreate puts a list inside the shared ListDialogViews
 * frame, docks the window at the bottom, attaches an OnlineUserPresenter and requests the first
 * page. The presenter answers through showOnlineUsers. When the dialog leaves the window, the
 * presenter is destroyed and detached again.
 */
package com.jaldavia.room.exhibition.online;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.room.ListDialogViews;
import com.jaldavia.room.top.online.IOnlineUserView;
import com.jaldavia.room.top.online.OnlineUserPresenter;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间在线用户列表，点击用户打开管理菜单
 */
public class RoomOnlineDialog extends AppCompatDialog implements IOnlineUserView {

    private final OnlineUserPresenter presenter = new OnlineUserPresenter();
    /**
     * The adapter starts empty, so the list can be shown before the presenter's first answer
     * arrives.
     */
    private final OnlineDialogAdapter adapter = new OnlineDialogAdapter(new ArrayList<IMChatRoomMember>());

    public RoomOnlineDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        setContentView(ListDialogViews.content(getContext(), "Online", list));
        ListDialogViews.bottomWindow(getWindow());
        presenter.attachView(this);
        presenter.onCreate();
        presenter.requestOnlineUserByPage(0, 1);
    }

    @Override
    public void showOnlineUsers(List<IMChatRoomMember> members) {
        // Each answer replaces the whole list instead of being appended.
        adapter.setNewData(members);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onDestroy();
        presenter.detachView();
    }
}
