package com.jaldavia.prize.wish.gem;

/**
 * 头饰宝石弹窗
 * <p>
 */
public interface IGemView {
    /**
     * 刷新金币
     */
    void refreshGold();
}
