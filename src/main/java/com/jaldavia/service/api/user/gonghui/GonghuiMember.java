/*
 * Splits group members into two lists, manageList and commonList, holding ManageListBean and
 * CommonListBean. The two bean classes repeat the same nine fields but share no supertype, so code
 * that handles both must treat each type separately or copy fields across. CommonListBean alone
 * adds a boolean selection flag. Both lists are null until set, and getters return the stored
 * references themselves.
 */
package com.jaldavia.service.api.user.gonghui;

import java.io.Serializable;
import java.util.List;

public class GonghuiMember implements Serializable{

    /**
     * Setters store the given list references without copying, so a caller that keeps and changes
     * its list also changes this object.
     */
    private List<CommonListBean> commonList;
    private List<ManageListBean> manageList;

    public List<CommonListBean> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<CommonListBean> commonList) {
        this.commonList = commonList;
    }

    public List<ManageListBean> getManageList() {
        return manageList;
    }

    public void setManageList(List<ManageListBean> manageList) {
        this.manageList = manageList;
    }

    /**
     * Same nine fields as CommonListBean but no selection flag; moving a member between the lists
     * means building a new object of the other type and copying each field.
     */
    public static class ManageListBean implements Serializable{

        private String avatar;
        private int charmLevel;
        private int erbanNo;
        private int experLevel;
        private int id;
        private String nick;
        private String signture;
        private int type;
        /**
         * uid is an int here, while Gonghui.RankVoList keeps uid as a long, so ids beyond int
         * range cannot be held in this bean.
         */
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public void setExperLevel(int experLevel) {
            this.experLevel = experLevel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSignture() {
            return signture;
        }

        public void setSignture(String signture) {
            this.signture = signture;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Same nine fields as ManageListBean plus isCheck, which starts false on every new instance.
     */
    public static class CommonListBean implements Serializable{

        private String avatar;
        private int charmLevel;
        private int erbanNo;
        private int experLevel;
        private int id;
        private String nick;
        private String signture;
        private int type;
        private int uid;
        /**
         * The field is named isCheck, but isCheck() and setCheck(...) form a JavaBean property
         * named check; a mapper that reads fields sees the key isCheck, and one that goes through
         * accessors sees check.
         */
        private boolean isCheck=false;

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The only writer of the flag in this class; nothing here resets it, so a reused instance
         * keeps its last value.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public void setExperLevel(int experLevel) {
            this.experLevel = experLevel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSignture() {
            return signture;
        }

        public void setSignture(String signture) {
            this.signture = signture;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
