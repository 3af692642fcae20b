/*
 * Bottom dialog listing room PK history. It has no presenter: it registers itself with CoreUtils
 * in onCreate, asks the room service's PK control to load the history, and receives the outcome as
 * RoomEvent subscriptions on the main thread. Success replaces the rows, and failure shows a toast
 * with the error message. Registration comes before the load call so that a reply arriving
 * straight away is still delivered, and it is undone when the window detaches.
 */
package com.jaldavia.room.pk.record;

import android.content.Context;
import android.os.Bundle;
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
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.pelridor.xchat_core.pk.bean.PkVoteInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间 PK 对战记录：发起方 vs 接受方 与双方得分
 */
public class PkRecordDialog extends AppCompatDialog {

    /**
     * The layout id is 0 because rows are built in code by onCreateDefViewHolder.
     */
    private final BaseQuickAdapter<PkVoteInfo, BaseViewHolder> adapter = new BaseQuickAdapter<PkVoteInfo, BaseViewHolder>(0) {
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(ListDialogViews.row(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, PkVoteInfo item) {
            LinearLayout row = (LinearLayout) helper.itemView;
            ImageLoadUtils.loadAvatar(mContext, item.getInitiateAvatar(), ListDialogViews.avatar(row));
            // Each row shows the initiator's avatar and reads initiator VS receiver, e.g. "nickA
            // VS nickB".
            ListDialogViews.name(row).setText(item.getInitiateNick() + " VS " + item.getReceiveNick());
            // The scores use the same order, initiator first, e.g. "120 : 80".
            ListDialogViews.value(row).setText(item.getInitiateValue() + " : " + item.getReceiveValue());
        }
    };

    public PkRecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        setContentView(ListDialogViews.content(getContext(), "PK", list));
        ListDialogViews.bottomWindow(getWindow());
        setCanceledOnTouchOutside(true);
        // The dialog must be registered before the load call below, because the result comes back
        // only through the subscribed events.
        CoreUtils.register(this);
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().getPkCtrl().loadPkHistory(1);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the adapter may be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPkHisSuccess(RoomEvent.OnGetPkHisSuccess event) {
        adapter.setNewData(event.getVoteInfos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPkHisFailed(RoomEvent.OnGetPkHisFailed event) {
        BellToast.show(event.getErrorMessage());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here stops events from reaching a dialog that has left the window.
        CoreUtils.unregister(this);
    }
}
