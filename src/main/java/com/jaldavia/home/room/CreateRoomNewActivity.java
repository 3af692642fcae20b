/*
 * Room-creation screen: the user picks a room type and a tag from grids supplied through
 * showRoomTypes and showRoomTags, then enters a title and an optional password. Tapping create
 * sends these to the home manager's openRoom. onCreate asks the presenter for room types, and each
 * call to a show method installs a new adapter. When showOpenRoom receives a room, the screen
 * closes and enters it with a ticket carrying the room uid and the share set. Both text fields
 * refuse touch focus until their own click handlers enable it.
 */
package com.jaldavia.home.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.room.bean.OpenRoom;
import com.jaldavia.service.api.room.bean.RoomTag;
import com.jaldavia.service.api.room.bean.RoomType;
import com.jaldavia.service.api.room.session.RoomTicket;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CreateRoomNewActivity extends MVPBaseActivity<IRoomCreateNewView, RoomCreateNewPresenter>
    implements IRoomCreateNewView {

  @BindView(R.id.room_iv_head_portrait)
  ImageView roomIvHeadPortrait;
  @BindView(R.id.room_et_title)
  EditText roomEtTitle;
  @BindView(R.id.room_ll_setroom_name)
  LinearLayout roomLlSetroomName;
  @BindView(R.id.room_rl_share)
  RelativeLayout roomRlShare;
  @BindView(R.id.room_tv_roometype)
  TextView roomTvRoometype;
  @BindView(R.id.room_rv_roometype)
  RecyclerView roomRvRoometype;
  @BindView(R.id.room_rl_roomtype)
  RelativeLayout roomRlRoomtype;
  @BindView(R.id.room_tv_roometag)
  TextView roomTvRoometag;
  @BindView(R.id.room_rv_roometag)
  RecyclerView roomRvRoometag;
  @BindView(R.id.room_rl_roomtag)
  RelativeLayout roomRlRoomtag;
  @BindView(R.id.roomEtLock)
  EditText roomEtLock;
  @BindView(R.id.room_rl_lock)
  RelativeLayout roomRlLock;
  @BindView(R.id.room_tv_tip1)
  TextView roomTvTip1;
  @BindView(R.id.room_tv_tip2)
  TextView roomTvTip2;
  @BindView(R.id.room_rl_tip1)
  RelativeLayout roomRlTip1;
  @BindView(R.id.room_rl_create)
  RelativeLayout roomRlCreate;
  @BindView(R.id.tv_begin_create)
  TextView tvBeginCreate;
  BaseToolBar toolBar;

  /**
   * Created empty in setView and handed to the RoomTicket in showOpenRoom.
   */
  private HashSet<String> shareList;
  private RoomTypeAdapter roomTypeAdapter;
  private RoomTagAdapter roomTagAdapter;

  /**
   * Starts the screen with no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, CreateRoomNewActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void showRoomTypes(@NotNull List<RoomType> roomTypes) {
    // Replaces any earlier adapter, so a previous selection is dropped.
    roomTypeAdapter = new RoomTypeAdapter(roomTypes);
    // Three columns for types versus five for tags below; both grids scroll vertically.
    GridLayoutManager layoutTypeManager = new GridLayoutManager(this, 3);
    layoutTypeManager.setOrientation(RecyclerView.VERTICAL);
    roomRvRoometype.setLayoutManager(layoutTypeManager);
    roomRvRoometype.setAdapter(roomTypeAdapter);
  }

  @Override
  public void showRoomTags(@NotNull List<? extends RoomTag> roomTags) {
    roomTagAdapter = new RoomTagAdapter(roomTags);
    GridLayoutManager layoutTagManager = new GridLayoutManager(this, 5);
    layoutTagManager.setOrientation(RecyclerView.VERTICAL);
    roomRvRoometag.setLayoutManager(layoutTagManager);
    roomRvRoometag.setAdapter(roomTagAdapter);
  }

  @NonNull
  @Override
  protected RoomCreateNewPresenter createPresenter() {
    return new RoomCreateNewPresenter();
  }

  @Override
  @SuppressLint("WrongViewCast")
  public void findView() {
    LanuageContextUtils.applyLanguage(this);
    ButterKnife.bind(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.room_activity_creat_room_new;
  }

  @Override
  public void setListener() {

  }

  @Override
  public void showOpenRoom(@NotNull OpenRoom openRoom) {
    if (openRoom != null) {
      finish();
      RoomTicket roomTicket = new RoomTicket();
      roomTicket.setmShareList(shareList);
      roomTicket.setRoomUid(openRoom.getUid());
      SC.get(IRoomModulesSvr.class).enterRoom(this, roomTicket);
    }
  }

  @Override
  public void setView() {
    // Both fields start unfocusable by touch, so the first tap fires onLockClicked or
    // onViewTitleClicked, which turn touch focus on.
    roomEtLock.setFocusableInTouchMode(false);
    roomEtTitle.setFocusableInTouchMode(false);
    UserInfo userInfo = CoreManager.get(IUserService.class).getProfile().getUserInfo();
    // The avatar loads only when the profile has a UserInfo; otherwise the image keeps its layout
    // default.
    if (userInfo != null) {
      ImageLoadUtils.loadAvatar(this, userInfo.getAvatar(), roomIvHeadPortrait);
    }
    shareList = new HashSet<>();
    roomEtTitle.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The create button looks enabled once the title has at least one character. For example,
        // typing "a" selects it with white text, and clearing the field reverts it to
        // color_80ffffff.
        boolean select = editable.toString().length() > 0 ? true : false;
        roomRlCreate.setSelected(select);
        tvBeginCreate.setTextColor(select ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_80ffffff));
      }
    });
  }

  @Override
  @SuppressLint("WrongViewCast")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter.getRoomType();
    // The toolbar is looked up directly rather than bound, and its left button closes the screen.
    toolBar = findViewById(R.id.creatroom_toolbar);
    toolBar.setOnLeftImgBtnClickListener(this::finish);

  }

  @OnClick
  public void onLockClicked() {
    // From here on, taps focus the password field for editing.
    roomEtLock.setFocusableInTouchMode(true);
  }

  @OnClick
  public void onRoomRlCreateClicked() {
    // Nothing is sent until tag data has arrived and its adapter exists.
    if (roomTagAdapter == null) {
      return;
    }
    String password = roomEtLock.getText().toString();
    // An empty password means no lock; otherwise it needs six or more characters. "12345" shows
    // the toast and stops, while "123456" goes through.
    if (!TextUtils.isEmpty(password) && password.length() < 6) {
      BellToast.show(getString(R.string.feedback_passwd));
      return;
    }
    String NameContent = roomEtTitle.getText().toString();
    // Passes the title as typed, the adapters' current type and tag selections, and the password.
    CoreManager.get(IHomeService.class).getHomeMgr().openRoom(NameContent, roomTypeAdapter.getSelectedRoomType(), roomTagAdapter.getSelectedTagId(), password);
  }

  @OnClick
  public void onViewClicked() {
    // Opens the web page at JAVA_WEB_URL followed by the web_url_live string.
    CommonWebViewActivity.start(this, UriProvider.JAVA_WEB_URL.concat(getString(R.string.web_url_live)));
  }

  @OnClick
  public void onViewTitleClicked() {
    // Lets the title field take focus from later taps.
    roomEtTitle.setFocusableInTouchMode(true);
  }
}
