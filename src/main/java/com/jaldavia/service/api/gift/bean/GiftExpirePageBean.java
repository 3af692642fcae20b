package com.jaldavia.service.api.gift.bean;

import java.io.Serializable;

/**
 * <p>仓库过期数据适配器实体类</p>
 */
public class GiftExpirePageBean implements Serializable {
}
