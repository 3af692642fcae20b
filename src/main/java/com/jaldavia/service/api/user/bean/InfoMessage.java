package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 用户的消息提示
 */
@DontProguardClass
public class InfoMessage {

}
