/*
 * Shows the room's seats as a four-column grid and forwards seat taps to RoomChairPresenter, which
 * answers through the IRoomChairView callbacks implemented here. Seat data lives in the players
 * list, which is handed to the adapter in initView and refilled in place by updateChairs. Per-seat
 * effects such as the speaking animation reach a seat's ChairItem through its bound view holder,
 * so they take effect only on seats that are currently laid out. Menus and confirm dialogs all go
 * through one lazily created DialogManager.
 */
package com.jaldavia.room.chair;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.chair.charm.CharmRecordDialog;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.dalvenix.core.CoreUtils;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's eight seats under the owner's: taps open the seat menus of RoomChairPresenter, its answers show here.
 */
public class RoomChairView extends MVPBaseFrameLayout<IRoomChairView, RoomChairPresenter>
        implements IRoomChairView, ChairRecyclerAdapter.ChairItemClickListener {

    /**
     * This is the backing list for the grid; updateChairs clears and refills this same instance
     * instead of replacing it.
     */
    private List<ChairPlayer> players;
    private RecyclerView chairList;
    private ChairRecyclerAdapter adapter;
    private DialogManager dialogManager;

    public RoomChairView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @NonNull
    @Override
    protected RoomChairPresenter createPresenter() {
        return new RoomChairPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_chair_view;
    }

    @Override
    protected void initView() {
        chairList = findViewById(R.id.room_rv_chairs);
        // There are four columns per row with the default span of one, so adapter position 5 sits
        // in the second row, second column.
        chairList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // called from the super constructor, before this class's field initializers
        players = new ArrayList<>();
        adapter = new ChairRecyclerAdapter(players);
        adapter.setClickListener(this);
        chairList.setAdapter(adapter);
    }

    /**
     * The manager is created on first use, and later popups reuse the same instance.
     */
    private DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getContext());
        }
        return dialogManager;
    }

    /**
     * The seat index is used directly as the adapter position. The method returns null when that
     * position has no laid-out holder, e.g. before the first layout pass.
     */
    private ChairItem findChairItem(int seatIndex) {
        RecyclerView.ViewHolder holder = chairList.findViewHolderForAdapterPosition(seatIndex);
        return holder == null ? null : ((ChairRecyclerAdapter.ChairViewHolder) holder).chairItem;
    }

    @Override
    public void onChairClick(int position) {
        mPresenter.onChairClick(position);
    }

    @Override
    public void onGlamourClick(int position) {
        mPresenter.onChramClick(position);
    }

    @Override
    public void updateChairs(List<ChairPlayer> chairPlayers) {
        // The list is cleared and refilled so that the list object given to the adapter in
        // initView stays the same instance.
        players.clear();
        players.addAll(chairPlayers);
        adapter.updatePlayers(players);
    }

    @Override
    public void setSeatSpeaking(int seatIndex, boolean hasSound) {
        ChairItem item = findChairItem(seatIndex);
        // When the seat's view is not laid out, the speaking change is dropped, not queued.
        if (item == null) {
            return;
        }
        if (hasSound) {
            item.startVoiceAnimation();
        } else {
            item.stopVoiceAnimation(true);
        }
    }

    @Override
    public void showButtonMenu(List<ButtonItem> buttonItems) {
        getDialogManager().showButtonPopup(buttonItems);
    }

    @Override
    public void showConfirmDialog(long uid, int operateType, String tip) {
        // Only confirm continues the operation, passing back the uid and operateType the presenter
        // supplied; cancel does nothing.
        getDialogManager().showConfirmTip(tip, new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.continueOperate(uid, operateType);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void updateSeatValue(int seatIndex, int value) {
        // Only that seat's row is rebound, so its displayed data is refreshed from the adapter.
        adapter.notifyItemChanged(seatIndex);
    }

    @Override
    public void showCharmRecord(long uid) {
        new CharmRecordDialog(getContext(), uid).show();
    }

    @Override
    public void onReceiveFace(List<FaceReceiveInfo> faceInfo) {
        // Every seat is rebound instead of locating the seats the faces belong to.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCountdownPicker(int seatIndex) {
        List<ButtonItem> items = new ArrayList<>();
        // Offers 1, 3, 5 and 10 minutes. The chosen value is converted to seconds before it
        // reaches the presenter, e.g. 3 min becomes 180.
        for (int minutes : new int[]{1, 3, 5, 10}) {
            items.add(new ButtonItem(minutes + "min", () -> mPresenter.starCountdown(seatIndex, minutes * 60)));
        }
        getDialogManager().showButtonPopup(items);
    }

    /**
     * The owner or a manager picks who of the room to invite to the seat.
     */
    @Override
    public void showTakeUpMicDialog() {
        List<ButtonItem> items = new ArrayList<>();
        // Lists each member of the current room session's user list whom the presenter does not
        // report as on mic. Picking a member sends an OnInvitePlayer action with that member's
        // account.
        for (IMChatRoomMember member : CoreManager.getCore(IRoomService.class).getRoomSession().getUserListInfo().getUserList()) {
            if (!mPresenter.isOnMic(member.getAccount())) {
                items.add(new ButtonItem(member.getNick(), () -> CoreUtils.send(new RoomAction.OnInvitePlayer(member.getAccount()))));
            }
        }
        getDialogManager().showButtonPopup(items);
    }
}
