/*
 * Packages a user's task page: a day count, an mcoin total, a daily sign flag and three mission
 * lists, with beginner and daily ones as CommonMissions and weekly ones as WeeklyMissionsBean.
 * Both nested types implement the adapter library's MultiItemEntity and return their stored
 * itemType, so whatever number the data carries picks the row layout in a multi-type list. The
 * outer class only stores and hands back references; it sorts, filters and validates nothing, and
 * each list is null until its setter runs.
 */
package com.jaldavia.service.api.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TaskData implements Serializable {

    /**
     * dayNum and mcoinNum are ints that read 0 when never assigned.
     */
    private int dayNum;
    private int mcoinNum;
    /**
     * The field is named isDaySign, but its accessors are isDaySign() and setDaySign(), so
     * bean-style tools see a property called daySign.
     */
    private boolean isDaySign;
    private List<WeeklyMissionsBean> weeklyMissions;
    private List<CommonMissions> beginnerMissions;
    private List<CommonMissions> dailyMissions;

    /**
     * Each list getter returns the stored reference, so changes made through it alter this
     * object's list, and null comes back if no list was set.
     */
    public List<CommonMissions> getBeginnerMissions() {
        return beginnerMissions;
    }

    public List<CommonMissions> getDailyMissions() {
        return dailyMissions;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getMcoinNum() {
        return mcoinNum;
    }

    public List<WeeklyMissionsBean> getWeeklyMissions() {
        return weeklyMissions;
    }

    public boolean isDaySign() {
        return isDaySign;
    }

    public void setBeginnerMissions(List<CommonMissions> beginnerMissions) {
        this.beginnerMissions = beginnerMissions;
    }

    public void setDailyMissions(List<CommonMissions> dailyMissions) {
        this.dailyMissions = dailyMissions;
    }

    public void setDaySign(boolean daySign) {
        // Assigns the field without this because the parameter is named daySign, so no shadowing
        // occurs.
        isDaySign = daySign;
    }

    public void setMcoinNum(int mcoinNum) {
        this.mcoinNum = mcoinNum;
    }

    public void setWeeklyMissions(List<WeeklyMissionsBean> weeklyMissions) {
        this.weeklyMissions = weeklyMissions;
    }

    /**
     * One beginner or daily mission row; the same class serves both lists, so nothing in an item
     * records which list it came from.
     */
    public static class CommonMissions implements MultiItemEntity {
        /**
         * completeDate is a long kept as given, with no unit conversion here.
         */
        private long completeDate;

        /**
         * itemType defaults to 0, so an item never given a type is reported to the adapter as type
         * 0.
         */
        private int itemType;

        private int mcoinAmount;
        private int missionId;
        private String missionName;
        private int missionStatus;
        private String scheme;
        private String tips;

        private String picUrl;


        public long getCompleteDate() {
            return completeDate;
        }

        @Override
        public int getItemType() {
            // Returns the stored itemType unchanged, so the row layout follows whatever number the
            // data carries; unlike LabelBean, no mapping is done.
            return itemType;
        }

        public int getMcoinAmount() {
            return mcoinAmount;
        }

        public int getMissionId() {
            return missionId;
        }

        public String getMissionName() {
            return missionName;
        }

        public int getMissionStatus() {
            return missionStatus;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getScheme() {
            return scheme;
        }

        public String getTips() {
            return tips;
        }

        public void setCompleteDate(long completeDate) {
            this.completeDate = completeDate;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setMcoinAmount(int mcoinAmount) {
            this.mcoinAmount = mcoinAmount;
        }

        public void setMissionId(int missionId) {
            this.missionId = missionId;
        }

        public void setMissionName(String missionName) {
            this.missionName = missionName;
        }

        public void setMissionStatus(int missionStatus) {
            this.missionStatus = missionStatus;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }


    /**
     * One weekly mission row that carries reward details in the freebies fields on top of the
     * common mission fields, plus a second group of final-prefixed reward fields declared at the
     * end of the class.
     */
    public static class WeeklyMissionsBean implements MultiItemEntity {

        private long completeDate; // 任务完成时间

        private int freebiesDay;  //  奖励的第几天
        private int freebiesId; // 对应的奖励id
        private String freebiesName; // 对应的奖励名称

        private int freebiesType;  // 奖励类型
        private String freebiesUrl;

        private int itemType;
        /**
         * lastDayIsSign is a boolean separate from TaskData's own daily sign flag, and this class
         * does not link the two.
         */
        private boolean lastDayIsSign;
        private int mcoinAmount; // 麦币

        private int missionId; // 任务标识

        private String missionName; // 任务标题

        private int missionStatus; // 任务完成状态
        private String scheme;

        public long getCompleteDate() {
            return completeDate;
        }

        /**
         * Reads a field declared at the bottom of the class; Java lets a method use a field that
         * is declared later in the class body.
         */
        public String getFinalChipUrl() {
            return finalChipUrl;
        }

        public int getFinalFreebiesDay() {
            return finalFreebiesDay;
        }

        public String getFinalFreebiesName() {
            return finalFreebiesName;
        }

        public int getFinalMcoinAmount() {
            return finalMcoinAmount;
        }

        public String getFinalPicUrl() {
            return finalPicUrl;
        }

        public int getFreebiesDay() {
            return freebiesDay;
        }

        public int getFreebiesId() {
            return freebiesId;
        }

        public String getFreebiesName() {
            return freebiesName;
        }

        public int getFreebiesType() {
            return freebiesType;
        }

        public String getFreebiesUrl() {
            return freebiesUrl;
        }

        @Override
        public int getItemType() {
            // Like CommonMissions, returns itemType as stored, defaulting to 0.
            return itemType;
        }

        public int getMcoinAmount() {
            return mcoinAmount;
        }

        public int getMissionId() {
            return missionId;
        }

        public String getMissionName() {
            return missionName;
        }

        public int getMissionStatus() {
            return missionStatus;
        }

        public String getScheme() {
            return scheme;
        }

        public boolean isLastDayIsSign() {
            return lastDayIsSign;
        }

        public void setCompleteDate(long completeDate) {
            this.completeDate = completeDate;
        }

        public void setFreebiesDay(int freebiesDay) {
            this.freebiesDay = freebiesDay;
        }

        public void setFreebiesId(int freebiesId) {
            this.freebiesId = freebiesId;
        }

        public void setFreebiesName(String freebiesName) {
            this.freebiesName = freebiesName;
        }

        public void setFreebiesType(int freebiesType) {
            this.freebiesType = freebiesType;
        }

        public void setFreebiesUrl(String freebiesUrl) {
            this.freebiesUrl = freebiesUrl;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLastDayIsSign(boolean lastDayIsSign) {
            this.lastDayIsSign = lastDayIsSign;
        }

        public void setMcoinAmount(int mcoinAmount) {
            this.mcoinAmount = mcoinAmount;
        }

        public void setMissionId(int missionId) {
            this.missionId = missionId;
        }

        public void setMissionName(String missionName) {
            this.missionName = missionName;
        }

        public void setMissionStatus(int missionStatus) {
            this.missionStatus = missionStatus;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }


        /**
         * Despite the prefix, these are not Java final fields; they parallel freebiesDay,
         * freebiesName and mcoinAmount but hold independent values, and nothing here copies one
         * group into the other.
         */
        private int finalFreebiesDay;
        private String finalFreebiesName;
        private String finalPicUrl;
        private int finalMcoinAmount;
        private String finalChipUrl;
    }
}
