/*
 * Shows the room's blacklist in a vertical list and lets the user remove entries. On creation it
 * asks the presenter for the list, and the presenter later calls showBlackList, which fills the
 * adapter. A tap on an entry's remove control goes back to the presenter with that member's
 * account.
 */
package com.jaldavia.room.setting.black;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.ArrayList;
import java.util.List;

public class RoomBlackActivity extends MVPBaseActivity<IBlackView, RoomBlackPresenter> implements IBlackView {

  /**
   * Created with the activity, so setListener and setView can both use it whichever runs first.
   */
  private final RoomBlackAdapter adapter = new RoomBlackAdapter();

  @Override
  protected int getContentViewId() {
    return R.layout.room_black_activity;
  }

  @NonNull
  @Override
  protected RoomBlackPresenter createPresenter() {
    return new RoomBlackPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only starts the request; the data arrives later through showBlackList.
    mPresenter.requestBlackList();
  }

  @Override
  public void findView() {
    LanuageContextUtils.applyLanguage(this);
    ButterKnife.bind(this);
  }

  @Override
  public void setListener() {
    ((BaseToolBar) findViewById(R.id.room_tb_black_title)).setOnBackBtnListener(v -> finish());
    adapter.setRoomBlackDelete(member -> mPresenter.removeBlack(member.getAccount()));
  }

  @Override
  public void setView() {
    RecyclerView recycler = findViewById(R.id.room_rv_black_recycler);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    recycler.setAdapter(adapter);
  }

  @Override
  public void showBlackList(List<IMChatRoomMember> blacks) {
    // Gives the adapter a fresh copy so it never holds the caller's list; a null argument would
    // throw here.
    adapter.setNewData(new ArrayList<>(blacks));
  }
}
