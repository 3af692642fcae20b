/*
 * Serializable attachment contract with two renderings: a Json object and a String from
 * toJson(boolean).
 */
package com.pelridor.xchat_core.bean;

import com.dalvenix.core.util.Json;

import java.io.Serializable;

public  interface MsgAttachment extends Serializable {


    abstract Json toJson();

    abstract String toJson(boolean b);
}
