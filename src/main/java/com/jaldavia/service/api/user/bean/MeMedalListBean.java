/*
 * Describes a user's medal data: the outer class keeps currMedal and recordList as two plain
 * strings, while CurrMedal and RecordListBean are separate nested holders whose fields describe a
 * single medal record. The nested types are static, so they can be created without an outer
 * instance, and none of the three classes reads another's fields. All three implement Serializable
 * and hold only Strings and primitives, so each can go through Java object serialization.
 */
package com.jaldavia.service.api.user.bean;

import java.io.Serializable;

public class MeMedalListBean implements Serializable {

    /**
     * Both outer fields are typed String, not CurrMedal or a list of RecordListBean, so any
     * structured form of them has to be built by the caller.
     */
    private String currMedal;
    private String recordList;

    public String getCurrMedal() {
        return currMedal;
    }

    public String getRecordList() {
        return recordList;
    }

    public void setCurrMedal(String currMedal) {
        this.currMedal = currMedal;
    }

    public void setRecordList(String recordList) {
        this.recordList = recordList;
    }

    /**
     * These fields carry no access modifier, so other classes in this package can read and write
     * them directly, bypassing the setters.
     */
    public static class CurrMedal implements Serializable{

        String customizeContent;
        String equipment;
        String iconUrl;
        String labelUrl;
        /**
         * medalId and recordId are ints that default to 0 when never set, which cannot be told
         * apart from a stored 0.
         */
        int medalId;
        String originalContent;
        int recordId;

        public String getCustomizeContent() {
            return customizeContent;
        }

        public String getEquipment() {
            return equipment;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public int getMedalId() {
            return medalId;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setCustomizeContent(String customizeContent) {
            this.customizeContent = customizeContent;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public void setMedalId(int medalId) {
            this.medalId = medalId;
        }

        public void setOriginalContent(String originalContent) {
            this.originalContent = originalContent;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }
    }

    /**
     * Unlike CurrMedal, every field here is private and reachable only through the accessors.
     */
    public static class RecordListBean implements Serializable{

        /**
         * activeDate and useDate are long values that the class stores as given, with no unit
         * conversion or formatting.
         */
        private long activeDate;
        private String backgroundUrl;
        private String iconUrl;
        /**
         * labelFlag, medalStatus and redoFlag are plain ints; this class assigns no meaning to
         * particular values and accepts any int.
         */
        private int labelFlag;
        private String labelUrl;
        private int medalId;
        private int medalStatus;
        private String originalContent;
        private int recordId;
        private int redoFlag;
        private long useDate;

        public long getActiveDate() {
            return activeDate;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getLabelFlag() {
            return labelFlag;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public int getMedalId() {
            return medalId;
        }

        public int getMedalStatus() {
            return medalStatus;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public int getRecordId() {
            return recordId;
        }

        public int getRedoFlag() {
            return redoFlag;
        }

        public long getUseDate() {
            return useDate;
        }

        public void setActiveDate(long activeDate) {
            this.activeDate = activeDate;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLabelFlag(int labelFlag) {
            this.labelFlag = labelFlag;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public void setMedalId(int medalId) {
            this.medalId = medalId;
        }

        public void setMedalStatus(int medalStatus) {
            this.medalStatus = medalStatus;
        }

        public void setOriginalContent(String originalContent) {
            this.originalContent = originalContent;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setRedoFlag(int redoFlag) {
            this.redoFlag = redoFlag;
        }

        public void setUseDate(long useDate) {
            this.useDate = useDate;
        }
    }
}
