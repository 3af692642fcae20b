/*
 * Holds the detail of one topic, including its red and blue PK sides, their options, descriptions
 * and vote counts, review state and moment count. It is a plain object with no Realm link and no
 * toString. Each getter returns its field and each setter stores its argument unchecked.
 */
package com.pelridor.xchat_core.find.family.bean;

/**
 * 功能：话题详情信息
 */
public class TopicDetailInfo {

    /**
     * blueDesc :
     * blueOption :
     * blueTicket : 0
     * createTime : 1526974012842
     * examine : 0
     * id : 19
     * lead : 话题简介
     * momentsNum : 0
     * pic :
     * pk : 0
     * redDesc :
     * redOption :
     * redTicket : 0
     * title : PK
     */


    private String blueDesc;   //蓝色队伍简介
    private String blueOption; //蓝色队伍选项
    /**
     * Vote counts are stored as given, like redTicket below; no method here adds the two sides or
     * compares them.
     */
    private int     blueTicket; //蓝色队伍票数
    /**
     * A long here, whereas TopicsBean keeps the same value as a String, so moving data between the
     * two needs a conversion.
     */
    private long    createTime;
    /**
     * Any int is accepted; only 0 and 1 are described in the comment.
     */
    private int     examine;     //状态：0未审核1过审
    private int     id;          //话题id
    private String  lead;        //话题简介
    private int     momentsNum;  //动态数
    private String  pic;         //图片背景地址
    /**
     * An int flag rather than a boolean, so callers compare it to a number.
     */
    private int     pk;          //是否pk话题
    private String  redDesc;     //红色队伍简介
    private String  redOption;   //红色队伍选项
    private int     redTicket;   //红色队伍票数
    private String  title;       //话题标题

    /**
     * Getters return the fields directly; string fields are null until set.
     */
    public String getBlueDesc() {
        return blueDesc;
    }

    public String getBlueOption() {
        return blueOption;
    }

    public int getBlueTicket() {
        return blueTicket;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getExamine() {
        return examine;
    }

    public int getId() {
        return id;
    }

    public String getLead() {
        return lead;
    }

    public int getMomentsNum() {
        return momentsNum;
    }

    public String getPic() {
        return pic;
    }

    public int getPk() {
        return pk;
    }

    public String getRedDesc() {
        return redDesc;
    }

    public String getRedOption() {
        return redOption;
    }

    public int getRedTicket() {
        return redTicket;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters store without checks, so negative ticket counts or other examine codes pass through.
     */
    public void setBlueDesc(String blueDesc) {
        this.blueDesc = blueDesc;
    }

    public void setBlueOption(String blueOption) {
        this.blueOption = blueOption;
    }

    public void setBlueTicket(int blueTicket) {
        this.blueTicket = blueTicket;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setMomentsNum(int momentsNum) {
        this.momentsNum = momentsNum;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setRedDesc(String redDesc) {
        this.redDesc = redDesc;
    }

    public void setRedOption(String redOption) {
        this.redOption = redOption;
    }

    public void setRedTicket(int redTicket) {
        this.redTicket = redTicket;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
