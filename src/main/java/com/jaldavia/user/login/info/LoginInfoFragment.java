/*
 * Collects a new user's profile: avatar, nickname, gender, birth date and invite code. Picking a
 * photo stores its compressed file in avatarFile, while choosing a gender swaps in a stock avatar
 * image and clears avatarFile. Submitting needs both an avatar file and a nickname, then asks the
 * presenter to upload the photo. Only when the presenter reports the URL through onAvatarUploaded
 * does submitInfo build the UserInfo and request the update. Entering the page and saving are both
 * reported through sensorsDataTrack.
 */
package com.jaldavia.user.login.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.common.GlideEngine;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginInfoFragment extends MVPBaseFragment<ILoginInfoView, LoginInfoPresenter>
        implements ILoginInfoView {

    @BindView(R.id.user_iv_avatar)
    ImageView userIvAvatar;
    @BindView(R.id.user_et_login_nick)
    EditText userEtLoginNick;
    @BindView(R.id.user_login_info_man)
    ImageView userLoginInfoMan;
    @BindView(R.id.user_login_info_women)
    ImageView userLoginInfoWomen;
    @BindView(R.id.user_ll_login_gender)
    LinearLayout userLlLoginGender;
    @BindView(R.id.user_tv_login_birth)
    TextView userTvLoginBirth;
    @BindView(R.id.user_et_invite_code)
    EditText userEtInviteCode;
    @BindView(R.id.user_tv_login_goto)
    TextView userTvLoginGoto;

    /**
     * Set only by the picker result and cleared by either gender click. onUserTvLoginGotoClicked
     * refuses to submit while it is null.
     */
    private File avatarFile;

    /**
     * Seed date for the picker. birthMonth is 1-based here and becomes 0-based when the dialog is
     * opened.
     */
    private int birthYear = 2000;
    private int birthMonth = 1;
    private int birthDay = 1;

    /**
     * Filled only by onAvatarUploaded, just before submitInfo reads it.
     */
    private String avatarUrl;

    /**
     * The default matches initView selecting the women icon. The gender clicks overwrite it with
     * the R.string.male or R.string.female text. submitInfo tests only for the male text, so this
     * literal default maps to 2.
     */
    private String gender = "女";

    private String getGender() {

        return gender;
    }

    private String getNickName() {
        // Trims the ends, then removes every remaining space character. For example, " a b "
        // becomes "ab"; other whitespace inside the text stays.
        return userEtLoginNick.getText().toString().trim().replaceAll(" ", "");
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_login_info;
    }

    @Override
    public void initView() {
        // Caps raw input at 9 characters, counted before getNickName strips the spaces.
        userEtLoginNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        userLoginInfoWomen.setSelected(true);
    }

    @Override
    protected LoginInfoPresenter createPresenter() {
        return new LoginInfoPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also covers a cancelled picker that returns no Intent.
        if (data == null) {
            return;
        }
        // 188 is the request code passed to forResult in onUserIvAvatarClicked.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0 && selectList.get(0) != null) {
                // The picker is configured with compress(true), and its compressed path feeds both
                // the on-screen preview and the file that is later uploaded.
                String compressPath = selectList.get(0).getCompressPath();
                showAvatar(compressPath);
                avatarFile = new File(compressPath);
            }
        }
    }

    private void showAvatar(String url) {
        ImageLoadUtils.loadImage(getContext(), url, userIvAvatar);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Map<String, String> mapAppear = new HashMap<>();
        mapAppear.put("referrer_page", "注册成功页面，我的tab页面");
        CoreManager.getCore(IAppService.class).sensorsDataTrack("enterInformation", mapAppear);
    }

    @Override
    public void initListener() {
        userEtLoginNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables submit only while the stripped nickname is non-empty, so typing "   "
                // leaves the button disabled.
                userTvLoginGoto.setEnabled(!TextUtils.isEmpty(getNickName()));
            }
        });
    }

    @OnClick(R.id.user_iv_avatar)
    public void onUserIvAvatarClicked() {
        // 头像
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.getInstance())
                .isUseCustomCamera(true)
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isAndroidQTransform(true)
                .selectionMode(1);
        // isSingleDirectReturn returns right after one pick, without a confirm step. Images are
        // compressed at quality 80 and are not cropped.
        model
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @OnClick(R.id.user_login_info_man)
    public void onUserLoginInfoManClicked() {
        // Because avatarFile is cleared here, a photo chosen before switching gender must be
        // picked again before submit will proceed.
        avatarFile = null;
        userIvAvatar.setImageResource(R.drawable.user_icon_login_avatar_male);
        userLoginInfoMan.setSelected(true);
        userLoginInfoWomen.setSelected(false);
        // Stores the localized label rather than a code. submitInfo turns it into 1 or 2.
        gender = getString(R.string.male);
    }

    @OnClick(R.id.user_login_info_women)
    public void onUserLoginInfoWomenClicked() {
        avatarFile = null;
        userIvAvatar.setImageResource(R.drawable.user_icon_login_avatar_female);
        userLoginInfoMan.setSelected(false);
        userLoginInfoWomen.setSelected(true);
        gender = getString(R.string.female);
    }

    @OnClick(R.id.user_fl_login_birth)
    public void onUserLlLoginBirthClicked() {
        //生日
        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The dialog reports months starting at 0, so July arrives as 6 and
                        // becomes 7. With year 1995 and day 5 the text reads 1995-07-05.
                        monthOfYear = monthOfYear + 1;
                        String dateBirth = year + "-"
                                + (monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear))
                                + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
                        // These values reopen the dialog on the last pick. birthMonth - 1 hands it
                        // back the 0-based month.
                        birthYear = year;
                        birthMonth = monthOfYear;
                        birthDay = dayOfMonth;
                        userTvLoginBirth.setText(dateBirth);
                    }
                }, birthYear, birthMonth - 1, birthDay, true);

        datePickerDialog.setCloseOnSingleTapDay(true);
        // Only years 1921 through 2002 can be chosen, and the default year 2000 lies inside that
        // range.
        datePickerDialog.setYearRange(1921, 2002);
        datePickerDialog.show(getChildFragmentManager(), "DATEPICKER_TAG_1");
    }

    @OnClick(R.id.user_tv_login_goto)
    public void onUserTvLoginGotoClicked() {
        //个人信息提交
        if (avatarFile == null) {
            BellToast.show(getString(R.string.user_profile_hint_avatar));
            return;
        }
        if (TextUtils.isEmpty(getNickName())) {
            BellToast.show(getString(R.string.user_profile_hint_name));
            return;
        }
        if (avatarFile != null) {
            // Submission continues in onAvatarUploaded once the presenter reports the uploaded
            // URL.
            mPresenter.uploadPhoto(avatarFile);
        } else {
            submitInfo();
        }
    }

    @Override
    public void onAvatarUploaded(String url) {
        // Reached from the presenter's upload-success handler on the main thread.
        avatarUrl = url;
        submitInfo();
    }

    private void submitInfo() {
        String gender = getGender();
        String nickName = getNickName();
        // Sends whatever text the birth view shows; if no date was picked, that is its initial
        // layout text.
        String birthDate = userTvLoginBirth.getText().toString();
        UserInfo userInfo = new UserInfo();
        // Any gender text other than the male label, including the default literal, maps to 2.
        userInfo.setGender(gender.equals(getString(R.string.male)) ? 1 : 2);
        userInfo.setBirthStr(birthDate);
        userInfo.setNick(nickName);
        userInfo.setAvatar(avatarUrl);
        // The invite code is sent exactly as typed, without trimming.
        userInfo.setShareCode(userEtInviteCode.getText().toString());
        // Reads the uid from the current profile's user info held by IUserService.
        userInfo.setUid(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getUid());

        Map<String, String> map = new HashMap<>();
        map.put("birthday", birthDate);
        map.put("nick_name", nickName);
        // The analytics event gets the same birth text and stripped nickname that go into
        // UserInfo.
        CoreManager.getCore(IAppService.class).sensorsDataTrack("saveInformation", map);

        mPresenter.updateInfo(userInfo);
    }
}
