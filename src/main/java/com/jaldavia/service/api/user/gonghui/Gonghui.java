/*
 * Holds one group record plus a nested list of RankVoList member entries, with Serializable on
 * both levels so the whole graph can be written with Java serialization. Only applyStatus and
 * notice have setters on the outer class; every other field is read-only through this API and gets
 * its value only when something writes fields directly, such as Java deserialization or a mapper
 * that sets fields by reflection. Getters return stored references themselves, including the list.
 */
package com.jaldavia.service.api.user.gonghui;

import java.io.Serializable;
import java.util.List;

public class Gonghui implements Serializable {
    /**
     * The fixed serialVersionUID lets data written by one build be read by another as long as the
     * field changes stay compatible; changing the number makes earlier serialized forms fail with
     * InvalidClassException.
     */
    private  static final long serialVersionUID =-4273170181089805591L;
    private boolean applyStatus;
    private int sort;
    private String picture;
    private String notice;
    private String guildNumber;
    private int type;
    private String name;
    private int createBy;
    private int id;
    private String updateTime;
    private String createTime;
    private int peopleCount;
    private int updateBy;
    /**
     * rankVoList has no setter and stays null until filled by field-level writes, so callers
     * iterating getRankVoList should expect null.
     */
    private List<RankVoList> rankVoList;

    public boolean isApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(boolean applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getSort() {
        return sort;
    }

    public String getPicture() {
        return picture;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getGuildNumber() {
        return guildNumber;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCreateBy() {
        return createBy;
    }

    public int getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public List<RankVoList> getRankVoList() {
        return rankVoList;
    }

    /**
     * RankVoList declares no serialVersionUID, so, unlike its outer class, its serialized identity
     * is computed from the class shape and shifts when fields change.
     */
    public static class RankVoList implements Serializable {
        private int status;
        /**
         * uid is a long but setUid takes an int, which Java widens; values outside int range, such
         * as 3000000000, cannot pass through the setter, while getUid returns whatever long the
         * field holds.
         */
        private long uid;
        private int rank;
        private int charmLevel;
        private int experLevel;
        private int id;
        /**
         * erbanNo is an int here, while InviteUser stores erBanNo as a long; converting from that
         * bean would need a narrowing cast.
         */
        private int erbanNo;
        private String nick;
        private boolean fansFlag;
        /**
         * createTimeStr has a getter only, so it stays null unless set by field-level writes.
         */
        private String createTimeStr;
        private String avatar;
        private String signture;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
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

        public int getErbanNo() {
            return erbanNo;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        /**
         * The boolean is read through getFansFlag rather than an is-prefixed getter; JavaBeans
         * introspection still treats it as property fansFlag.
         */
        public boolean getFansFlag() {
            return fansFlag;
        }

        public void setFansFlag(boolean fansFlag) {
            this.fansFlag = fansFlag;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSignture() {
            return signture;
        }

        public void setSignture(String signture) {
            this.signture = signture;
        }
    }
}
