/*
 * Carries one record of twenty-one plain fields, each with a getter and a setter, and a toString
 * that prints all of them. It has no constructor of its own and no parsing or checking, so every
 * field keeps its Java default until a setter writes it. Fields prefixed parent (nick, avatar, no,
 * uid) sit beside unprefixed fields of the same names, so one record holds two such sets side by
 * side. Unlike AllTopicInfo and BannersBean, it implements no Parcelable or Realm type.
 */
package com.pelridor.xchat_core.find.family.bean;

/**
 * With no constructor declared, Java supplies a public no-argument one, which is the only way to
 * create an instance here.
 */
public class DynamicSquareDetailsInfo {
    private int adminId;
    private String avatar;
    private String content;
    /**
     * createTime and updateTime are plain strings, so no date parsing or comparison happens in
     * this class, and showTimeText is a separate string kept beside them.
     */
    private String createTime;
    private int id;
    private String idPath;
    /**
     * likeFlag is the only boolean field, so it defaults to false rather than 0 or null.
     */
    private boolean likeFlag;
    /**
     * likeNum is independent of likeFlag: setting one does not change the other, so callers must
     * update both when they toggle it.
     */
    private int likeNum;
    private int momentsId;
    private String nick;
    private int no;
    private String parentAvatar;
    private String parentNick;
    private int parentNo;
    private int parentUid;
    private int pid;
    private String showTimeText;
    private int state;
    private int type;
    private int uid;
    private String updateTime;

    public int getAdminId() {
        return adminId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getIdPath() {
        return idPath;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getMomentsId() {
        return momentsId;
    }

    public String getNick() {
        return nick;
    }

    public int getNo() {
        return no;
    }

    public String getParentAvatar() {
        return parentAvatar;
    }

    public String getParentNick() {
        return parentNick;
    }

    public int getParentNo() {
        return parentNo;
    }

    public int getParentUid() {
        return parentUid;
    }

    public int getPid() {
        return pid;
    }

    public String getShowTimeText() {
        return showTimeText;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The boolean getter follows the is-prefix convention, so callers and any bean tooling look
     * for isLikeFlag, not getLikeFlag.
     */
    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setMomentsId(int momentsId) {
        this.momentsId = momentsId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setParentAvatar(String parentAvatar) {
        this.parentAvatar = parentAvatar;
    }

    public void setParentNick(String parentNick) {
        this.parentNick = parentNick;
    }

    public void setParentNo(int parentNo) {
        this.parentNo = parentNo;
    }

    public void setParentUid(int parentUid) {
        this.parentUid = parentUid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setShowTimeText(String showTimeText) {
        this.showTimeText = showTimeText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Every string field is quoted and every number printed bare, so for example a fresh
        // instance prints id=0, likeFlag=false and nick='null'.
        return "DynamicSquareDetailsInfo{" +
                "adminId=" + adminId +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id=" + id +
                ", idPath='" + idPath + '\'' +
                ", likeFlag=" + likeFlag +
                ", likeNum=" + likeNum +
                ", momentsId=" + momentsId +
                ", nick='" + nick + '\'' +
                ", no=" + no +
                ", parentAvatar='" + parentAvatar + '\'' +
                ", parentNick='" + parentNick + '\'' +
                ", parentNo=" + parentNo +
                ", parentUid=" + parentUid +
                ", pid=" + pid +
                ", showTimeText='" + showTimeText + '\'' +
                ", state=" + state +
                ", type=" + type +
                ", uid=" + uid +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
