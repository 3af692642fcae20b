/*
 * Parses a message into Json and keeps its res_data object, which subclasses such as IMReportBean
 * read further.
 */
package com.jaldavia.core.im;

import com.dalvenix.core.util.Json;

public class IMMsgBean {
    /**
     * 消息中的 res_data 内容
     */
    public Json resData;


    public IMMsgBean(String message){
        this(Json.parse(message));
    }

    public IMMsgBean(Json json){
        int id= json.getInt("id");
        String route= json.getString("route");
        resData=json.getJson("res_data");
    }
}
