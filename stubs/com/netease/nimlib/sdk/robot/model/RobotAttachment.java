// Stand-in for NetEase NIM SDK RobotAttachment (NIM basesdk is native and too old here): attachment of a robot message.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {
    private final boolean robotSend;
    private final String fromRobotAccount;
    private final String request;
    private final String response;

    public RobotAttachment(boolean robotSend, String fromRobotAccount, String request, String response) {
        this.robotSend = robotSend;
        this.fromRobotAccount = fromRobotAccount;
        this.request = request;
        this.response = response;
    }

    public boolean isRobotSend() {
        return robotSend;
    }

    public String getFromRobotAccount() {
        return fromRobotAccount;
    }

    public String getRequest() {
        return request;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("robotSend", robotSend);
            json.put("robotAccid", fromRobotAccount);
            if (request != null) {
                json.put("param", request);
            }
            if (response != null) {
                json.put("robotMsg", response);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
