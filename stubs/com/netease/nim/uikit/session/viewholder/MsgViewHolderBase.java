// Stand-in for NIM UIKit MsgViewHolderBase (source module not in this tree): binds one message; subclasses give the content layout and fill it.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected BaseViewHolder holder;
    protected Context context;
    protected View view;
    protected IMMessage message;
    private View contentView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    /** Content built in code, for a holder whose getContentResId() is 0. */
    protected View createContentView(Context context) {
        return new View(context);
    }

    public BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return adapter;
    }

    protected boolean isReceivedMessage() {
        String account = NimUIKit.getAccount();
        return account == null || !account.equals(message.getFromAccount());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Unlike the UIKit holder, which also fills avatar, name, time and sending-status views around
     * the content, this stub only adds the content view to the item once and sets its bubble
     * background.
     */
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        this.holder = holder;
        this.view = holder.itemView;
        this.context = view.getContext();
        this.message = data;
        if (contentView == null) {
            ViewGroup parent = (ViewGroup) view;
            if (getContentResId() != 0) {
                contentView = LayoutInflater.from(context).inflate(getContentResId(), parent, false);
            } else {
                contentView = createContentView(context);
            }
            parent.addView(contentView);
            inflateContentView();
        }
        int background = isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) {
            contentView.setBackgroundResource(background);
        }
        bindContentView();
    }
}
