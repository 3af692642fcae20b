/*
 * Builds ButtonItem menu entries for reporting moments and users, and sends those reports.
 * createMomentReportItem and createUserReportItem each return one entry; clicking it opens a
 * DialogManager popup of reason entries, and each reason entry calls a report method. Every report
 * method shows a success toast first and then posts default common params plus extra fields
 * through RetrofitManager with a null callback, so the request's outcome is never shown to the
 * user. Moment reports send the localized reason text, while user reports send a numeric
 * reportType.
 */
package com.jaldavia.mobile_gm.room.avroom.other;

import android.content.Context;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.data.CommonParams;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ButtonItemFactory {

    /**
     * Builds the four moment-report reasons in a fixed order. The reason string is sent as display
     * text in the app's current language.
     */
    public static List<ButtonItem> createReportItems(int type, int dyunamicId, int momentsId) {
        ButtonItem othersItem;
        ButtonItem darkItem;
        ButtonItem advItem;
        ButtonItem hyItem;
        List<ButtonItem> buttonItems = new ArrayList<>();
        // The string resource is read once for the label and again when the entry is clicked.
        othersItem = new ButtonItem(BasicConfig.INSTANCE.getAppContext().getString(R.string.political_sensitivity), () -> reportMoment(type, BasicConfig.INSTANCE.getAppContext().getString(R.string.political_sensitivity), dyunamicId, momentsId));
        darkItem = new ButtonItem(BasicConfig.INSTANCE.getAppContext().getString(R.string.pornographic_vulgarity), () -> reportMoment(type, BasicConfig.INSTANCE.getAppContext().getString(R.string.pornographic_vulgarity), dyunamicId, momentsId));
        advItem = new ButtonItem(BasicConfig.INSTANCE.getAppContext().getString(R.string.advertising_harassment), () -> reportMoment(type, BasicConfig.INSTANCE.getAppContext().getString(R.string.advertising_harassment), dyunamicId, momentsId));
        hyItem = new ButtonItem(BasicConfig.INSTANCE.getAppContext().getString(R.string.personal_attack), () -> reportMoment(type, BasicConfig.INSTANCE.getAppContext().getString(R.string.personal_attack), dyunamicId, momentsId));
        buttonItems.add(othersItem);
        buttonItems.add(darkItem);
        buttonItems.add(advItem);
        buttonItems.add(hyItem);
        return buttonItems;
    }

    /**
     * The title becomes the outer entry's label. If context is null, clicking the entry does
     * nothing.
     */
    public static ButtonItem createMomentReportItem(Context context, String title, int type, int dyunamicId, int momentsId) {
        ButtonItem item;
        String btnText = title;
        item = new ButtonItem(btnText, () -> {
            if (context == null) {
                return;
            }
            List<ButtonItem> buttons = createReportItems(type, dyunamicId, momentsId);
            DialogManager dialogManager = new DialogManager(context);
            // Taps outside the popup do not close it; the popup adds a button labelled with
            // R.string.cancel.
            dialogManager.setCanceledOnTouchOutside(false);
            dialogManager.showButtonPopupWithMessage(buttons, context.getString(R.string.cancel));
            return;
        });
        return item;
    }

    /**
     * Adapts an OnItemClick to a ButtonItem. The callback is called only on click, so a null
     * callback fails only at that point.
     */
    public static ButtonItem createItem(String title, OnItemClick callback) {
        return new ButtonItem(title, () -> callback.perform());
    }

    public static void reportMoment(int type, String reason, int dynamicId, int momentsId) {
        // The toast appears before the request is sent, whatever the server replies.
        BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.report_successful));
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("type", type + "");
        param.put("reason", reason);
        // Here "uid" is the reporter's own id. In the user reports, "uid" is the target and
        // "reportUid" is the reporter.
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("dynamicId", dynamicId + "");
        param.put("momentsId", momentsId + "");
        // reportAvatar and reportAlbum skip this setRoomType step.
        CommonParams.setRoomType(param);
        RetrofitManager.getInstance().postRequest(UriProvider.reportMomentUrl(), param, null);
    }

    /**
     * Opens seven reasons. The reportType codes are avatar 1 on the avatar endpoint, nickname 6,
     * album 1 on the album endpoint, political 1, vulgar 2, advertising 3 and personal attack 4.
     * The same code 1 is sent to different URLs, so the endpoint tells them apart.
     */
    public static ButtonItem createUserReportItem(Context context, String title, final int type, long uid, String avatar, String album) {
        ButtonItem item;
        String btnText = title;
        item = new ButtonItem(btnText, () -> {
            if (context == null) {
                return;
            }
            List<ButtonItem> buttons = new ArrayList<>();
            ButtonItem avatarItem;
            ButtonItem nickItem;
            ButtonItem albumItem;
            ButtonItem othersItem;
            ButtonItem darkItem;
            ButtonItem advItem;
            ButtonItem hyItem;
            avatarItem = new ButtonItem(context.getString(R.string.report_avatar), () -> reportAvatar(context, type, 1, uid, avatar));
            nickItem = new ButtonItem(context.getString(R.string.report_nick), () -> reportUser(context, type, 6, uid));
            albumItem = new ButtonItem(context.getString(R.string.report_album), () -> reportAlbum(context, type, 1, uid, album));
            othersItem = new ButtonItem(context.getString(R.string.political_sensitivity), () -> reportUser(context, type, 1, uid));
            darkItem = new ButtonItem(context.getString(R.string.pornographic_vulgarity), () -> reportUser(context, type, 2, uid));
            advItem = new ButtonItem(context.getString(R.string.advertising_harassment), () -> reportUser(context, type, 3, uid));
            hyItem = new ButtonItem(context.getString(R.string.personal_attack), () -> reportUser(context, type, 4, uid));
            buttons.add(avatarItem);
            buttons.add(nickItem);
            buttons.add(albumItem);
            buttons.add(othersItem);
            buttons.add(darkItem);
            buttons.add(advItem);
            buttons.add(hyItem);
            DialogManager dialogManager = new DialogManager(context);
            dialogManager.setCanceledOnTouchOutside(false);
            dialogManager.showButtonPopupWithMessage(buttons, context.getString(R.string.cancel));
            return;
        });
        return item;
    }


    /**
     * Reports the uid taken from the current room session's RoomInfo, and sends 0 when there is no
     * room info.
     */
    public static void reportUser(Context context, int type, int reportType) {
        RoomInfo roomInfo = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo();
        reportUser(context, type, reportType, roomInfo == null ? 0 : roomInfo.getUid());
    }

    private static void reportUser(Context context, int type, int reportType, long uid) {
        BellToast.show(context.getString(R.string.report_successful));
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("reportType", "" + reportType);
        param.put("type", "" + type);
        // phoneNo is an empty string when there is no cached login user.
        param.put("phoneNo", CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() == null ? "" : CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getPhone());
        param.put("reportUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("uid", String.valueOf(uid));
        CommonParams.setRoomType(param);
        RetrofitManager.getInstance().postRequest(UriProvider.reportUserUrl(), param, null);
    }

    public static void reportAvatar(Context context, int type, int reportType, long uid, String url) {
        BellToast.show(context.getString(R.string.report_successful));
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("reportType", "" + reportType);
        param.put("type", "" + type);
        param.put("phoneNo", CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() == null ? "" : CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getPhone());
        param.put("reportUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("uid", String.valueOf(uid));
        // The reported image URL is passed through as given.
        param.put("url", url);
        RetrofitManager.getInstance().postRequest(UriProvider.reportAvatar(), param, null);
    }

    public static void reportAlbum(Context context, int type, int reportType, long uid, String url) {
        BellToast.show(context.getString(R.string.report_successful));
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("reportType", "" + reportType);
        param.put("type", "" + type);
        param.put("phoneNo", CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() == null ? "" : CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getPhone());
        param.put("reportUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("uid", String.valueOf(uid));
        param.put("url", url);
        RetrofitManager.getInstance().postRequest(UriProvider.reportAlbum(), param, null);
    }

    /**
     * A single-method callback used by createItem.
     */
    public interface OnItemClick {
        void perform();
    }

}
