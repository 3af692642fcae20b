/*
 * Builds the full addresses of the prize endpoints by appending a fixed path to
 * UriProvider.JAVA_WEB_URL. Every method is static, takes no arguments and keeps no state, so each
 * call reads the base value UriProvider holds at that moment. Nothing is cached, so a changed base
 * shows up on the next call.
 */
package com.jaldavia.service.api.prize;

import com.pelridor.xchat_core.UriProvider;

/**
 * Paths fall into four groups: /live-play/sweetTravel, /live-play/playGacha,
 * /live-play/playPolymeric and /workShop. A new endpoint should follow the same concat pattern.
 */
public class PrizeUriProvider {

  //神秘交易所
  public static String getSweetTravelBeginTravelUrl() {//开始神秘交易
    // concat adds no separator, so the base must not end with a slash or the result holds a double
    // slash. For example, a base B gives B/live-play/sweetTravel/beginTravel. If the base is null,
    // calling concat on it throws a NullPointerException.
    return UriProvider.JAVA_WEB_URL.concat("/live-play/sweetTravel/beginTravel");
  }

  public static String getGachaBuyVolumeUrl() {//转盘购买兑换券
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playGacha/buyVolume");
  }

  public static String getPolymericRecordUrl() {//神秘宝箱：召唤记录
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/getRecord");
  }

  public static String getPolymericDevoteRankUrl() {//神秘宝箱：贡献榜
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/getDevoteRank");
  }

  public static String getGachaExecuteOpenUrl() {//转盘玩法：抽奖
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playGacha/executeOpen");
  }

  public static String getGachaExchangeUrl() {//转盘玩法：兑换
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playGacha/exchange");
  }

  public static String getPolymericExchangeUrl() {//神秘宝箱：兑换
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/exchange");
  }

  /**
   * The workShop paths sit directly under the base, without the /live-play prefix the other groups
   * use.
   */
  public static String getWorkShopPageMessageUrl() {//工坊：分页
    return UriProvider.JAVA_WEB_URL.concat("/workShop/pageMessage");
  }

  public static String getGachaAwardsItemsUrl() {//转盘玩法：物品
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playGacha/getAwardsItems");
  }

  /**
   * The last segment here is record, while the matching playPolymeric method uses getRecord, so
   * the two cannot be built from one shared suffix.
   */
  public static String getGachaRecordUrl() {//转盘玩法：记录
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playGacha/record");
  }

  public static String getGachaProductsUrl() {//转盘玩法：兑换产品
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playGacha/getProducts");
  }

  public static String getWorkShopCompoundRecordUrl() {//工坊：合成记录
    return UriProvider.JAVA_WEB_URL.concat("/workShop/compoundRecord");
  }

  public static String getPolymericExecuteOpenUrl() {//神秘宝箱：召唤
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/executeOpen");
  }

  public static String getPolymericItemsUrl() {//神秘宝箱：物品列表
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/getItems");
  }

  public static String getPolymericPrizeItemUrl() {//神秘宝箱：奖品清单
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/getPrizeItem");
  }

  public static String getPolymericRankUrl() {//神秘宝箱：排行榜
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/getRank");
  }

  public static String getPolymericSupportHimUrl() {//神秘宝箱：助力他
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/supportHim");
  }

  public static String getSweetTravelItemsUrl() {//神秘交易：奖项信息
    return UriProvider.JAVA_WEB_URL.concat("/live-play/sweetTravel/getItems");
  }

  public static String getSweetTravelBulletinRecordUrl() {//神秘交易：公告记录
    return UriProvider.JAVA_WEB_URL.concat("/live-play/sweetTravel/getBulletinRecord");
  }

  public static String getPolymericExchangeValueUrl() {//神秘宝箱：物品价值
    return UriProvider.JAVA_WEB_URL.concat("/live-play/playPolymeric/getExchangeValue");
  }

  /**
   * This differs from getWorkShopCompoundRecordUrl only in the last path segment, so take care to
   * pick the right one of the pair.
   */
  public static String getWorkShopCompoundUrl() { //合成神器接口
    return UriProvider.JAVA_WEB_URL.concat("/workShop/compound");
  }
}
