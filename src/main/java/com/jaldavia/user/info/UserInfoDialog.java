/*
 * Bottom-anchored dialog that shows a profile card for a given uid, either another user's or the
 * viewer's own. loadData chooses the own-versus-other layout and asks the presenter for follow
 * state, profile and gift wall. The presenter answers through showUserInfo, showGiftWall and
 * setAttentionState, and each of these drops data for a different uid. The nickname, photos, user
 * number and follow flag kept from those answers are read later by the click handlers, so a click
 * that comes before an answer sees null, false or zero. All view access relies on the ButterKnife
 * binding done in initView.
 */
package com.jaldavia.user.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonAction;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.ui.me.user.activity.ShowPhotoActivity;
import com.jaldavia.mobile_gm.ui.widget.HeadFrameView;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.HttpUtil;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.bean.GloryBean;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.jaldavia.user.AstroUtil;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.Json;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.user.CoreUserEvent;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户信息的Dialog
 */
public class UserInfoDialog extends MVPBaseDialog<IUserInfoDialogView, UserInfoPresenter>
        implements IUserInfoDialogView {

    @BindView(R2.id.user_iv_dialog_head)
    HeadFrameView userIvDialogHead;//头像
    @BindView(R2.id.user_btn_dialog_attention)
    Button userBtnDialogAttention;//关注 | 已关注 按钮
    @BindView(R2.id.user_iv_dialog_gender)
    ImageView userIvDialogGender;//男女性别标志
    @BindView(R2.id.user_tv_dialog_name)
    TextView userTvDialogName;// 昵称
    @BindView(R2.id.user_tv_dialog_id)
    TextView userTvDialogId;//唯一ID（ERBANNumber）
    @BindView(R2.id.user_tv_dialog_sign)
    TextView userTvDialogSign;//用户签名
    @BindView(R2.id.user_tv_dialog_gift)
    TextView userTvDialogGift;//礼物
    @BindView(R2.id.user_gv_dialog_gift)
    GridView userGvDialogGift;//礼物展示
    @BindView(R2.id.user_btn_dialog_message)
    Button userBtnDialogMessage;//发消息
    @BindView(R2.id.user_btn_dialog_gift)
    Button userBtnDialogGift;//送礼物
    @BindView(R2.id.user_btn_dialog_he)
    Button userBtnDialogHe;//找他语音
    @BindView(R2.id.user_btn_dialog_photo)
    Button userBtnDialogPhoto;//相册
    @BindView(R2.id.user_iv_dialog_report)
    ImageView userIvDialogReport;//举报
    @BindView(R2.id.user_tv_dialog_info)
    TextView userTvDialogInfo;//编辑资料
    @BindView(R2.id.user_iv_medal)
    ImageView userIvMedal;//勋章
    @BindView(R2.id.user_iv_dialog_auth)
    ImageView userIvDialogAuth;//实名认证

    @BindView(R2.id.user_rl_dialog_head_view)
    RelativeLayout userRlDialogHeadView;//头像布局

    @BindView(R2.id.user_ll_dialog_main)
    LinearLayout userLlDialogMain;//main_layout_dialog
    @BindView(R2.id.user_interval)
    View userInterval;//间隔View
    @BindView(R2.id.user_iv_nice)
    ImageView userIvNice;//靓号
    @BindView(R2.id.user_iv_medal_king)
    ImageView userIvMedalKing;//王者
    @BindView(R2.id.user_lv_dialog_level)
    LevelView userLvDialogLevel;//等级
    /**
     * Shows the zodiac sign derived from the birth timestamp.
     */
    @BindView(R2.id.user_tv_star)
    TextView userTvStar;
    @BindView(R2.id.user_tv_birth)
    TextView userTvBirth;//年龄
    @BindView(R2.id.user_tv_address)
    TextView userTvAddress;//地址
    /**
     * Hidden on the viewer's own card and shown for others; loadData toggles it.
     */
    @BindView(R2.id.user_ll_right)
    LinearLayout userLlRight;

    /**
     * The uid this card is for, fixed at construction and compared against every presenter
     * callback.
     */
    private final long uid;
    /**
     * nick, photos and erbanNo are filled by showUserInfo and stay null or 0 until it runs.
     */
    private String nick;
    private List<UserPhoto> photos;
    private long erbanNo;
    /**
     * The last follow state from setAttentionState, handed to the presenter when the follow button
     * is pressed; it is false until an answer arrives.
     */
    private boolean attention;

    /**
     * Created on the first gift wall answer and reused for later answers through replaceAll.
     */
    private ListAdapter<GloryBean.GiftWallsBean> giftAdapter;

    public UserInfoDialog(@NonNull Context context, long uid) {
        // Uses the UserInfoBottomSheetDialog style; back and a tap outside both close the dialog.
        super(context, R.style.UserInfoBottomSheetDialog);
        this.uid = uid;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns completed years from the birth timestamp to now: the year difference, minus one if
     * this year's birthday has not yet come. Example: with a year difference of 30, birth at month
     * index 5, day 10, and now at month index 5, day 9, the result is 29; one day later it is 30.
     * A birth time after now throws inside the try and, like any other exception, yields 0.
     */
    private int calculateAge(long timestamp) {
        int age = 0;
        try {
            Date birthDay = new Date(timestamp);
            Calendar cal = Calendar.getInstance();
            if (cal.getTime().before(birthDay)) {
                throw new IllegalArgumentException("The birthDay is before Now.It's nbelievable!");
            }
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH);
            int dayNow = cal.get(Calendar.DAY_OF_MONTH);

            cal.setTime(birthDay);
            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH);
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

            age = yearNow - yearBirth;

            // Both sides use Calendar's 0-based months, so the offset cancels out. An earlier
            // current month always subtracts one; the same month subtracts one only when the
            // current day is earlier.
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayNow < dayOfMonthBirth) {
                        age--;
                    }
                } else {
                    age--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            age = 0;
        }
        return age;
    }

    /**
     * 装换json格式
     */
    private Json buildPhotoJson(List<UserPhoto> photos) {
        // A null or empty list gives null, which the album click turns into a no-album toast
        // instead of opening the viewer.
        if (photos == null || photos.size() <= 0) {
            return null;
        }
        // Keys are the list indexes as strings, and each value is the item's JSON serialised to
        // text rather than a nested object. Example: two photos produce keys "0" and "1", each
        // holding a string with pid and photoUrl.
        Json json = new Json();
        for (int i = 0; i < photos.size(); i++) {
            UserPhoto userPhoto = photos.get(i);
            Json jsItem = new Json();
            jsItem.putNumber("pid", userPhoto.getPid());
            jsItem.putString("photoUrl", userPhoto.getPhotoUrl());
            json.putString("" + i, jsItem.toString());
        }
        return json;
    }

    /**
     * @param iconUrl    王者
     * @param roomPicUrl 皮肤
     */
    private void applyDialogStyle(String iconUrl, String roomPicUrl) {
        // The king icon is shown and loaded only for a non-empty iconUrl.
        if (TextUtils.isEmpty(iconUrl)) {
            userIvMedalKing.setVisibility(View.GONE);
        } else {
            userIvMedalKing.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(getContext(), iconUrl, userIvMedalKing);
        }
        // The white card with dark text is used only when both URLs are empty. A non-empty iconUrl
        // alone switches to the skin branch with white text, even when there is no room picture
        // URL.
        if (TextUtils.isEmpty(roomPicUrl) && TextUtils.isEmpty(iconUrl)) {
            userLlDialogMain.setBackgroundResource(R.drawable.shape_ffffff_10dp);
            userInterval.setBackgroundColor(getContext().getResources().getColor(R.color.color_F2F2F2));
            userIvDialogReport.setImageResource(R.drawable.user_info_report);
            userTvDialogName.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            userTvDialogSign.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            userTvDialogGift.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        } else {
            int color = getContext().getResources().getColor(R.color.color_F2F2F2);
            // Loads the room picture as the rounded background of the main layout, passing the
            // F2F2F2 colour for both colour arguments and the 10dp corner dimension.
            ImageLoadUtils.loadRoundImage(getContext(), roomPicUrl, color, color, R.dimen.dp_10, userLlDialogMain);
            userInterval.setBackgroundColor(getContext().getResources().getColor(R.color.color_1cffffff));
            userIvDialogReport.setImageResource(R.drawable.user_info_report2);
            userTvDialogName.setTextColor(getContext().getResources().getColor(R.color.color_white));
            userTvDialogSign.setTextColor(getContext().getResources().getColor(R.color.color_white));
            userTvDialogGift.setTextColor(getContext().getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Binds every @BindView field of this dialog; until this runs, the view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_info_dialog_view;
    }

    @Override
    public void loadData() {
        // On the viewer's own card, userLlRight is hidden and the edit-profile entry is shown. The
        // report icon is made invisible, so it still takes its space, and it is disabled.
        if (uid == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            userLlRight.setVisibility(View.GONE);
            userIvDialogReport.setVisibility(View.INVISIBLE);
            userIvDialogReport.setEnabled(false);
            userTvDialogInfo.setVisibility(View.VISIBLE);
        } else {
            userTvDialogInfo.setVisibility(View.GONE);
            userLlRight.setVisibility(View.VISIBLE);
            userIvDialogReport.setVisibility(View.VISIBLE);
            userIvDialogReport.setEnabled(true);
            // Follow state is requested only for other users, and the answer arrives through
            // setAttentionState.
            presenter.checkAttention(uid);
        }
        // Profile and gift wall are requested for every uid, own or not.
        presenter.requestUserInfo(uid);
        presenter.requestGiftWall(uid);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void showGiftWall(GloryBean bean, long uid) {
        if (uid != this.uid || bean == null) {//不是当前用户或没有数据
            return;
        }
        // The grid always ends with exactly six cells: longer lists are cut to the first six and
        // shorter ones are padded with empty beans. Example: three entries get three blank beans
        // added, and nine entries keep indexes 0 to 5.
        List<GloryBean.GiftWallsBean> glories = bean.getGiftWalls();
        if (null == glories) {
            glories = new ArrayList<>();
        } else if (glories.size() > 6) {
            glories = glories.subList(0, 6);
        }
        int size = glories.size();
        if (size < 6) {
            for (int i = 0; i < (6 - size); i++) {
                glories.add(new GloryBean.GiftWallsBean());
            }
        }
        userGvDialogGift.setClickable(false);
        // The adapter is built once from the first list; later answers replace its contents.
        if (null == giftAdapter) {
            giftAdapter = new ListAdapter<GloryBean.GiftWallsBean>(R.layout.user_dialog_info_glory_item, glories) {

                @Override
                public void convert(BaseAdapterHelper helper, GloryBean.GiftWallsBean bean, int position) {
                    ImageView userIvDialogItemPhoto = (ImageView) helper.getView(R.id.user_iv_dialog_item_photo);
                    // Padding beans carry no picture URL, so no image load starts for them.
                    if (!TextUtils.isEmpty(bean.getPicUrl())) {
                        ImageLoadUtils.displayImage(userIvDialogItemPhoto.getContext(), bean.getPicUrl(), userIvDialogItemPhoto);
                    }
                }
            };
            userGvDialogGift.setAdapter(giftAdapter);
        } else {
            giftAdapter.replaceAll(glories);
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        if (info.getUid() != this.uid) {//忽略其他用户的数据
            return;
        }
        // Kept for later clicks: nick feeds the find-voice action, photos the album viewer, and
        // erbanNo the ID copy.
        this.nick = info.getNick();
        this.photos = info.getPrivatePhoto();
        userIvDialogHead.setAvatar(info.getAvatar(), info.getHeadwearVggUrl(), info.getHeadwearUrl(), 5);
        userTvDialogName.setText(info.getNick());
        // A gender value of 1 shows the male icon; any other value shows the female icon.
        userIvDialogGender.setImageResource(info.getGender() == 1 ? R.drawable.common_gender_man1 : R.drawable.icon_woman);
        userTvDialogId.setText("ID:" + info.getErbanNo() + getContext().getString(R.string.id_copy));
        this.erbanNo = info.getErbanNo();
        // Signature and region are written only when non-empty; otherwise the view's current text
        // is left as it is.
        if (!TextUtils.isEmpty(info.getUserDesc())) {
            userTvDialogSign.setText(getContext().getString(R.string.sign2) + info.getUserDesc());
        }

        if (!TextUtils.isEmpty(info.getLabelUrl())) {
            userIvMedal.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(getContext(), info.getLabelUrl(), userIvMedal);
        } else {
            userIvMedal.setVisibility(View.GONE);
        }

        // Runs after each profile answer, so a skin or king icon that arrives replaces the default
        // white card.
        applyDialogStyle(info.getIconUrl(), info.getRoomPicUrl());

        if (info.isHasAuthentication()) {
            userIvDialogAuth.setVisibility(View.VISIBLE);
        } else {
            userIvDialogAuth.setVisibility(View.GONE);
        }
        userLvDialogLevel.setExperLevel(info.getExperLevel());
        userLvDialogLevel.setCharmLevel(info.getCharmLevel());
        // Sign and age both come from the same birth timestamp; a birth time in the future shows
        // age 0.
        userTvStar.setText(AstroUtil.getConstellationByTime(info.getBirth()));
        userTvBirth.setText(calculateAge(info.getBirth()) + getContext().getString(R.string.age_unit));
        if (!TextUtils.isEmpty(info.getRegion())) {
            userTvAddress.setText(info.getRegion());
        }
        //靓号
        userIvNice.setSelected(info.isHasPretty());
        // Pretty numbers get the highlighted ID background with white text, and others get the
        // grey background with dark text. The nice icon's selected state follows the same flag.
        if (info.isHasPretty()) {
            userTvDialogId.setBackgroundResource(R.drawable.user_bg_id_copy_shape);
            userTvDialogId.setTextColor(getContext().getResources().getColor(R.color.color_white));
        } else {
            userTvDialogId.setBackgroundResource(R.drawable.shape_f2f2f2_5dp);
            userTvDialogId.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void setAttentionState(long uid, boolean isAttention) {
        // Answers for another uid are ignored. The stored flag is what the next follow tap sends.
        if (uid == this.uid) {
            this.attention = isAttention;
            if (isAttention) {
                userBtnDialogAttention.setBackgroundResource(R.drawable.user_info_dialog_is_attention);
            } else {
                userBtnDialogAttention.setBackgroundResource(R.drawable.user_info_dialog_attention);
            }
        }
    }

    /**
     * Applied on every start: the window sits at the bottom edge at content size, the area behind
     * it is not dimmed, and the window background is transparent.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setDimAmount(0.0f);
            int color = ContextCompat.getColor(BaseApp.app, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Opens the full profile for this uid and closes the card; the head click does the same.
     */
    @OnClick
    public void onTvDialogInfoClicked() {
        CommonConstant.gotoUserInfo(getContext(), this.uid);
        dismiss();
    }

    /**
     * Passes the stored follow flag with the uid. The button itself is updated only when
     * setAttentionState is called.
     */
    @OnClick
    public void onUserBtnDialogAttentionClicked() {
        presenter.attention(this.uid, this.attention);
    }

    /**
     * Posts a gift-view event carrying the uid through CoreUtils.send, then closes the card.
     */
    @OnClick
    public void onUserBtnDialogGiftClicked() {
        CoreUtils.send(new CommonAction.OnShowGiftView(this.uid));
        dismiss();
    }

    /**
     * The find-voice event needs the nickname, so it is sent only once showUserInfo has stored
     * one; the card closes in either case.
     */
    @OnClick
    public void onUserBtnDialogHeClicked() {
        if (!TextUtils.isEmpty(this.nick)) {
            CoreUtils.send(new CommonAction.OnShowFindHe(this.nick));
        }
        dismiss();
    }

    @OnClick
    public void onUserBtnDialogMessageClicked() {
        // Friend status is looked up with the uid as a decimal string, and chat opens with that
        // result.
        boolean isFriend = CoreManager.getCore(IIMFriendCore.class).isMyFriend("" + this.uid);
        HttpUtil.openChat(getContext(), isFriend, uid);
        dismiss();
    }

    @OnClick
    public void onUserBtnDialogPhotoClicked() {
        // With no stored photos, this only shows a toast and the card stays open. Otherwise the
        // photo viewer opens at index 0 with the built JSON passed as text.
        JSONObject jsonData = buildPhotoJson(photos);
        if (jsonData == null) {
            BellToast.show(getContext().getString(R.string.ta_have_not_album));
        } else {
            Intent intent = new Intent(getContext(), ShowPhotoActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("photoJsonData", jsonData.toString());
            getContext().startActivity(intent);
        }
    }

    @OnClick
    public void onUserIvDialogHeadClicked() {
        CommonConstant.gotoUserInfo(getContext(), this.uid);
        dismiss();
    }

    @OnClick
    public void onUserIvDialogIdClicked() {
        // erbanNo is 0 until showUserInfo stores it, so copying before then, or for any
        // non-positive number, shows the failure toast.
        if (this.erbanNo <= 0) {
            BellToast.show(getContext().getString(R.string.user_id_copy_failed));
            return;
        }
        ClipData clipData;
        // The clip label is the success message text, and the clip body is the bare number without
        // the "ID:" prefix.
        clipData = ClipData.newPlainText(getContext().getString(R.string.user_id_copy_success), String.valueOf(this.erbanNo));
        //从剪贴板管理器中得到剪贴板管理器
        ClipboardManager systemService = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //将剪贴的文本数据设置到剪贴板管理器中
        systemService.setPrimaryClip(clipData);
        BellToast.show(getContext().getString(R.string.user_id_copy_success));
    }

    @OnClick
    public void onUserTvDialogReportClicked() {
        // Posts the report event, then closes the card.
        CoreUtils.send(new CoreUserEvent.OnShowReportView());
        dismiss();
    }

}
