/*
 * Declares sixteen shop and backpack requests that all return void, so any result must reach the
 * caller some other way. Most are paged by a page number and page size.
 */
package com.jaldavia.service.api.gift;

public interface IShopManager {
    void requestBubbleExpireList(int pageNum, int pageSize);
    void requestGiftBackpack();
    void changeDressUpState(int type, int id);
    void requestBubbleBackpack(int pageNum, int pageSize);
    void requestCarBackpack(int pageNum, int pageSize);
    /**
     * All four parameters are ints, so arguments passed in the wrong order compile silently; the
     * order is dressType, type, id, buyType.
     */
    void purseDressUp(int dressType, int type, int id, int buyType);
    void requestHeadwearExpireList(int pageNum, int pageSize);
    void requestHeadwearBackpack(int pageNum, int pageSize);
    void requestCarLightBackpack(int pageNum, int pageSize);
    void getAttentionList(long uid, int pageNo, int pageSize);
    /**
     * Combines a mine flag and a type with paging, in place of a separate method per item kind.
     */
    void loadItemPage(boolean mine, int type, int pageNum, int pageSize);
    void requestFloatScreenExpireList(int pageNum, int pageSize);
    void requestFloatScreenBackpack(int pageNum, int pageSize);
    void requestCarLightExpireList(int pageNum, int pageSize);
    void requestCarExpireList(int pageNum, int pageSize);
    /**
     * Takes the target uid and the item id as Strings, unlike the int ids used by
     * changeDressUpState and purseDressUp.
     */
    void giveDressUp(int type, String targetUid, String id);
}
