package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 旅行奖池里的一件物品
 */
@DontProguardClass
public class TravelPrizeItem {
}
