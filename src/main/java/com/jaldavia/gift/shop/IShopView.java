package com.jaldavia.gift.shop;

public interface IShopView {
    void showPurchaseResult(String gift, String purchase);

    void updateState(String msg, boolean isBuyGift);
}
