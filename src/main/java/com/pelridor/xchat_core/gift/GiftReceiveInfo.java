/*
 * Serializable data holder for one gift event: a uid with nick, avatar, experLevel and userNo, a
 * single targetUid with targetNick and targetAvatar, and the gift's id, type, count, price, media
 * URLs, room and send time. It also carries balance figures, combo fields, gift-box fields and a
 * list of magic game config entries. Every accessor reads or writes one field directly, with no
 * checks or copying, so a fresh object holds null, 0, 0.0 or false until set. Two accessor pairs
 * are named differently from the fields they use, as noted at those methods.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
public class GiftReceiveInfo implements Serializable {
    /**
     * Mind the spelling: this field is useGiftPurseGold and the next is userGiftPurseNum.
     * MultiGiftReceiveInfo uses the same two names, so copying between the classes keeps them
     * aligned.
     */
    private int useGiftPurseGold;
    private  int userGiftPurseNum;
    /**
     * A double, unlike the int gold amounts beside it, so it can carry a fractional value.
     */
    private double userWalletGold;
    private long uid;
    private long targetUid;
    private int giftId;
    private int goldPrice;
    private int giftNum;
    private String targetNick;
    private String targetAvatar;
    private String nick;
    private String avatar;
    private int experLevel;
    private long userNo;
    /** 礼物的类型，取值见 GiftType */
    private int giftType;
    private String giftName;
    private long roomId;
    private String giftUrl;//gif地址
    private String giftVggUrl;//svga地址
    private long giftSendTime;


    //新星礼物连击和暴击飘星
    private boolean isDoubleHit;
    private long countdown;
    //礼物盒子
    private int chipNum;//已有碎片数量
    private int levelName;//代表是第一障碍还是第二障碍等等
    /**
     * Reached only through getPicUrl and setPicUrl. No getGiftPic or setGiftPic pair exists in
     * this class.
     */
    private String giftPic;
    private String giftBoxName;//礼物盒名称
    /**
     * Reached only through getVggUrl and setVggUrl. getGiftVggUrl reads the separate giftVggUrl
     * field instead.
     */
    private String giftBoxVggUrl;//礼物盒vgg地址
    private int giftBoxVggTime;//礼物盒vgg播放时间
    private int giftBoxPrice;//礼物盒道具价格
    /**
     * The setter stores the caller's list reference and the getter returns that same list, so
     * changes made through either side are visible to the other.
     */
    private List<MagicGiftGameConfigsBean> magicGiftGameConfigs;
    /**
     * The getter isAllMic and setter setAllMic form the bean property allMic, which differs from
     * the field name isAllMic. Any tool that maps by bean property sees allMic.
     */
    private boolean isAllMic;



    public boolean isAllMic() {
        return isAllMic;
    }

    public void setAllMic(boolean allMic) {
        isAllMic = allMic;
    }

    /**
     * Prints 15 of the fields; giftType, giftName, prices, URLs, the box and combo fields and the
     * config list are left out. roomId and userNo are numbers but are wrapped in single quotes, so
     * a log line shows roomId='42'.
     */
    @Override
    public String toString() {
        return "GiftReceiveInfo{" +
                "uid=" + uid +
                ", targetUid=" + targetUid +
                ", giftId=" + giftId +
                ", giftNum=" + giftNum +
                ", targetNick='" + targetNick + '\'' +
                ", targetAvatar='" + targetAvatar + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", roomId='" + roomId + '\'' +
                ", userNo='" + userNo + '\'' +
                ", userGiftPurseNum=" + userGiftPurseNum +
                ", useGiftPurseGold=" + useGiftPurseGold +
                ", giftSendTime=" + giftSendTime +
                ", experLevel=" + experLevel +
                '}';
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChipNum() {
        return chipNum;
    }

    public long getCountdown() {
        return countdown;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public String getGiftBoxName() {
        return giftBoxName;
    }

    public int getGiftBoxPrice() {
        return giftBoxPrice;
    }

    public int getGiftBoxVggTime() {
        return giftBoxVggTime;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public long getGiftSendTime() {
        return giftSendTime;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftVggUrl() {
        return giftVggUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getLevelName() {
        return levelName;
    }

    public List<MagicGiftGameConfigsBean> getMagicGiftGameConfigs() {
        return magicGiftGameConfigs;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Returns giftPic, not a field named picUrl.
     */
    public String getPicUrl() {
        return giftPic;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public long getUid() {
        return uid;
    }

    public int getUseGiftPurseGold() {
        return useGiftPurseGold;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public long getUserNo() {
        return userNo;
    }

    public double getUserWalletGold() {
        return userWalletGold;
    }

    /**
     * Returns giftBoxVggUrl, the gift-box animation address, not giftVggUrl.
     */
    public String getVggUrl() {
        return giftBoxVggUrl;
    }

    /**
     * The boolean field isDoubleHit pairs with setDoubleHit, so bean-style tools see the property
     * as doubleHit.
     */
    public boolean isDoubleHit() {
        return isDoubleHit;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChipNum(int chipNum) {
        this.chipNum = chipNum;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setDoubleHit(boolean doubleHit) {
        isDoubleHit = doubleHit;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setGiftBoxName(String giftBoxName) {
        this.giftBoxName = giftBoxName;
    }

    public void setGiftBoxPrice(int giftBoxPrice) {
        this.giftBoxPrice = giftBoxPrice;
    }

    public void setGiftBoxVggTime(int giftBoxVggTime) {
        this.giftBoxVggTime = giftBoxVggTime;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftSendTime(long giftSendTime) {
        this.giftSendTime = giftSendTime;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGiftVggUrl(String giftVggUrl) {
        this.giftVggUrl = giftVggUrl;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setLevelName(int levelName) {
        this.levelName = levelName;
    }

    public void setMagicGiftGameConfigs(List<MagicGiftGameConfigsBean> magicGiftGameConfigs) {
        this.magicGiftGameConfigs = magicGiftGameConfigs;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Writes giftPic; it is the only setter for that field.
     */
    public void setPicUrl(String picUrl) {
        this.giftPic = picUrl;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUseGiftPurseGold(int useGiftPurseGold) {
        this.useGiftPurseGold = useGiftPurseGold;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public void setUserNo(long userNo) {
        this.userNo = userNo;
    }

    public void setUserWalletGold(double userWalletGold) {
        this.userWalletGold = userWalletGold;
    }

    /**
     * Writes giftBoxVggUrl; setGiftVggUrl is the setter for giftVggUrl.
     */
    public void setVggUrl(String vggUrl) {
        this.giftBoxVggUrl = vggUrl;
    }

    /**
     * One entry of magicGiftGameConfigs. MultiGiftReceiveInfo declares its list with this same
     * nested type, so entries can pass between the two classes unchanged.
     */
    public static class MagicGiftGameConfigsBean implements Serializable {
        private int id;
        private String name;
        private String namespaces;
        /**
         * A plain int. No values for it are defined or checked here.
         */
        private int state;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNamespaces() {
            return namespaces;
        }

        public int getState() {
            return state;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNamespaces(String namespaces) {
            this.namespaces = namespaces;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
