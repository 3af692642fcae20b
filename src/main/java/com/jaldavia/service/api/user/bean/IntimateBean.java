package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 密友关系
 */
@DontProguardClass
public class IntimateBean {

}
