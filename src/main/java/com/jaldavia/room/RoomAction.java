/*
 * Event classes for actions inside the room screen. Each holds values that only its constructor
 * sets, read back through getters; the classes with no fields carry meaning by their type alone.
 * Subscribers tell the actions apart by class, so a new action needs its own nested class rather
 * than a flag on an existing one.
 */
package com.jaldavia.room;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

/**
 * 房间界面内部的动作事件，经 CoreUtils.send 发出，由各 Presenter 订阅
 */
public class RoomAction {
    /**
     * 房间里点了某个用户（管理菜单）
     */
    public static class OnAdminUserClicked {
        /**
         * Id of the user who was clicked.
         */
        private long userId;

        public OnAdminUserClicked(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }
    }

    /**
     * 长按麦位
     */
    public static class OnChairLongClick {
        /**
         * Position of the chair that was long-pressed.
         */
        private int chair;

        public OnChairLongClick(int chair) {
            this.chair = chair;
        }

        public int getChair() {
            return chair;
        }
    }

    /**
     * 关闭房间界面（最小化）
     */
    public static class OnCloseRoomUI {
        /**
         * Has no fields; the class alone says the room UI should close.
         */
        public OnCloseRoomUI() {
        }
    }

    /**
     * 邀请用户上麦
     */
    public static class OnInvitePlayer {
        /**
         * The id is a String here, while the other user ids in this class are long values.
         */
        private String playerId;

        public OnInvitePlayer(String playerId) {
            this.playerId = playerId;
        }

        public String getPlayerId() {
            return playerId;
        }
    }

    /**
     * 退出房间
     */
    public static class OnLeaveRoom {
        /**
         * Has no fields; the class alone says the user leaves the room.
         */
        public OnLeaveRoom() {
        }
    }

    /**
     * 选择了 PK 时长
     */
    public static class OnPkTimeSelected {
        /**
         * The chosen duration as text, carried together with its index.
         */
        private String time;
        /**
         * Position of the chosen duration among the options, so subscribers need not parse the
         * text.
         */
        private int index;

        public OnPkTimeSelected(String time, int index) {
            this.time = time;
            this.index = index;
        }

        public String getTime() {
            return time;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 选择了 PK 投票方式（按人数/按礼物）
     */
    public static class OnPkVoteSelected {
        /**
         * true for voting by people count, false for voting by gifts.
         */
        private boolean byPeople;

        public OnPkVoteSelected(boolean byPeople) {
            this.byPeople = byPeople;
        }

        public boolean isByPeople() {
            return byPeople;
        }
    }

    /**
     * 排行榜切换页
     */
    public static class OnRankPageChange {
        /**
         * Index of the page that became current.
         */
        private int position;

        public OnRankPageChange(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * 公屏消息类型切换
     */
    public static class OnRoomTalkTypeChange {
        /**
         * The new message type as an int code.
         */
        private int talkType;

        public OnRoomTalkTypeChange(int talkType) {
            this.talkType = talkType;
        }

        public int getTalkType() {
            return talkType;
        }
    }

    /**
     * 取消选择房间主题，恢复原背景
     */
    public static class OnRoomThemeCancel {
        /**
         * Has no fields; subscribers restore the background that was shown before the preview.
         */
        public OnRoomThemeCancel() {
        }
    }

    /**
     * 预览房间主题（背景图地址）
     */
    public static class OnRoomThemeChange {
        /**
         * Background image address to preview; OnRoomThemeCancel undoes it.
         */
        private String theme;

        public OnRoomThemeChange(String theme) {
            this.theme = theme;
        }

        public String getTheme() {
            return theme;
        }
    }

    /**
     * 打开房间主题面板
     */
    public static class OnRoomThemeDialogShow {
        /**
         * Has no fields; the class alone asks for the theme panel.
         */
        public OnRoomThemeDialogShow() {
        }
    }

    /**
     * PK 选择了一方的成员
     */
    public static class OnSelectPeople {
        /**
         * true when the member is chosen for side A, false for the other side.
         */
        private boolean sideA;
        /**
         * The member chosen for that side.
         */
        private IMChatRoomMember member;

        public OnSelectPeople(boolean sideA, IMChatRoomMember member) {
            this.sideA = sideA;
            this.member = member;
        }

        public boolean isSideA() {
            return sideA;
        }

        public IMChatRoomMember getMember() {
            return member;
        }
    }

    /**
     * 给某人送礼，打开礼物面板
     */
    public static class OnShowGiftView {
        /**
         * User the gift panel opens for.
         */
        private long targetUid;

        public OnShowGiftView(long targetUid) {
            this.targetUid = targetUid;
        }

        public long getTargetUid() {
            return targetUid;
        }
    }

    /**
     * 打开公屏输入框
     */
    public static class OnShowInputView {
        /**
         * Has no fields; the class alone asks for the input box.
         */
        public OnShowInputView() {
        }
    }

    /**
     * 打开音乐播放器
     */
    public static class OnShowMusicWindow {
        public OnShowMusicWindow() {
        }
    }

    /**
     * 打开分享面板
     */
    public static class OnShowShareView {
        public OnShowShareView() {
        }
    }

    /**
     * 打开用户资料卡
     */
    public static class OnShowUserInfo {
        /**
         * User whose info card is opened.
         */
        private long uid;

        public OnShowUserInfo(long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }
    }
}
