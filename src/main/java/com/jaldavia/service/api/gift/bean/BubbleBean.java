package com.jaldavia.service.api.gift.bean;

/**
 * <p>  仓库气泡适配器实体类</p>
 */
public class BubbleBean extends GiftKnspackAttiredAllRvBean {
}
