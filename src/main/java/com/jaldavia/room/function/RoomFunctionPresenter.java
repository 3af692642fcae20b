/*
 * Builds the room function menu and play menu as lists of FunctionItem, and forwards room-setting
 * actions to the room manager's controllers. getData picks which item types to show from the
 * caller's role (room owner or admin), the room's public-chat switch, password and play switch,
 * and whether the caller is on the mic. createItem turns each type code into an item with an icon
 * and a name in one of three languages. The language comes from a saved preference, or from the
 * device locale when none is set. The other public methods pass user actions straight to the
 * setting controller or the user-list controller.
 */
package com.jaldavia.room.function;

import android.text.TextUtils;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.bean.RoomSettingBean;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoomFunctionPresenter extends RoomBasePresenter<IFunctionView> {

    /**
     * Items appear in the order they are added. For example, an admin who is not the owner, with a
     * nonzero public-chat switch, not on the mic, no password and the play switch off gets types
     * 1, 2, 21, 4, 8, 11, 12, 15. A plain member gets only 2 and 12, plus 17 if the play switch is
     * on.
     */
    public List<FunctionItem> getData() {
        List<FunctionItem> list = new ArrayList<>();
        if (isRoomOwner() || isSelfAdmin()) {
            list.add(createItem(1));
            list.add(createItem(2));
            list.add(createItem(21));
            // Admins get the rest of the management set, but only the owner gets the administrator
            // item (type 3).
            if (isRoomOwner()) {
                list.add(createItem(3));
            }
            // Exactly one of the two public-screen items is shown. A switch value of 0 offers type
            // 5 (close screen), and any other value offers type 4 (open screen).
            if (getRoomInfo().getPublicChatSwitch() == 0) {
                list.add(createItem(5));
            } else {
                list.add(createItem(4));
            }
            list.add(createItem(8));
            list.add(createItem(11));
            list.add(createItem(12));
            if (isSelfOnMic()) {
                //自己在麦上
                list.add(createItem(13));
            }
            // TextUtils.isEmpty treats null as empty. With no password the lock item (15) is
            // shown; with any password the unlock item (16) is shown instead.
            if (TextUtils.isEmpty(getRoomInfo().getRoomPwd())) {
                list.add(createItem(15));
            } else {
                list.add(createItem(16));
            }
        } else {
            list.add(createItem(2));
            list.add(createItem(12));
        }
        // This check sits outside the role branch, so the cheer item (17) is added for every user
        // when the switch is on.
        if (getRoomInfo().isPlayPolymericSwitch()) {
            list.add(createItem(17));
        }
        return list;
    }

    /**
     * 创建item
     *
     * @param type 类型
     */
    private FunctionItem createItem(int type) {
        // The language is read again on every call, so a single getData call repeats the
        // preference lookup for each item.
        FunctionItem item = new FunctionItem();
        item.setType(type);
        // A saved value of "sys" or "" falls back to the device locale. Any non-Chinese locale
        // maps to "en". Chinese with country CN maps to "zh-rCN", and any other Chinese locale
        // maps to "zh". For example, zh_TW gives "zh" (traditional characters) and fr_FR gives
        // "en".
        String language = (String) SpUtils.get(BaseApp.appContext, "language", "sys");
        if ("sys".equals(language) || language.isEmpty()) {
            Locale locale = Locale.getDefault();
            language = !"zh".equals(locale.getLanguage()) ? "en" : ("CN".equals(locale.getCountry()) ? "zh-rCN" : "zh");
        }
        // A type with no matching case returns an item that has only its type set, with no icon or
        // name.
        switch (type) {
            case 1:
                item.setIconRes(R.drawable.room_function_item_bg);
                if (language.equals("zh-rCN")) {
                    item.setName("房间背景");
                } else if (language.equals("zh")) {
                    item.setName("房間背景");
                } else if (language.equals("en")) {
                    item.setName("Background");
                }
                break;
            case 2:
                item.setIconRes(R.drawable.room_function_item_push);
                if (language.equals("zh-rCN")) {
                    item.setName("推送首页");
                } else if (language.equals("zh")) {
                    item.setName("推送首頁");
                } else if (language.equals("en")) {
                    item.setName("Share");
                }
                break;
            case 4:
                item.setIconRes(R.drawable.room_function_item_open_talk);
                if (language.equals("zh-rCN")) {
                    item.setName("打开公屏");
                } else if (language.equals("zh")) {
                    item.setName("打開公屏");
                } else if (language.equals("en")) {
                    item.setName("Open screen");
                }
                break;
            case 5:
                item.setIconRes(R.drawable.room_function_item_close_talk);
                if (language.equals("zh-rCN")) {
                    item.setName("关闭公屏");
                } else if (language.equals("zh")) {
                    item.setName("關閉公屏");
                } else if (language.equals("en")) {
                    item.setName("Close screen");
                }
                break;
            case 9:
                item.setIconRes(R.drawable.room_function_item_open_rank);
                if (language.equals("zh-rCN")) {
                    item.setName("设置榜单");
                } else if (language.equals("zh")) {
                    item.setName("設置榜單");
                } else if (language.equals("en")) {
                    item.setName("Settings");
                }
                break;
            case 10:
                item.setIconRes(R.drawable.room_function_item_close_rank);
                if (language.equals("zh-rCN")) {
                    item.setName("关闭榜单");
                } else if (language.equals("zh")) {
                    item.setName("關閉榜單");
                } else if (language.equals("en")) {
                    item.setName("Close list");
                }
                break;
            case 3:
                item.setIconRes(R.drawable.room_function_item_admin);
                if (language.equals("zh-rCN")) {
                    item.setName("管理员");
                } else if (language.equals("zh")) {
                    item.setName("管理員");
                } else if (language.equals("en")) {
                    item.setName("Administrator");
                }
                break;
            case 8:
                item.setIconRes(R.drawable.room_function_item_clean_charm);
                if (language.equals("zh-rCN")) {
                    item.setName("清空魅力值");
                } else if (language.equals("zh")) {
                    item.setName("清空魅力值");
                } else if (language.equals("en")) {
                    item.setName("Clear charm");
                }
                break;
            case 11:
                item.setIconRes(R.drawable.room_function_item_setting);
                if (language.equals("zh-rCN")) {
                    item.setName("房间设置");
                } else if (language.equals("zh")) {
                    item.setName("房間設置");
                } else if (language.equals("en")) {
                    item.setName("Settings");
                }
                break;
            case 12:
                item.setIconRes(R.drawable.room_function_item_gift_record);
                if (language.equals("zh-rCN")) {
                    item.setName("礼物记录");
                } else if (language.equals("zh")) {
                    item.setName("禮物記錄");
                } else if (language.equals("en")) {
                    item.setName("Gift record");
                }
                break;
            case 13:
                item.setIconRes(R.drawable.room_function_item_voice);
                if (language.equals("zh-rCN")) {
                    item.setName("音频调试");
                } else if (language.equals("zh")) {
                    item.setName("音頻調試");
                } else if (language.equals("en")) {
                    item.setName("Audio");
                }
                break;
            case 15:
                item.setIconRes(R.drawable.room_function_item_close_lock);
                if (language.equals("zh-rCN")) {
                    item.setName("房间上锁");
                } else if (language.equals("zh")) {
                    item.setName("房間上鎖");
                } else if (language.equals("en")) {
                    item.setName("Lock");
                }
                break;
            case 16:
                item.setIconRes(R.drawable.room_function_item_open_lock);
                if (language.equals("zh-rCN")) {
                    item.setName("房间解锁");
                } else if (language.equals("zh")) {
                    item.setName("房間解鎖");
                } else if (language.equals("en")) {
                    item.setName("unlock");
                }
                break;
            case 17:
                item.setIconRes(R.drawable.room_function_item_yingyuan);
                if (language.equals("zh-rCN")) {
                    item.setName("应援");
                } else if (language.equals("zh")) {
                    item.setName("應援");
                } else if (language.equals("en")) {
                    item.setName("Cheer");
                }
                break;
            case 21:
                item.setIconRes(R.drawable.room_function_item_gift_create);
                if (language.equals("zh-rCN")) {
                    item.setName("礼物工坊");
                } else if (language.equals("zh")) {
                    item.setName("禮物工坊");
                } else if (language.equals("en")) {
                    item.setName("Workshop");
                }
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Delegates the push-to-home-page request to the room setting controller.
     */
    public void roomPushHome() {
        mRoomBasicMgr.getSettingCtrl().pushRoom();
    }

    /**
     * Passes the settings bean unchanged to the setting controller, which applies whatever fields
     * the caller filled.
     */
    public void updateInfo(RoomSettingBean settingBean) {
        mRoomBasicMgr.getSettingCtrl().updateRoomInfo(settingBean);
    }

    /**
     * 清空所有的房间魅力值
     */
    public void clearAllRoomCharm() {
        mRoomBasicMgr.getSettingCtrl().clearRoomCharm();
    }

    /**
     * 清空主持人的房间魅力值
     */
    public void clearUserCharm(long uid) {
        // Unlike clearAllRoomCharm, this goes through the user-list controller and targets the
        // single user given by uid.
        mRoomBasicMgr.getUserListCtrl().clearUserCharm(uid);
    }

    /**
     * Returns play-related items. Types 17, 18 and 19 each depend on their own room switch, and
     * type 20 depends on the caller's role.
     */
    public List<FunctionItem> getPlayItems() {
        List<FunctionItem> list = new ArrayList<>();
        // owner, or an admin who is on the mic
        boolean isRoomOwner = isRoomOwner() || (isSelfAdmin() && isSelfOnMic());
        // The room info is fetched once here and reused for all three switch reads.
        RoomInfo info = getRoomInfo();
        boolean isPlayPolymericSwitch = info.isPlayPolymericSwitch();
        boolean isPlayGachaSwitch = info.isPlayGachaSwitch();
        boolean isPlaySweetTravelSwitch = info.isSweetTravelSwitch();

        if (isPlayPolymericSwitch)
            list.add(createItem(17));
        if (isPlayGachaSwitch)
            list.add(createItem(18));
        if (isPlaySweetTravelSwitch)
            list.add(createItem(19));
        if (isRoomOwner)
            list.add(createItem(20));
        return list;
    }
}
