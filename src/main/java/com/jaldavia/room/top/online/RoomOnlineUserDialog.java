/*
 * Bottom sheet listing the room's online users. Each row shows a gender icon, owner, admin and mic
 * badges, the nickname and the avatar. onCreate asks the presenter for the list, and the presenter
 * answers through showOnlineUsers. That method builds the adapter on the first call and replaces
 * its data on later calls. Tapping a row sends OnAdminUserClicked with the member's account as a
 * long and closes the sheet. onStart pins the window to the bottom at full width and a fixed
 * height.
 */
package com.jaldavia.room.top.online;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_framework.util.util.DisplayUtils;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import java.util.List;

public class RoomOnlineUserDialog extends MVPBaseDialog<IOnlineUserView, OnlineUserPresenter> implements IOnlineUserView {
    /**
     * Filled by the view binding class during bindViews, and set back to null on detach and on
     * unbind.
     */
    @BindView(R.id.room_user_lv_view)
    ListView mLvView;
    /**
     * Created on the first list delivery; null means no adapter has been set on the list view yet.
     */
    private ListAdapter<IMChatRoomMember> adapter;

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_online_dialog_fragment;
    }

    @Override
    protected OnlineUserPresenter createPresenter() {
        return new OnlineUserPresenter();
    }

    @Override
    public void showOnlineUsers(final List<IMChatRoomMember> members) {
        if (adapter == null) {
            // The first list object becomes the adapter's data; later deliveries swap the contents
            // through replaceAll instead of building a new adapter.
            adapter = new ListAdapter<IMChatRoomMember>(R.layout.list_item_online_user, members) {
                @Override
                public void convert(BaseAdapterHelper helper, final IMChatRoomMember member, int pos) {
                    ImageView sex = helper.getView(R.id.sex);
                    // Gender 1 shows the male icon, 2 shows the female icon, and any other value
                    // hides the icon.
                    if (member.getGender() == 1) {
                        sex.setVisibility(View.VISIBLE);
                        sex.setImageResource(R.drawable.common_gender_man1);
                    } else if (member.getGender() == 2) {
                        sex.setVisibility(View.VISIBLE);
                        sex.setImageResource(R.drawable.common_gender_women);
                    } else {
                        sex.setVisibility(View.GONE);
                    }
                    final ImageView mRoomOwnerLogo = helper.getView(R.id.room_owner_logo);
                    final ImageView mRoomManager = helper.getView(R.id.manager_logo);
                    final ImageView mRoomMicLogo = helper.getView(R.id.room_mic_logo);
                    //设置房主
                    if (mPresenter.isRoomOwner(member.getAccount())) {
                        mRoomOwnerLogo.setVisibility(View.VISIBLE);
                    } else {
                        mRoomOwnerLogo.setVisibility(View.GONE);
                    }

                    //设置管理员
                    if (mPresenter.isAdmin(member.getAccount())) {
                        mRoomManager.setVisibility(View.VISIBLE);
                    } else {
                        mRoomManager.setVisibility(View.GONE);
                    }

                    //设置在麦上
                    if (mPresenter.isOnMic(JavaUtil.parseLong(member.getAccount()))) {
                        mRoomMicLogo.setVisibility(View.VISIBLE);
                    } else {
                        mRoomMicLogo.setVisibility(View.GONE);
                    }
                    helper.setText(R.id.nick, member.getNick());
                    ImageView avatar = helper.getView(R.id.avatar);
                    ImageLoadUtils.loadImage(avatar.getContext(), member.getAvatar(), avatar);
                    TextView nickTv = helper.getView(R.id.nick);
                    // The nickname color is set again on every bind rather than left to the
                    // layout.
                    nickTv.setTextColor(ContextCompat.getColor(nickTv.getContext(), R.color.color_1A1A1A));

                    helper.getItemView().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The account is parsed to a long for the action, and the sheet then
                            // closes through onCloseClicked.
                            CoreUtils.send(new RoomAction.OnAdminUserClicked(JavaUtil.parseLong(member.getAccount())));
                            onCloseClicked();
                        }
                    });
                }
            };
            mLvView.setAdapter(adapter);
        } else {
            adapter.replaceAll(members);
        }
    }

    @OnClick
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public void onStart() {
        // The window is sized in onStart, each time the dialog starts, and this overrides any size
        // the layout or theme gave it.
        super.onStart();
        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            //水平填充
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is a fixed 470 dp converted to pixels, for example about 1410 px at a
            // screen density of 3.
            wlp.height = DisplayUtils.dip2px(BaseApp.appContext, 470);
            window.setAttributes(wlp);
            // A transparent background means only the layout itself is drawn inside the window.
            int color = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is requested as soon as the dialog is created; the reply arrives later through
        // showOnlineUsers.
        mPresenter.requestOnlineUserByPage(0, 1);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The anonymous adapter holds the member list and a reference to this dialog, so dropping
        // both fields releases them.
        adapter = null;
        mLvView = null;
    }

    protected RoomOnlineUserDialog() {
        super(null);
    }
}
