// Stand-in for NIM UIKit P2PMessageActivity (source module not in this tree): a private chat, its messages (custom
// ones through the view holders the app registered with NimUIKit, the rest as text) over the app's ImKeyBoard.
package com.netease.nim.uikit.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.ImKeyBoard;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.pelridor.xchat_framework.common.BaseAction;
import com.pelridor.xchat_framework.common.Container;
import com.pelridor.xchat_framework.common.ModuleProxy;

import java.util.ArrayList;
import java.util.List;

public class P2PMessageActivity extends AppCompatActivity implements ModuleProxy {
    private static final String EXTRA_ACCOUNT = "account";
    private static final int LOAD_LIMIT = 100;
    private static final int VIEW_TYPE_TEXT = 0;

    private String sessionId;
    private RecyclerView messageList;
    private MsgAdapter adapter;
    private ImKeyBoard keyBoard;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.P2P && sessionId.equals(message.getSessionId())) {
                    show(message);
                }
            }
            // Unread is cleared on each receive for as long as the screen exists, even in the
            // background; the kit instead marks the chatting account while the screen is resumed.
            NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            adapter.notifyDataSetChanged();
        }
    };

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new RecyclerView(this);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(messageList);
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        keyBoard = new ImKeyBoard(this, null);
        Container container = new Container(this, sessionId, SessionTypeEnum.P2P, this);
        keyBoard.setContainer(container);
        keyBoard.setUserId(sessionId);
        SessionCustomization customization = NimUIKit.getCommonP2PSessionCustomization();
        if (customization != null) {
            keyBoard.setCustomization(customization);
            if (customization.actions != null) {
                for (BaseAction action : customization.actions) {
                    action.setContainer(container);
                }
                keyBoard.setActions(customization.actions);
            }
        }
        root.addView(keyBoard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, true);
        observe.observeMsgStatus(statusObserver, true);
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
        // This single query of at most a hundred messages is all the history loaded here, unlike
        // the kit, which pages in older messages as the list is scrolled up.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_LIMIT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        for (IMMessage message : messages) {
                            show(message);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        // opening the chat reads it
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, false);
        observe.observeMsgStatus(statusObserver, false);
        keyBoard.onDestroy();
    }

    private void show(IMMessage message) {
        for (IMMessage shown : adapter.getData()) {
            if (shown.isTheSame(message)) {
                return;
            }
        }
        adapter.add(adapter.getItemCount(), message);
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        show(message);
        return true;
    }

    @Override
    public void onInputPanelExpand() {
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** A message's row: the registered holder of its attachment, else its text. */
    private static class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
        private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

        MsgAdapter(RecyclerView recyclerView) {
            super(recyclerView, new ArrayList<IMMessage>());
        }

        @Override
        protected int getViewType(IMMessage message) {
            Class<? extends MsgViewHolderBase> holder = NimUIKit.getMsgItemViewHolder(message.getAttachment());
            if (holder == null) {
                return VIEW_TYPE_TEXT;
            }
            if (!holderTypes.contains(holder)) {
                holderTypes.add(holder);
            }
            return holderTypes.indexOf(holder) + 1;
        }

        @Override
        protected void convert(BaseViewHolder holder, IMMessage message, int position, boolean isScrolling) {
            ViewGroup row = (ViewGroup) holder.itemView;
            // A message with no registered holder, images and audio included, shows only its text
            // content in this stub, where the kit has its own holders for those types.
            if (getViewType(message) == VIEW_TYPE_TEXT) {
                if (row.getChildCount() == 0) {
                    row.addView(new TextView(row.getContext()));
                }
                ((TextView) row.getChildAt(0)).setText(message.getContent());
                return;
            }
            MsgViewHolderBase msgHolder = (MsgViewHolderBase) row.getTag();
            if (msgHolder == null) {
                msgHolder = NimUIKit.createMsgItemViewHolder(message.getAttachment(), this);
                row.setTag(msgHolder);
            }
            msgHolder.convert(holder, message, position, isScrolling);
        }
    }
}
