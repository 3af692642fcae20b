/*
 * Holds the addresses of the app's H5 web pages as string constants. Most are a page path appended
 * to one of two base URLs from UriProvider, JAVA_WEB_URL or IM_SERVER_URL; a few are full image
 * addresses or a plain token. Each concatenation is evaluated once, at class initialization or at
 * compile time, so a base URL changed afterwards is not reflected in these fields. Callers read
 * the fields directly; the class has no methods and no other state.
 */
package com.pelridor.xchat_core;

/**
 * H5页面集合
 */
public class WebUrl {
    /**
     * Both image addresses are absolute and do not depend on UriProvider.
     */
    public static final String HOME_RECOMMEND_GREEN_CONVERTION = "https://img-host.example/bg_green_convention.png";
    public static final String HOME_RECOMMEND_PLACEHOLDER = "https://img-host.example/bg_placeholder.png";

    public static final String HOME_RECOMMEND_GREEN_CONVERTION_URL = UriProvider.JAVA_WEB_URL + "/front/greenAgr/index.html";
    public static final String HOME_RECOMMEND_PLACEHOLDER_URL = UriProvider.JAVA_WEB_URL + "/front/hotroom/index.html";
    public static final String COMMON_PROBLEM = UriProvider.JAVA_WEB_URL + "/front/question/question.html";
    public static final String MY_LEVEL = UriProvider.JAVA_WEB_URL + "/front/level/index.html";
    /**
     * Resolved against IM_SERVER_URL, unlike WITTH_DRAW further down, which is a different page on
     * the JAVA_WEB_URL base.
     */
    public static final String WITHDRAW_RULES = UriProvider.IM_SERVER_URL + "/modules/guide/withdraw.html";
    public static final String GIFT_RULES = UriProvider.IM_SERVER_URL + "/front/magicbox/index.html";
    public static final String VERIFIED_REAL_NAME = UriProvider.JAVA_WEB_URL + "/front/usercheck/index.html";
    public static final String VERIFIED_REAL_SELF_NAME = UriProvider.JAVA_WEB_URL + "/front/real_name/facerecognizer.html";
    public static final String INVITE_REWARD_RANK = UriProvider.JAVA_WEB_URL + "/front/invitationRank/index.html";
    public static final String MY_INVITE_PEOPLE = UriProvider.IM_SERVER_URL + "/front/inviteFriend/index.html";
    public static final String MY_INVITE_PERCENTAGE = UriProvider.IM_SERVER_URL + "/front/inviteMoney/index.html";
    public static final String MY_INVITE_RULES = UriProvider.IM_SERVER_URL + "/front/method/method.html";
    public static final String ROOM_RANK = UriProvider.JAVA_WEB_URL + "/front/rank/index.html";
    public static final String SHARE_DOWNLOAD = UriProvider.JAVA_WEB_URL + "/front/download/download.html";
    public static final String SHARE_DEFAULT_LOGO = UriProvider.JAVA_WEB_URL + "/home/images/logo.png";
    /**
     * Same path as HOME_RECOMMEND_PLACEHOLDER_URL but on the IM_SERVER_URL base, so the two can
     * resolve to different hosts.
     */
    public static final String HOME_UP_RECOMMEND = UriProvider.IM_SERVER_URL + "/front/hotroom/index.html";
    public static final String WITTH_DRAW = UriProvider.JAVA_WEB_URL + "/front/drawrule/rule.html";
    public static final String LUCKY = UriProvider.JAVA_WEB_URL + "/front/luck_issue/index.html";
    /**
     * PK and USER_STAR_PK_URL hold the same address.
     */
    public static final String PK = UriProvider.JAVA_WEB_URL + "/front/mbpk/index.html";

    /**
     * A plain identifier string, not a URL, so it takes no base prefix.
     */
    public static final String USER_AGENT = "yumengAppAndroid";

    /**
     * Unlike the three wall pages below, this constant carries no queryUid parameter.
     */
    public static final String USER_GIFT_WALL = UriProvider.JAVA_WEB_URL + "/front/gift-wall/index.html";
    /**
     * These three end with an empty queryUid parameter, so the caller appends the user id, e.g.
     * USER_HEAD_WALL + 1001 gives a path ending in /front/wall/avatar.html?queryUid=1001.
     */
    public static final String USER_HEAD_WALL = UriProvider.JAVA_WEB_URL + "/front/wall/avatar.html?queryUid=";
    public static final String USER_CAR_WALL = UriProvider.JAVA_WEB_URL + "/front/wall/car.html?queryUid=";
    public static final String USER_ACHIEVEMENT_WALL = UriProvider.JAVA_WEB_URL + "/front/wall/glory.html?queryUid=";

    public static final String USER_LOGOUT = UriProvider.JAVA_WEB_URL + "/front/logout/index.html";
    public static final String USER_INTIMATE_FRIEND = UriProvider.JAVA_WEB_URL + "/front/friend/index.html";
    public static final String USER_INTIMATE_GIFT_FRIEND = UriProvider.JAVA_WEB_URL + "/front/zhiyou/index.html";
    public static final String USER_INTIMATE_MAGIC = UriProvider.JAVA_WEB_URL + "/front/magicRule/index.html";
    public static final String USER_INTIMATE_BROADCAST = UriProvider.JAVA_WEB_URL + "/front/broadcast/index.html";

    public static final String USER_ROOM_VAIN = UriProvider.JAVA_WEB_URL + "/front/vain/index.html";

    public static final String USER_STAR_PK_URL = UriProvider.JAVA_WEB_URL + "/front/mbpk/index.html";
    public static final String USER_LUCKY_NUMBER_URL = UriProvider.JAVA_WEB_URL + "/front/luckNumber/index.html";
    public static final String USER_ME_MEDAL_URL = UriProvider.JAVA_WEB_URL + "/front/xunrule/index.html";

    //行者须知
    public static final String TRAVEL_RULE_URL = UriProvider.JAVA_WEB_URL + "/front/travel/note.html";
    //行者工厂规则
    public static final String TRAVEL_GIFT_FACTORY_RULE_URL = UriProvider.JAVA_WEB_URL + "/front/travel/index.html";
    //鸳鸯玩法
    public static final String YINGYUAN_RULE_URL = UriProvider.JAVA_WEB_URL + "/front/yingyuan/index.html";
    //家族规则
    public static final String YOUNGRULE_RULE_URL = UriProvider.JAVA_WEB_URL + "/front/youngRule/index.html";
}
