/*
 * Builds the Json request objects for room entry and exit, login and queue routes. Each builder
 * fills a req_data object with its fields and passes it to buildRequest, which wraps it with the
 * route name and BellsCore.appVersion. One factory instance is shared and is created on the first
 * getInstance call.
 */
package com.jaldavia.core.im;

import android.text.TextUtils;

import com.jaldavia.core.BellsCore;
import com.dalvenix.core.util.Json;

public class IMModelFactory {

    private static IMModelFactory instance;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check keeps two racing threads from each creating one.
     */
    public static IMModelFactory getInstance(){
        if(instance==null){
            synchronized (IMModelFactory.class){
                if(instance==null){
                    instance=new IMModelFactory();
                }
            }
        }
        return instance;
    }


    /**
     * 进入直播间请求参数
     * @param roomUid 房间UID
     * @param isReconnect 是否重连
     * @param entrySource 进房类型
     **/
    public Json buildEnterRoom(long roomUid, boolean isReconnect, int entrySource,String password,String source){
       Json reqData=new Json();
       reqData.putLong("room_uid",roomUid);
       reqData.putInt("type",entrySource);
       // password and source are sent only when non-empty; TextUtils.isEmpty treats null and zero
       // length alike, so either leaves the key out.
       if (!TextUtils.isEmpty(password)) {
            reqData.putString("password",password);
       }

        if (!TextUtils.isEmpty(source)) {
            reqData.putString("source",source);
        }
       // The reconnect flag changes only the route name, not the payload.
       return isReconnect?buildRequest("newsReconnectChatRoom",reqData):buildRequest("newsEnterChatRoom",reqData);
    }

    public Json buildExitPublicRoom(long roomUid){
        Json reqData=new Json();
        // Exit requests key the room as room_id, while the enter request uses room_uid.
        reqData.putLong("room_id",roomUid);
        return buildRequest("exitPublicRoom",reqData);
    }

    public Json buildExitChatRoom(long roomUid){
        Json reqData=new Json();
        reqData.putLong("room_id",roomUid);
        return buildRequest("exitChatRoom",reqData);
    }


    /**
     * 时时在线登录
     */
    public Json buildLogin(String ticket,String uid){
        Json reqData=new Json();
        reqData.putString("ticket",ticket);
        reqData.putString("uid",uid);
        reqData.putInt("page_name",2);
        return buildRequest("login",reqData);
    }

    /**
     * 队列key
     * */
    public Json buildPollQueue(String roomId,int key){
        Json reqData=new Json();
        reqData.putString("room_id",roomId);
        reqData.putInt("key",key);
        return buildRequest("pollQueue",reqData);
    }

    /**
     * 无请求参数的接口请求
     */
    public Json buildRoute(String route){
        // Passing null makes buildRequest omit req_data entirely, leaving only route and
        // appVersion.
        return buildRequest(route,null);
    }

    /**
     * 通用请求参数
     */
    public Json buildRequest(String route,Json reqData){
        Json params=new Json();
        params.putString("route",route);
        params.putString("appVersion", BellsCore.appVersion);
        // reqData is modified in place and gains its own appVersion. Example: buildPollQueue("12",
        // 3) yields {route: "pollQueue", appVersion: v, req_data: {room_id: "12", key: 3,
        // appVersion: v}}.
        if(reqData!=null){
            reqData.putString("appVersion", BellsCore.appVersion);
            params.putJson("req_data",reqData);
        }
        return params;
    }

    /**
     * 上下麦
     */
    public Json buildUpdateQueue(String roomId,int key,long uid){
        Json reqData=new Json();
        reqData.putString("room_id",roomId);
        reqData.putInt("key",key);
        reqData.putLong("uid",uid);
        return buildRequest("updateQueue",reqData);
    }

}
