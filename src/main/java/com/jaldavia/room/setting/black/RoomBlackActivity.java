package com.jaldavia.room.setting.black;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.ui.mvp.MVPBaseActivity;

public class RoomBlackActivity extends MVPBaseActivity<IBlackView, RoomBlackPresenter> implements IBlackView {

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
  }

  @Override
  public void findView() {
    LanuageContextUtils.applyLanguage(this);
    ButterKnife.bind(this);
  }

  @Override
  public void setListener() {

  }

  @Override
  public void setView() {

  }
}
