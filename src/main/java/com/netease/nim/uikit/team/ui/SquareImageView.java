/*
 * Image view that lays itself out as a square as wide as its measured width and loads circular
 * avatars for users, messages and teams through Glide. Each public loader resolves an avatar URL
 * and passes it to doLoadImage, which may add image-processing parameters before requesting a 300
 * by 300 circle-cropped image.
 */
package com.netease.nim.uikit.team.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.glide.GlideApp;

public class SquareImageView extends AppCompatImageView {
    private static final String PIC_PROCESSING = "?imageslim";
    private static final String ACCESS_URL = "img.example";
    /**
     * Read from resources when the class first loads, so NimUIKit's context must already be set by
     * then.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_max_size);
    public static final int DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_notification_size);


    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private void doLoadImage(String url, int resId, final int unifySize) {
        // An empty or null URL loads nothing, so the view keeps its previous image rather than the
        // placeholder.
        if (!TextUtils.isEmpty(url)) {
            StringBuilder builder = new StringBuilder(url);
            // Example: a matching URL ending a.png gets ?imageslim|imageView2/1/w/100/h/100
            // appended; one that already has a ? gets only the |imageView2/1/w/100/h/100 part.
            if (url.contains(ACCESS_URL)) {
                if (!(url.contains("?"))) {
                    builder.append(PIC_PROCESSING);
                }
                builder.append("|imageView2/1/w/100/h/100");
            }
            String s = builder.toString();
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(R.dimen.qb_px_150)).override(300, 300);
            // The application context ties the request to the app's lifetime rather than an
            // Activity's; resId shows both while loading and on failure.
            GlideApp.with(getContext().getApplicationContext())
                    .load(builder.toString())
                    .centerCrop()
                    .transform(new CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .apply(options)
                    .placeholder(resId)
                    .error(resId)
                    .into(this);
        }

    }

    /**
     * Returns the URL unchanged when it is empty or size is not positive; otherwise builds a NOS
     * crop thumbnail URL of size by size.
     */
    private static String makeAvatarThumbNosUrl(String url, int size) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        return size > 0
                ? NosThumbImageUtil.makeImageThumbUrl(url, NosThumbParam.ThumbType.Crop, size, size)
                : url;
    }

    public void loadAvatar(String avatar) {
        doLoadImage(avatar, R.drawable.nim_avatar_default, DEFAULT_AVATAR_THUMB_SIZE);
    }

    public void loadBuddyAvatar(String account) {
        // With no user from the provider, a null URL is passed and nothing loads.
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        doLoadImage((user != null) ? user.getAvatar() : null, R.drawable.nim_avatar_default, DEFAULT_AVATAR_THUMB_SIZE);
    }

    public void loadBuddyAvatar(IMMessage message) {
        String account = message.getFromAccount();
        com.pelridor.xchat_core.user.bean.UserInfo user = null;
        // A non-numeric account leaves user null and falls through to the robot and provider
        // lookups.
        try {
            user = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(Long.parseLong(account), true);
        } catch (NumberFormatException e) {
        }
        if (null != user) {
            doLoadImage(user.getAvatar(), R.drawable.nim_avatar_default, DEFAULT_AVATAR_THUMB_SIZE);
            return;
        }
        // For robot messages sent by the robot, the avatar is looked up under the robot's account.
        if (message.getMsgType() == MsgTypeEnum.robot) {
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            if (attachment.isRobotSend()) {
                account = attachment.getFromRobotAccount();
            }
        }
        loadBuddyAvatar(account);
    }

    public void loadTeamIconByTeam(Team team) {
        doLoadImage((team != null) ? team.getIcon() : null, R.drawable.nim_avatar_group, DEFAULT_AVATAR_THUMB_SIZE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width then becomes an exact spec for both sides, so an exact 200-wide slot
        // of any height gives a 200 by 200 view.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void resetImageView() {
        setImageBitmap(null);
    }
}
