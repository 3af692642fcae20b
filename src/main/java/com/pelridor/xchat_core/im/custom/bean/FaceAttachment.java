/*
 * Carries a room face message: the sender's uid, avatar, label fields and new-user flag, plus the
 * list of FaceReceiveInfo entries. packData and parseData map these to and from a JSON object
 * under the same key names. FaceCoreImpl reads the list to post face events and to time the
 * current user's animation.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;
import java.util.List;

/**
 * <p> 房间表情消息
 */
public class FaceAttachment extends IMCustomAttachment {

    private long uid;
    private String avatar;
    private String labelUrl;
    private String mx_url;
    private boolean is_new_user;
    private List<FaceReceiveInfo> faceReceiveInfos;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public String getMx_url() {
        return mx_url;
    }

    public boolean isIs_new_user() {
        return is_new_user;
    }

    public List<FaceReceiveInfo> getFaceReceiveInfos() {
        return faceReceiveInfos;
    }

    public FaceAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("avatar", avatar);
        data.put("labelUrl", labelUrl);
        data.put("mx_url", mx_url);
        data.put("is_new_user", is_new_user);
        // experLevel and charmLevel are not declared here, so they come from the base class; this
        // attachment packs and parses them along with its own fields.
        data.put("experLevel", experLevel);
        data.put("charmLevel", charmLevel);
        data.put("faceReceiveInfos", JSONObject.toJSON(faceReceiveInfos));
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing numeric or boolean keys read as 0 or false, and missing strings as null.
        uid = data.getLongValue("uid");
        avatar = data.getString("avatar");
        labelUrl = data.getString("labelUrl");
        mx_url = data.getString("mx_url");
        is_new_user = data.getBooleanValue("is_new_user");
        experLevel = data.getIntValue("experLevel");
        charmLevel = data.getIntValue("charmLevel");
        // Without the key, the list keeps its previous value, which is null on a fresh attachment,
        // and FaceCoreImpl skips a null list.
        if (data.containsKey("faceReceiveInfos")) {
            faceReceiveInfos = data.getJSONArray("faceReceiveInfos").toJavaList(FaceReceiveInfo.class);
        }
    }
}
