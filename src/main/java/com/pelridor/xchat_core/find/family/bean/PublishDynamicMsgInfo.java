/*
 * Holds one moment notification: who liked or commented, on which moment and comment, whether it
 * has been read, and what kind of event it is. It is a plain object with no Realm link; every
 * getter returns its field and every setter stores its argument unchecked. toString prints each
 * field for logging.
 */
package com.pelridor.xchat_core.find.family.bean;

/**
 * 功能：动态消息详情
 */
public class PublishDynamicMsgInfo {


    /**
     * momentsPic : /aliyuncs.com/o_1dadd3p9r16o81scqhsf193qt96.png
     * context : 动态id=8
     * createDate : 1527562163653
     * fromGender : 1
     * fromUid : 999999905
     * id : 12
     * momentId : 8
     * momentUid : 17768
     * playerId :
     * readStatus : 0
     * type :
     * uid : 999999905
     */

    private String momentsPic; //动态图片
    /**
     * Stored as free text as received; no method here parses or builds it.
     */
    private String context;     //世届消息
    /**
     * Kept as a long, unlike MomentsBean, which keeps its creation time as a String; any
     * conversion for display happens outside this class.
     */
    private long   createDate;  //创建时间
    private String fromAvatar;  //发送评论者头像或点赞者头像
    private int     fromGender; //发送评论者性别或者点赞者性别
    private String  fromNick;   //发送评论者昵称或者点赞者昵称
    private int     fromUid;    //发送评论者或者点赞者id;

    private int id;         //消息的id
    private int momentId;   //动态id
    private int momentUid;  //动态对应用户id
    /**
     * A plain int, so an absent value reads as 0 on a new object.
     */
    private int playerId;   //被回复评论id
    private int readStatus; //消息已读 0 未读  1 已读
    /**
     * Only the values listed in the comment are described; the setter accepts any int, and nothing
     * here maps the codes to behaviour.
     */
    private int type;       //type:类型1:别人点赞我的动态;2:我评论别人的动态;3:别人回复我的评论;
    /**
     * Set separately from momentUid; no method here keeps the two equal.
     */
    private int uid;        //动态对应的用户id 与momentUid一致



    /**
     * Getters return the fields directly; string fields are null until set.
     */
    public String getContext() {
        return context;
    }

    public long getCreateDate() {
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

    public String getMomentsPic() {
        return momentsPic;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getType() {
        return type;
    }


    public int getUid() {
        return uid;
    }


    /**
     * Setters store their arguments without validation, so readStatus and type may hold values
     * outside the documented codes.
     */
    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateDate(long createDate) {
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

    public void setMomentsPic(String momentsPic) {
        this.momentsPic = momentsPic;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Includes every field, so the printed text has one entry per field in declaration order.
     */
    @Override
    public String toString() {
        return "PublishDynamicMsgInfo{" + "momentsPic='" + momentsPic + '\'' + ", context='" + context + '\'' +
                ", createDate=" + createDate + ", fromAvatar='" + fromAvatar + '\'' + ", fromGender=" + fromGender +
                ", fromNick='" + fromNick + '\'' + ", fromUid=" + fromUid + ", id=" + id + ", momentId=" + momentId +
                ", momentUid=" + momentUid + ", playerId=" + playerId + ", readStatus=" + readStatus + ", type=" + type +
                ", uid=" + uid + '}';
    }
}
