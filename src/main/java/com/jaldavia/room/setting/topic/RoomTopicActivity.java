/*
 * Edits the room topic. The text field starts with the room's current play info, and the toolbar's
 * right title saves the trimmed text through the presenter. The screen closes when the presenter
 * reports a successful save.
 */
package com.jaldavia.room.setting.topic;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;

public class RoomTopicActivity extends MVPBaseActivity<ITopicView, TopicPresenter> implements ITopicView {

  @Override
  protected int getContentViewId() {
    return R.layout.room_topic_edit;
  }

  @NonNull
  @Override
  protected TopicPresenter createPresenter() {
    return new TopicPresenter();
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
    BaseToolBar toolBar = findViewById(R.id.room_tb_topic_title);
    toolBar.setOnBackBtnListener(v -> finish());
    // Reads the field at tap time and trims surrounding whitespace, so "  hi " is saved as "hi".
    toolBar.setOnRightTitleClickListener(() -> mPresenter.saveTopic(((EditText) findViewById(R.id.room_et_topic)).getText().toString().trim()));
  }

  @Override
  public void setView() {
    ((EditText) findViewById(R.id.room_et_topic)).setText(mPresenter.getRoomInfo().getPlayInfo());
  }

  @Override
  public void onSaveSuccess() {
    // A failed update never reaches this callback, so the screen stays open for another try.
    finish();
  }
}
