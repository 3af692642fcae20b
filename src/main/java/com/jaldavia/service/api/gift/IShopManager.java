package com.jaldavia.service.api.gift;

public interface IShopManager {
    void refreshShop(int position, int defaultPage);
    void loadShopData();
    void selectItem(int itemId, int type);
    void buyItem(int itemId, int type);
    void sellItem(int itemId, int type);
    void exchangeItem(int position, int month, int tag, int target);
    void equipItem(int id, int page);
    void unequipItem(int id, int page);
    void useItem(int id, int page);
    void getAttentionList(long userId, int loadStatus, int refreshType);
    void loadItemPage(boolean justCar, int finalPosition, int page, int pageSize);
    void renewItem(int position, int month);
    void cancelOrder(int position, int tag);
    void queryPrice(int position, int tag);
    void checkStock(int position, int tag);
    void submitOrder(int position, String code, String num);
}
