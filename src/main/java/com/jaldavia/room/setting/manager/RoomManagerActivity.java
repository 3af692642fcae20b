/*
 * Lists the room's managers and lets the user remove one after confirming in a dialog. onCreate
 * asks the presenter for managers, and the presenter answers through showManagers, after a query
 * and after a removal, or through showQueryError. Each non-empty list rebuilds the adapter and
 * swaps the empty placeholder for the list. A null or empty list, or an error, shows the
 * placeholder instead. Confirming a removal sends the member's account to the presenter.
 */
package com.jaldavia.room.setting.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.R2;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

public class RoomManagerActivity extends MVPBaseActivity<IManagerView, RoomManagerPresenter> implements IManagerView {

  /**
   * Filled by ButterKnife.bind in findView and null until that call.
   */
  @BindView(R2.id.room_tb_manager_title)
  BaseToolBar roomTbManagerTitle;

  @BindView(R2.id.room_ll_no_manager)
  LinearLayout roomLlNoManager;
  @BindView(R2.id.room_rv_manager_recycler)
  RecyclerView roomRvManagerRecycler;

  /**
   * Replaced by a new instance on every non-empty result, so it stays null until the first one.
   */
  private RoomManagerAdapter adapter;


  /**
   * Launches the screen without extras; it loads its data itself once created.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, com.jaldavia.room.setting.manager.RoomManagerActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.room_manager_activity;
  }

  @NonNull
  @Override
  protected RoomManagerPresenter createPresenter() {
    return new RoomManagerPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter.requestManager();
  }

  @Override
  public void findView() {
    LanuageContextUtils.applyLanguage(this);
    ButterKnife.bind(this);
  }

  /**
   * Nothing to set up here: the recycler is configured in showManagers once data exists.
   */
  @Override
  public void setView() {

  }


  @Override
  public void setListener() {
    roomTbManagerTitle.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
      @Override
      public void onLeftBtnImgClickListener() {
        finish();
      }
    });
  }

  @Override
  public void showManagers(final List<IMChatRoomMember> managers) {
    // Example: a list of 3 members builds an adapter with 3 rows and hides the placeholder, while
    // an empty list leaves any earlier adapter attached but hidden.
    if (managers != null && managers.size() > 0) {
      adapter = new RoomManagerAdapter(managers);
      LinearLayoutManager layoutmanager = new WrapContentLinearLayoutManager(this);
      layoutmanager.setOrientation(RecyclerView.VERTICAL);
      roomRvManagerRecycler.setLayoutManager(layoutmanager);
      roomRvManagerRecycler.setAdapter(adapter);
      adapter.setOnRemoveListener(new RoomManagerAdapter.OnRemoveListener() {
        @Override
        public void onRemove(String userNick, String userId) {
          //弹窗
          showRemoveManagerDialog(userNick, userId);
        }
      });
      roomLlNoManager.setVisibility(View.GONE);
      roomRvManagerRecycler.setVisibility(View.VISIBLE);
    } else {
      roomLlNoManager.setVisibility(View.VISIBLE);
      roomRvManagerRecycler.setVisibility(View.GONE);
    }
  }

  private void showRemoveManagerDialog(String userNick, final String userId) {
    DialogManager dialogManager = new DialogManager(RoomManagerActivity.this);
    String content = getString(R.string.is_remove_administrator_list);
    // The string resource is a format pattern whose placeholder takes the nickname.
    content = String.format(content, userNick);
    dialogManager.showTipWithCallback(content, new DialogManager.OnDialogClickListener() {
      @Override
      public void onConfirm() {
        // Sends the account id, not the nickname; the refreshed list arrives later through
        // showManagers.
        mPresenter.removeManager(userId);
      }

      @Override
      public void onCancel() {
        //nothing;
      }
    });
  }

  @Override
  public void showQueryError(String errorMsg) {
    // Shows the error and falls back to the empty placeholder, hiding any list already on screen.
    BellToast.show(errorMsg);
    roomLlNoManager.setVisibility(View.VISIBLE);
    roomRvManagerRecycler.setVisibility(View.GONE);
  }
}
