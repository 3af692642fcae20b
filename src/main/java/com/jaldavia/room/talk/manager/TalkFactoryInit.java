/*
 * Builds the pieces of a chat row: it registers one view holder factory per row type in the shared
 * TalkManager, and offers static helpers that append inline icons or colored text to a caller's
 * SpannableStringBuilder. Each icon helper appends a placeholder string and covers exactly that
 * range with a UrlImageSpan, so the image stands in for the placeholder text; most then append a
 * space before the next piece. The helpers change the builder in place, so the order of calls sets
 * the order of elements in the row.
 */
package com.jaldavia.room.talk.manager;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.ui.widget.UrlImageSpan;
import com.jaldavia.room.R;
import com.jaldavia.room.talk.factory.CommonFactory;
import com.jaldavia.room.talk.factory.FaceFactory;
import com.jaldavia.room.talk.factory.GiftFactory;
import com.jaldavia.room.talk.factory.NotificationFactory;
import com.jaldavia.room.talk.factory.TalkFactory;
import com.jaldavia.room.talk.factory.TipFactory;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_framework.util.ScreenUtil;

public class TalkFactoryInit {
    /**
     * Set on the first registration and never reset in this class, so the factory table is filled
     * once.
     */
    private static boolean initialized = false;

    /**
     * 在初始化时注册所有ViewHolderFactory
     */
    public static void registerFactories() {
        // Repeat calls return here; otherwise each call would build new factory instances and
        // replace the registered ones under the same row types.
        if (initialized) return;
        initialized = true;
        // The keys are row types, and the six keys here are distinct, so no registration
        // overwrites another.
        TalkManager.getInstance().registerFactory(9, new TipFactory());
        TalkManager.getInstance().registerFactory(2, new TalkFactory());
        TalkManager.getInstance().registerFactory(1003, new GiftFactory());
        TalkManager.getInstance().registerFactory(1007, new CommonFactory());
        TalkManager.getInstance().registerFactory(8, new NotificationFactory());
        TalkManager.getInstance().registerFactory(1005, new FaceFactory());
    }

    /**
     * Appends a 16x20 dp icon from a local resource id, with no trailing space.
     */
    public static void appendIconSpan(SpannableStringBuilder spannableString, int resId) {
        spannableString.append("label_placeholder");

        // "label_placeholder" is 17 characters, so length minus 17 is where it starts; a builder
        // of length 5 grows to 22, giving a span of 5 to 22. Changing the placeholder text without
        // changing 17 would misplace the span.
        int start = spannableString.toString().length() - 17;
        int end = spannableString.toString().length();
        UrlImageSpan imageSpan = new UrlImageSpan(BaseApp.context, resId);
        imageSpan.setWidth(ScreenUtil.dp2px(16.0f));
        imageSpan.setHeight(ScreenUtil.dp2px(20.0f));
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A false flag adds nothing; otherwise it adds a 38x16 dp image for url, bound to textView,
     * with a local drawable also passed to the span, then a separating space.
     */
    public static void appendNewUserIcon(SpannableStringBuilder spannableString, boolean isShowNewUserIcon, String url, TextView textView) {
        if (isShowNewUserIcon) {
            spannableString.append("label_placeholder");

            int start = spannableString.toString().length() - 17;
            int end = spannableString.toString().length();
            UrlImageSpan roomIdimageSpan = new UrlImageSpan(BaseApp.context, url, textView, R.drawable.new_user_msg_icon);
            roomIdimageSpan.setWidth(DensityUtil.dp2px(BaseApp.context, 38.0f));
            roomIdimageSpan.setHeight(DensityUtil.dp2px(BaseApp.context, 16.0f));
            spannableString.setSpan(roomIdimageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
        }
    }

    public static void appendUrlIcon(SpannableStringBuilder spannableString, String url, TextView textView) {
        // A null or empty url skips both the icon and its trailing space.
        if (!TextUtils.isEmpty(url)) {

            spannableString.append("label_placeholder");

            int start = spannableString.toString().length() - 17;
            int end = spannableString.toString().length();
            UrlImageSpan roomIdimageSpan = new UrlImageSpan(BaseApp.context, url, textView, R.mipmap.ic_launcher);
            roomIdimageSpan.setWidth(ScreenUtil.dp2px(24.0f));
            roomIdimageSpan.setHeight(ScreenUtil.dp2px(24.0f));
            spannableString.setSpan(roomIdimageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
        }
    }

    /**
     * Colors only the appended text; the trailing space falls outside the exclusive span, so it
     * keeps the default color. Null or empty text adds nothing.
     */
    public static void appendColoredText(SpannableStringBuilder spannableString,
                                         String text, String colorString) {
        if (!TextUtils.isEmpty(text)) {
            int start = spannableString.length();
            spannableString.append(text);
            int end = spannableString.length();
            // White is the fallback: if parseColor throws for any reason, the color stays white
            // instead of the row failing.
            int color = Color.WHITE;
            try {
                color = Color.parseColor(colorString);
            } catch (Exception e) {

            }
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
        }
    }

    /**
     * Has no emptiness check and adds no trailing space. The span range comes from the length
     * before and after appending, so it does not depend on the placeholder's length.
     */
    public static void appendCarLightIcon(SpannableStringBuilder spannableString, String imageUrl, TextView textView) {
        int start = spannableString.length();
        spannableString.append("car_light_placeholder");
        int end = spannableString.length();
        UrlImageSpan imageSpan = new UrlImageSpan(BaseApp.context, imageUrl, textView);
        imageSpan.setWidth(DensityUtil.dp2px(BaseApp.context, 30.0f));
        imageSpan.setHeight(DensityUtil.dp2px(BaseApp.context, 20.0f));
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Only levels above zero add anything. The drawable is looked up by name, so level 12 resolves
     * "ml12"; getIdentifier returns 0 when no such drawable exists. No size is set on this span.
     */
    public static void appendMlLevelIcon(SpannableStringBuilder spannableString, int level) {
        if (level > 0) {
            int start = spannableString.length();
            spannableString.append("level_placeholder");
            int end = spannableString.length();
            int resId = BaseApp.context.getResources().getIdentifier("ml" + level, "drawable", BaseApp.context.getPackageName());
            UrlImageSpan imageSpan = new UrlImageSpan(BaseApp.context, resId);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
        }
    }

    /**
     * Same as the ml helper, but it resolves drawables named "lv" plus the level, for example
     * "lv3".
     */
    public static void appendLvLevelIcon(SpannableStringBuilder spannableString, int level) {
        if (level > 0) {
            int start = spannableString.length();
            spannableString.append("level_placeholder");
            int end = spannableString.length();
            int resId = BaseApp.context.getResources().getIdentifier("lv" + level, "drawable", BaseApp.context.getPackageName());
            UrlImageSpan imageSpan = new UrlImageSpan(BaseApp.context, resId);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
        }
    }

    public static void appendMedalIcon(SpannableStringBuilder spannableString, String medalUrl, TextView textView) {
        // A null or empty medalUrl adds nothing; otherwise it adds a 64x16 dp image using the same
        // 17-character offset as appendIconSpan.
        if (!TextUtils.isEmpty(medalUrl)) {

            spannableString.append("label_placeholder");

            int start = spannableString.toString().length() - 17;
            int end = spannableString.toString().length();
            UrlImageSpan roomIdimageSpan = new UrlImageSpan(BaseApp.context, medalUrl, textView, R.drawable.home_medal_1);
            roomIdimageSpan.setWidth(DensityUtil.dp2px(BaseApp.context, 64.0f));
            roomIdimageSpan.setHeight(DensityUtil.dp2px(BaseApp.context, 16.0f));
            spannableString.setSpan(roomIdimageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
        }
    }

}
