/*
 * Models one message tied to a moment: who sent it (from* fields), who received it, the comment
 * text, the moment it refers to, its read state and the moment's attachments. Gson fills the
 * attachment list from the JSON key dynamicAttachment, and toString renders every field as one
 * string. The nested DynamicAttachmentBean is a separate flat attachment record.
 */
package com.jaldavia.service.api.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 消息实体类
 *
 */

public class MessageBean implements Serializable {

    private String commentContent;
    /**
     * Dates are kept as raw strings, and nothing here parses them or checks their format.
     */
    private String createDate;
    private String fromAvatar;
    private int fromGender;
    private String fromNick;
    /**
     * Identifiers in this class are int, while HomeTalkInfo uses long uids, so ids above
     * 2147483647 cannot be held here.
     */
    private int fromUid;
    private int id;
    private int momentId;
    private int momentUid;
    private int playerId;
    private int readStatus;
    private String receiveAvatar;
    private int receiveGender;
    private String receiveNick;
    private int type;
    private int uid;
    private String updateDate;

    /**
     * Gson reads and writes this list under the JSON key dynamicAttachment instead of the field
     * name, so renaming the field leaves the key unchanged. The element type is
     * MomentBean.AttachmentsBean, not the nested DynamicAttachmentBean.
     */
    @SerializedName("dynamicAttachment")
    private List<MomentBean.AttachmentsBean> attachment;

    /**
     * Plural getter paired with the singular setAttachment, so property-based tools see two
     * different names, while Gson goes through the field and its annotation.
     */
    public List<MomentBean.AttachmentsBean> getAttachments() {
        return attachment;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public int getFromGender() {
        return fromGender;
    }

    public String getFromNick() {
        return fromNick;
    }

    public int getFromUid() {
        return fromUid;
    }

    public int getId() {
        return id;
    }

    public int getMomentId() {
        return momentId;
    }

    public int getMomentUid() {
        return momentUid;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public int getReceiveGender() {
        return receiveGender;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Replaces the whole list reference, and the list is stored as given without copying.
     */
    public void setAttachment(List<MomentBean.AttachmentsBean> attachment) {
        this.attachment = attachment;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromGender(int fromGender) {
        this.fromGender = fromGender;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public void setFromUid(int fromUid) {
        this.fromUid = fromUid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }

    public void setMomentUid(int momentUid) {
        this.momentUid = momentUid;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public void setReceiveGender(int receiveGender) {
        this.receiveGender = receiveGender;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }


    /**
     * Lists all eighteen fields in declaration order and wraps string fields in single quotes, so
     * a null string prints as 'null'. The attachment list is joined by string concatenation, so a
     * null list prints as null and a non-null list uses its own toString.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "commentContent='" + commentContent + '\'' +
                ", createDate='" + createDate + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", fromGender=" + fromGender +
                ", fromNick='" + fromNick + '\'' +
                ", fromUid=" + fromUid +
                ", id=" + id +
                ", momentId=" + momentId +
                ", momentUid=" + momentUid +
                ", playerId=" + playerId +
                ", readStatus=" + readStatus +
                ", receiveAvatar='" + receiveAvatar + '\'' +
                ", receiveGender=" + receiveGender +
                ", receiveNick='" + receiveNick + '\'' +
                ", type=" + type +
                ", uid=" + uid +
                ", updateDate='" + updateDate + '\'' +
                ", attachment=" + attachment +
                '}';
    }

    /**
     * Flat attachment record with its own id, type, url, creation time and a dynamicInfoId, plus
     * an attachmentOnTime value. It is static, so it can be built without a MessageBean, and its
     * ids are int like the rest of this file.
     */
    public static class DynamicAttachmentBean {
        private int attachmentId;
        private int attachmentOnTime;
        private int attachmentType;
        private String attachmentUrl;
        /**
         * Kept as a string like the outer dates, with no parsing or format check.
         */
        private String createTime;
        private int dynamicInfoId;

        public int getAttachmentId() {
            return attachmentId;
        }

        public int getAttachmentOnTime() {
            return attachmentOnTime;
        }

        public int getAttachmentType() {
            return attachmentType;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDynamicInfoId() {
            return dynamicInfoId;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setAttachmentOnTime(int attachmentOnTime) {
            this.attachmentOnTime = attachmentOnTime;
        }

        public void setAttachmentType(int attachmentType) {
            this.attachmentType = attachmentType;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDynamicInfoId(int dynamicInfoId) {
            this.dynamicInfoId = dynamicInfoId;
        }
    }
}
