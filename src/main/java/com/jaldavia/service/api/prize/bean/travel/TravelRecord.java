package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 一次旅行得到的物品
 */
@DontProguardClass
public class TravelRecord {
}
