package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 我的密友
 */
@DontProguardClass
public class BosomFriend {

}
