/*
 * Room settings screen that edits the title, password, tag and two effect switches, and links to
 * the theme, manager, blacklist and topic screens. onCreate asks the presenter for all room tags
 * and fills the fields from the current room info. The tag list comes back through
 * onResultRequestTagAllSuccess and fills a grid of tag icons. The toolbar's right title calls
 * saveRoomInfo, which compares each field with the room info and builds a RoomSettingBean holding
 * only what changed. A successful save returns through onSaveSuccess, which shows a toast and
 * closes the screen.
 */
package com.jaldavia.room.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.room.setting.black.RoomBlackActivity;
import com.jaldavia.room.setting.topic.RoomTopicActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.R2;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.setting.manager.RoomManagerActivity;
import com.jaldavia.service.api.room.bean.RoomSettingBean;
import com.jaldavia.service.api.room.bean.RoomTag;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.donkingliang.labels.LabelsView;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

public class RoomSettingActivity extends MVPBaseActivity<ISettingView, RoomSettingPresenter> implements ISettingView {

    @BindView(R2.id.toolbar)
    BaseToolBar mTbTitle;

    @BindView(R2.id.name_text)
    TextView nameText;

    @BindView(R2.id.name_edit)
    EditText nameEdit;

    @BindView(R2.id.pwd_text)
    TextView pwdText;

    @BindView(R2.id.pwd_edit)
    EditText pwdEdit;

    @BindView(R2.id.bg_layout)
    TextView bgLayout;

    @BindView(R2.id.room_iv_setting_gift)
    ImageView sbSmallGiftEffect;

    @BindView(R2.id.room_iv_setting_car)
    ImageView sbRideEffect;

    @BindView(R2.id.manager_layout)
    TextView managerLayout;

    @BindView(R2.id.black_layout)
    TextView blackLayout;

    @BindView(R2.id.rl_room_tip)
    TextView rlRoomTip;

    @BindView(R2.id.room_type_view)
    LabelsView roomTypeView;

    @BindView(R2.id.room_type_layout)
    LinearLayout roomTypeLayout;

    @BindView(R2.id.room_gv_setting_label)
    GridView roomSettingLabel;

    @BindView(R2.id.label_layout)
    LinearLayout labelLayout;

    /**
     * Local copy of the gift effect switch. It is seeded from the room info, flipped between 0 and
     * 1 by taps, and compared with the room info on save.
     */
    private int giftSwitch;
    /**
     * Same role as giftSwitch, paired with the room info's getGiftCarSwitch value.
     */
    private int carSwitch;
    /**
     * Created on the first non-empty tag result and reused, with its data replaced, for later
     * results.
     */
    private ListAdapter<RoomTag> labelAdapter;
    /**
     * Starts as the room's current tag name and becomes the name of any tapped tag. A tag is sent
     * only when this is non-empty and differs from the room info.
     */
    private String tagName;

    //房间标识
    private List<RoomTag> roomTags;
    /**
     * The tag the user tapped, null until a tap. Once set, its id goes into every save, even when
     * the name matches the current tag.
     */
    private RoomTag selectedTag;


    /**
     * 关闭界面
     */
    private void closeActivity() {
        finish();
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        mTbTitle.setOnBackBtnListener(v -> closeActivity());

        mTbTitle.setOnRightTitleClickListener(this::saveRoomInfo);

    }

    /**
     * 保存修改的设置
     */
    private void saveRoomInfo() {
        RoomInfo curRoomInfo = mPresenter.getRoomInfo();
        String title = null;
        // Null here means unchanged; the no-change check below relies on that.
        if (!nameEdit.getText().toString().equals(curRoomInfo.getTitle())) {
            title = nameEdit.getText().toString();
        }

        String pwd = null;

        // The raw text is compared untrimmed, but the trimmed value is what gets checked and sent.
        // An empty password passes, and any other length except 6 stops the save; for example,
        // "12345" shows the six-character toast and sends nothing.
        if (!pwdEdit.getText().toString().equals(curRoomInfo.getRoomPwd())) {
            pwd = pwdEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(pwd) && pwd.length() != 6) {
                BellToast.show(getString(R.string.room_password_is_6_count));
                return;
            }
        }

        String tag = null;
        // A tag is sent only when a non-empty name differs from the room's current tag.
        if (!TextUtils.isEmpty(tagName) && !tagName.equals(curRoomInfo.getRoomTag())) {
            tag = tagName;
        }

        // When every field matches the room info, the user gets a toast and no request is made.
        if (title == null
                && pwd == null
                && tag == null
                && giftSwitch == curRoomInfo.getGiftEffectSwitch()
                && carSwitch == curRoomInfo.getGiftCarSwitch()) {
            BellToast.show(getString(R.string.no_change_yet));
            return;
        }

        // The keyboard is hidden using nameEdit's window token before the request goes out.
        hideKeyboard(nameEdit);
        RoomSettingBean settingBean = new RoomSettingBean();
        settingBean.setTitle(title);
        // A changed password is set even when it is empty, so an emptied field sends an empty
        // string rather than leaving the field unset.
        if (pwd != null) {
            settingBean.setRoomPwd(pwd);
        }
        settingBean.setRoomTag(tag);

        RoomTag selectedTag = this.selectedTag;
        if (selectedTag != null) {
            // The tag id is set whenever a tag was tapped, regardless of whether the tag name
            // changed.
            settingBean.setTagId(selectedTag.getId());
        }

        // Each switch is set on the bean only when it differs from the room info.
        if (giftSwitch != curRoomInfo.getGiftEffectSwitch()) {
            settingBean.setGiftEffectSwitch(giftSwitch);
        }
        if (carSwitch != curRoomInfo.getGiftCarSwitch()) {
            settingBean.setGiftCarSwitch(carSwitch);
        }

        mPresenter.updateRoomInfo(settingBean);
    }

    /**
     * 选择标签
     */
    private void selectTag(int position) {
        if (roomTags == null || roomTags.size() < position) return;
        // Every tag is reset, so at most one stays selected; for example, position 2 in a list of
        // four leaves only index 2 marked.
        for (int i = 0; i < roomTags.size(); i++) {
            roomTags.get(i).setSelected(position == i);
        }
        if (labelAdapter != null) {
            // Redrawing re-runs convert, so the cells switch between the selected and default
            // pictures.
            labelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_setting_activity;
    }

    @OnClick(R2.id.bg_layout)
    public void onThemeClicked(View view) {
        // An event asks for the theme dialog, and then this screen closes without saving the edits
        // made here.
        CoreUtils.send(new RoomAction.OnRoomThemeDialogShow());
        finish();
    }

    @OnClick(R2.id.room_iv_setting_gift)
    public void onGiftClicked(View view) {
        // Toggles between 0 and 1; any other stored value becomes 1.
        if (giftSwitch == 0) {
            giftSwitch = 1;
        } else {
            giftSwitch = 0;
        }
        // Value 0 shows the "on" drawable and 1 shows the "off" drawable, matching initData.
        sbSmallGiftEffect.setImageResource(giftSwitch == 0 ?
                R.drawable.room_setting_on : R.drawable.room_setting_off);
    }

    @OnClick(R2.id.room_iv_setting_car)
    public void onCarClicked(View view) {
        // Same toggle as the gift switch, applied to carSwitch.
        if (carSwitch == 0) {
            carSwitch = 1;
        } else {
            carSwitch = 0;
        }
        sbRideEffect.setImageResource(carSwitch == 0 ?
                R.drawable.room_setting_on : R.drawable.room_setting_off);
    }

    @OnClick(R2.id.manager_layout)
    public void onManagerClicked(View view) {
        RoomManagerActivity.start(this);
    }

    @OnClick(R2.id.black_layout)
    public void onBlackClicked(View view) {
        startActivity(new Intent(this, RoomBlackActivity.class));
    }

    @OnClick(R2.id.rl_room_tip)
    public void onTopicClicked(View view) {
        startActivity(new Intent(this, RoomTopicActivity.class));
    }

    /**
     * 隐藏键盘
     *
     * @param view 目标View
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Returns early when the service is unavailable or the input method is not active.
        if (inputMethodManager == null || !inputMethodManager.isActive()) return;
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void showMessage(String errorMsg) {
        BellToast.show(errorMsg);
    }

    @Override
    public void onSaveSuccess() {
        // This string resource comes from a different R class than the rest of this screen.
        BellToast.show(getString(com.jaldavia.app.R.string.base_save_success));
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists from API 23; OR-ing it in keeps the flags already set
        // on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The tag request starts before initData, and its result fills the grid later through
        // onResultRequestTagAllSuccess.
        mPresenter.requestRoomTag();
        initData();
    }

    @NonNull
    @Override
    protected RoomSettingPresenter createPresenter() {
        return new RoomSettingPresenter();
    }

    private void initData() {
        nameEdit.setText(mPresenter.getRoomInfo().getTitle());
        pwdEdit.setText(mPresenter.getRoomInfo().getRoomPwd());
        // tagName starts as the room's current tag, so saving without tapping a tag sends no tag
        // change.
        tagName = mPresenter.getRoomInfo().getRoomTag();
        giftSwitch = mPresenter.getRoomInfo().getGiftEffectSwitch();
        sbSmallGiftEffect.setImageResource(giftSwitch == 0 ?
                R.drawable.room_setting_on : R.drawable.room_setting_off);
        carSwitch = mPresenter.getRoomInfo().getGiftCarSwitch();
        sbRideEffect.setImageResource(carSwitch == 0 ?
                R.drawable.room_setting_on : R.drawable.room_setting_off);
        // Only the room owner sees the manager entry.
        if (mPresenter.isRoomOwner()) {
            managerLayout.setVisibility(View.VISIBLE);
        } else {
            managerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResultRequestTagAllSuccess(List<RoomTag> tagAllInfos) {
        // A null or empty list leaves roomTags and the grid untouched.
        if (tagAllInfos == null || tagAllInfos.size() <= 0) return;
        roomTags = tagAllInfos;

        boolean isMatchSucceed = false;
        // Marks the tag whose id equals the room's tagId, stopping at the first match.
        for (int i = 0; i < tagAllInfos.size(); i++) {
            if (tagAllInfos.get(i).getId() == mPresenter.getRoomInfo().getTagId()) {
                isMatchSucceed = true;
                tagAllInfos.get(i).setSelected(true);
                break;
            }
        }
        // Without a match, the first tag is only highlighted; selectedTag and tagName keep their
        // values.
        if (!isMatchSucceed) {
            tagAllInfos.get(0).setSelected(true);
        }
        // The adapter is built once and set on the grid, and later results replace its data.
        if (labelAdapter == null) {
            labelAdapter = new ListAdapter<RoomTag>(R.layout.room_item_setting_label, tagAllInfos) {
                @Override
                public void convert(BaseAdapterHelper helper, RoomTag item, int position) {
                    ImageView ivLabel = (ImageView) helper.getView(R.id.room_iv_setting_label);
                    if (item.isSelected()) {
                        ImageLoadUtils.loadImage(ivLabel.getContext(), item.getOptPic(), ivLabel);
                    } else {
                        ImageLoadUtils.loadImage(ivLabel.getContext(), item.getDefPic(), ivLabel);
                    }
                    ivLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each bind captures this cell's item and position, so a tap records
                            // that tag for saveRoomInfo and redraws the selection.
                            selectedTag = item;
                            tagName = item.getName();
                            selectTag(position);
                        }
                    });
                }
            };
            roomSettingLabel.setAdapter(labelAdapter);
        } else {
            labelAdapter.replaceAll(tagAllInfos);
        }
    }

    /**
     * 跳转房间设置界面
     */
    public static void start(Context context) {
        // Plain launch with no extras; all initial values come from the presenter's room info.
        Intent intent = new Intent(context, RoomSettingActivity.class);
        context.startActivity(intent);
    }
}
