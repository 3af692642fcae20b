package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 他人的密友
 */
@DontProguardClass
public class HisFriend {

}
