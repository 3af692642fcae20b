/*
 * Integer codes for gift kinds, compared against GiftReceiveInfo.giftType. The codes -1 and -2 are
 * the local variants of the normal (2) and backpack (3) kinds.
 */
package com.pelridor.xchat_core.gift;

public class GiftType {
	/** 本地普通礼物 */
	public static final int GIFT_TYPE_LOCAL_NORMAL = -1;

	/**
	 * 2:普通
	 * */
	public static final int GIFT_TYPE_NORMAL = 2;
	/**
	 * 本地背包礼物礼物
	 */
	public static final int GIFT_TYPE_LOCAL_BACKPACK = -2;
	/**
	 * 自己背包中的礼物
	 * */
	public static final int GIFT_TYPE_BACKPACK = 3;

	/** 碎片礼物 */
	public static final int GIFT_TYPE_GIFT_SUIPIAN = -3;

	/**新星祝福礼物*/
	public static final int GIFT_TYPE_BLESSING_DORAYAKI = 5;

	/**
	 * The codes are not contiguous: 4, 6, 11 and 12 have no constant here.
	 */
	public static final int GIFT_TYPE_LEVEL = 7;

	public static final int GIFT_TYPE_CP = 8;
	/**
	 * 新星祝福礼物
	 */
	public static final int GIFT_TYPE_BLESSING_CRYSTALS = 9;

	public static final int GIFT_TYPE_MAGIC = 10;

	/**
	 * 礼物工厂
	 */
	public static final int GIFT_TYPE_GIFT_FACTORY = 13;
}
