/*
 * Keeps the server base addresses for the chosen environment and builds each API endpoint by
 * appending a fixed path to one of them. Both init overloads pass into setUrl, which logs the pair
 * and writes the three public static fields. Every endpoint method then reads JAVA_WEB_URL or
 * IM_SERVER_URL at call time and returns the base plus the path through String.concat. setUrl
 * gives both fields the same value, so which field an endpoint reads only matters if other code
 * overwrites one of them. init must run before any endpoint method: the fields start null, and
 * calling concat on null throws NullPointerException.
 */
package com.pelridor.xchat_core;

import com.dalvenix.core.log.L;

/**
 * Every member is static, so the whole process shares one set of bases. A second init call
 * replaces them for all later endpoint calls, while strings already returned keep the old base
 * because nothing is cached.
 */
public class UriProvider {
    /**
     * Log tag that setUrl passes to L.error.
     */
    public static final String TAG = "UriProvider";
    /**
     * Base for the endpoints that read this field. It stays null until setUrl runs, and because it
     * is public and non-final, code outside init can also reassign it.
     */
    public static String JAVA_WEB_URL;
    /**
     * setUrl gives this field the same string as JAVA_WEB_URL. Endpoints that read it throw
     * NullPointerException if they are called before init.
     */
    public static String IM_SERVER_URL;
    /**
     * Receives the second argument of setUrl, which for the three presets is a ws or wss socket
     * address. None of the endpoint methods here read it.
     */
    public static String ROOM_IM_URL;
    //    test
    public static final String DEBUG = "http://beta.liveapp.example";
    /**
     * Socket address for environment 1, with an explicit port, stored in ROOM_IM_URL when
     * environment 1 is chosen.
     */
    private static final String DEBUG_WS_URL = "ws://testim.liveapp.example:3006";

//    product
    public static final String PRODUCT = "https://api.liveapp.example";
    /**
     * Secure socket address stored in ROOM_IM_URL for environment 2.
     */
    private static final String PRODUCT_WS_URL = "wss://wsim.liveapp.example";

//    product18
    public static final String PRODUCT_18 = "https://pre.liveapp.example";
    /**
     * Secure socket address stored in ROOM_IM_URL for environment 3.
     */
    private static final String PRODUCT_18_WS_URL = "wss://pre-wsim.liveapp.example";

    /**
     * Picks one of three preset base pairs by number: 1 gives the DEBUG pair, 2 the PRODUCT pair,
     * 3 the PRODUCT_18 pair. Any other value matches no case, and there is no default branch. In
     * that case the fields keep what they held before (null on a first call), and nothing is
     * logged.
     */
    public static void init(int env) {
        switch (env) {
            case 1:
                //debug
                setUrl(DEBUG, DEBUG_WS_URL);
                // Each case breaks, so exactly one pair is applied. Without the break, control
                // would fall into case 2 and the product pair would overwrite the debug pair.
                break;
            case 2:
                //product
                setUrl(PRODUCT, PRODUCT_WS_URL);
                break;
            // Environment 3 has no inline label. It pairs the PRODUCT_18 base with its own socket
            // address.
            case 3:
                setUrl(PRODUCT_18, PRODUCT_18_WS_URL);
                break;
        }
    }

    /**
     * Takes arbitrary addresses instead of a preset number. The first argument becomes both HTTP
     * bases and should not end in a slash, because every path starts with one: a base ending in a
     * slash would put two slashes before user/update. Values are stored as given, with no check. A
     * null first argument therefore makes each later endpoint call throw NullPointerException.
     */
    public static void init(String javaWebUrl, String roomIMUrl) {
        setUrl(javaWebUrl, roomIMUrl);
    }

    /**
     * The only place in this class that writes the three fields. The log call comes before the
     * assignments, so it records the incoming values even when they replace earlier ones.
     */
    private static void setUrl(String javaWebUrl, String roomIMUrl) {
        L.error(TAG, "当前环境" + javaWebUrl + "\n" + roomIMUrl);
        JAVA_WEB_URL = javaWebUrl;
        // IM_SERVER_URL gets the same value as JAVA_WEB_URL, not a separate address. After this
        // line the two bases are equal, so switching which field an endpoint reads does not change
        // its result.
        IM_SERVER_URL = javaWebUrl;
        ROOM_IM_URL = roomIMUrl;

    }

    /**
     * 更新用户信息
     */
    public static String updateUserInfo() {
        // The string is built fresh on each call from the current IM_SERVER_URL. For example,
        // after init(2) this returns the PRODUCT base followed by /user/update.
        return IM_SERVER_URL.concat("/user/update");
    }

    /**
     * 设置登录密码
     */
    public static String setPassWord() {
        return IM_SERVER_URL.concat("/user/setPwd");
    }

    /**
     * 修改登录密码
     */
    public static String modifyPwd() {
        return IM_SERVER_URL.concat("/user/modifyPwd");
    }

    /**
     * 检查是否设置了密码
     */
    public static String checkPwd() {
        // Returns the same path as checkSetPwd, so the two methods return equal strings.
        return IM_SERVER_URL.concat("/user/checkPwd");
    }

    /**
     * 检查是否设置了密码
     */
    public static String checkSetPwd() {
        // Identical to checkPwd. Editing one path leaves the other as it is, so keep both in mind
        // when the route changes.
        return IM_SERVER_URL.concat("/user/checkPwd");
    }

    /**
     * 请求变更金币
     */

    public static String changeGold() {
        return IM_SERVER_URL.concat("/change/gold");
    }

    /**
     * 验证码验证
     */
    public static String checkSmsCode() {
        // Sits under /user/, separate from verificationCode, which uses /accounts/validateCode,
        // and from checkCode under /withDraw/.
        return IM_SERVER_URL.concat("/user/validateCode");
    }

    /**
     * 重置密码
     */
    public static String resetPasswordNew() {
        // Reads JAVA_WEB_URL while the neighbouring user endpoints read IM_SERVER_URL. After
        // setUrl both hold the same base, so the result is the same either way.
        return JAVA_WEB_URL.concat("/user/pwd/reset");
    }

    /**
     * 获取礼物配置
     */
    public static String getGiftList() {
        // Versioned listV3 route. getGiftConfigUrl returns a different path under
        // /user/giftPurse/.
        return IM_SERVER_URL.concat("/gift/listV3");
    }

    public static String getLink() {
        return IM_SERVER_URL.concat("/room/link");
    }

    /**
     * 获取房间信息
     */
    public static String getRoomInfo() {
        return IM_SERVER_URL.concat("/room/v5/get");
    }


    /**
     * 保存用户分享
     */
    public static String getShareRedPacket() {
        // The path is the save action under /usershare/, the same prefix getShareRoom uses for its
        // shareRoom segment.
        return IM_SERVER_URL.concat("/usershare/save");
    }

    /**
     * 获取红包
     */
    public static String getRedPacket() {
        return IM_SERVER_URL.concat("/statpacket/get");
    }

    /**
     * 上报客户端日志
     */
    public static String clientLog() {
        return IM_SERVER_URL.concat("/client/log/save");
    }

    public static String roomStatistics() {
        return IM_SERVER_URL.concat("/basicusers/v3/record");
    }

    /**
     * 补充房间数据
     */
    public static String getUserRoom() {
        return IM_SERVER_URL.concat("/userroom/get");
    }

    /**
     * 进入补充房间数据
     */
    public static String userRoomIn() {
        // userRoomIn, userRoomOut and getUserRoom share the /userroom/ prefix and differ only in
        // the last segment.
        return IM_SERVER_URL.concat("/userroom/in");
    }

    /**
     * 退出补充房间数据
     */
    public static String userRoomOut() {
        return IM_SERVER_URL.concat("/userroom/out");
    }

    /**
     * 开启房间
     */
    public static String openRoom() {
        return IM_SERVER_URL.concat("/room/open");
    }

    /**
     * 结束订单
     */
    public static String finishOrder() {
        return IM_SERVER_URL.concat("/order/finish");
    }

    /**
     * 获取订单
     */
    public static String getOrder() {
        return IM_SERVER_URL.concat("/order/get");
    }

    /**
     * List counterpart of getOrder and finishOrder, all under the /order/ prefix.
     */
    public static String getOrderList() {
        return IM_SERVER_URL.concat("/order/list");
    }

    /**
     * 房间搜索
     */
    public static String roomSearch() {
        // The path sits under /home/, not /room/; searchUserInfo uses /search/user for users.
        return IM_SERVER_URL.concat("/home/keyword");
    }

    /**
     * 获取勋章记录
     */
    public static String getRecord() {
        // Shares the /live-user/medal/ prefix with upDateMedalType, so both change together if
        // that prefix moves.
        return IM_SERVER_URL.concat("/live-user/medal/getRecord");
    }

    /**
     * 用户搜索
     */
    public static String searchUserInfo() {
        return IM_SERVER_URL.concat("/search/user");
    }

    /**
     * 更新勋章状态
     */
    public static String upDateMedalType() {
        return IM_SERVER_URL.concat("/live-user/medal/updateStatus");
    }

    /**
     * 首充
     */
    public static String checkFirstCharge() {
        return IM_SERVER_URL.concat("/down/firstCharge");
    }

    /**
     * 充值申请 v2
     */
    public static String getJoinPay() {
        // The v2 apply route. requestCharge returns the unversioned /charge/apply, so the two
        // differ only by the /v2 segment placed right after the base.
        return IM_SERVER_URL.concat("/v2/charge/apply");
    }

    /**
     * 检测微信信息
     */
    public static String checkWxInfo() {
        return IM_SERVER_URL.concat("/accounts/checkWxInfo");
    }

    /**
     * 获取验证码
     */
    public static String getSendSms() {
        // Returns the same path as sendSmsCode, so both methods return equal strings.
        return IM_SERVER_URL.concat("/accounts/getSmsCode");
    }

    /**
     * 发送验证码
     */
    public static String sendSmsCode() {
        // Identical to getSendSms.
        return IM_SERVER_URL.concat("/accounts/getSmsCode");
    }

    /**
     * 校验验证码
     */
    public static String verificationCode() {
        return IM_SERVER_URL.concat("/accounts/validateCode");
    }

    /**
     * 获取敏感词
     */
    public static String getSensitiveWord() {
        return IM_SERVER_URL.concat("/sensitiveWord/regex");
    }


    ///////////////////////////////////
    //////////////充值//////////////////
    ///////////////////////////////////

    /**
     * 充值申请
     */
    public static String requestCharge() {
        return IM_SERVER_URL.concat("/charge/apply");
    }

    /**
     * 支付宝充值申请
     */
    public static String requestAliHuiChaoCharge() {
        return IM_SERVER_URL.concat("/charge/ecpss/alipay/apply");
    }

    /**
     * CD-key充值
     */
    public static String requestCDKeyCharge() {
        return IM_SERVER_URL.concat("/redeemcode/use");
    }

    /**
     * 账户信息汇总
     */
    public static String getWalletInfos() {
        return IM_SERVER_URL.concat("/purse/query");
    }

    /**
     * 获取充值配置
     */
    public static String getChargeList() {
        // The path includes a higo-center segment, the same prefix used by
        // getCutOverExtractionMethod, getBankCardInfo, bindingAliPay and bindingBankCard.
        // getBillRecord uses higoRecord-center instead.
        return IM_SERVER_URL.concat("/higo-center/chargeprod/list");
    }

    /**
     * 获取账单记录
     */
    public static String getBillRecord() {
        return IM_SERVER_URL.concat("/higoRecord-center/billrecord/get");
    }

    /**
     * 获取弹窗状态
     */
    public static String stimulatepageMessage() {
        return IM_SERVER_URL.concat("/open/windowStatus");
    }

    /**
     * 获取动态历史
     */
    public static String getDynamicInfoHistory() {
        return JAVA_WEB_URL.concat("/meet/getDynamicInfoHistory");
    }

    /**
     * 获取房间背景
     */
    public static String getRoomBackList() {
        return JAVA_WEB_URL.concat("/room/bg/list");
    }


    /**
     * 获取pk信息
     */
    public static String getPkResult() {
        // Shares the /live-room/room/pk/ prefix with getPkHistoryList, savePk and cancelPk.
        // sendPkVote uses /room/pkvote instead.
        return JAVA_WEB_URL.concat("/live-room/room/pk/getRoomPkInfo");
    }

    /**
     * 获取标签列表
     */
    public static String getRoomTagList() {
        return IM_SERVER_URL.concat("/room/type/getRoomTagByRoomType");
    }

    /**
     * 获取授权票据
     */
    public static String getAuthTicket() {
        return IM_SERVER_URL.concat("/oauth/ticket");
    }

    /**
     * 抽奖活动页面
     */
    public static String getLotteryActivityPage() {
        // Returns a page address ending in index.html rather than an API route. It is built on the
        // same base as the API calls, so it follows the selected environment.
        return IM_SERVER_URL.concat("/mm/luckdraw/index.html");
    }

    /**
     * 提现列表
     */
    public static String getWithdrawList() {
        return IM_SERVER_URL.concat("/withDraw/findList");
    }


    /**
     * 获取提现兑换信息
     */
    public static String getWithdrawInfo() {
        return IM_SERVER_URL.concat("/withDraw/exchange");
    }

    /**
     * 获取短信验证码
     */
    public static String getSms() {
        // Withdraw-flow code request under /withDraw/. getSendSms and sendSmsCode use
        // /accounts/getSmsCode instead.
        return IM_SERVER_URL.concat("/withDraw/getSms");
    }

    /**
     * 校验验证码
     */
    public static String checkCode() {
        // Withdraw-flow check, separate from verificationCode at /accounts/validateCode and
        // checkSmsCode at /user/validateCode.
        return IM_SERVER_URL.concat("/withDraw/checkCode");
    }

    /**
     * 绑定手机号
     */
    public static String binderPhone() {
        return IM_SERVER_URL.concat("/withDraw/phone");
    }

    /**
     * 绑定第三方
     */
    public static String binder() {
        return IM_SERVER_URL.concat("/withDraw/bound");
    }

    /**
     * 获取排行榜
     */

    public static String getRankingList() {
        return IM_SERVER_URL.concat("/allrank/geth5");
    }

    /**
     * 首页排行榜接口
     */
    public static String getHomeRanking() {
        return IM_SERVER_URL.concat("/allrank/homeV2");
    }

    /**
     * 获取自己的排名
     */
    public static String getMyselfRankingValue() {
        // Shares the /allrank/ prefix with getRankingList and getHomeRanking.
        return IM_SERVER_URL.concat("/allrank/getMeH5Rank");
    }

    /**
     * 获取房间类型列表
     */
    public static String getMainTabList() {
        return IM_SERVER_URL.concat("/room/tag/top");
    }

    /**
     * 获取不同tab下数据
     */
    public static String getMainDataByTab() {
        return IM_SERVER_URL.concat("/home/v2/tagindex");
    }


    /**
     * 获取分类数据
     */
    public static String getMainDataByMenu() {
        return IM_SERVER_URL.concat("/room/tag/v2/classification");
    }

    /**
     * 获取热门数据
     */
    public static String getMainHotData() {
        return IM_SERVER_URL.concat("/home/v2/hotindex");
    }

    /**
     * 获取首页热门房间
     */
    public static String getHomePopularRoom() {
        return IM_SERVER_URL.concat("/home/v2/getindex");
    }

    /**
     * 获取房间列表
     */
    public static String getRoomListV2() {
        return IM_SERVER_URL.concat("/home/getV2");
    }

    /**
     * 获取广场数据
     */
    public static String getHomeSquareListData() {
        return IM_SERVER_URL.concat("/room/getLobbyChatInfo");
    }

    /**
     * 获取初始化配置
     */
    public static String getInit() {
        return IM_SERVER_URL.concat("/client/init");
    }

    /**
     * 红包tab数据
     */
    public static String getRedBagList() {
        return IM_SERVER_URL.concat("/redpacket/list");
    }

    /**
     * 红包领取列表
     */
    public static String getRedDrawList() {
        return IM_SERVER_URL.concat("/redpacket/drawlist");
    }

    /**
     * 红包提现
     */
    public static String getRedWithdraw() {
        return IM_SERVER_URL.concat("/redpacket/withdraw");
    }

    /**
     * 红包提现 v2
     */
    public static String getRedWithdrawSec() {
        // The v2 counterpart of getRedWithdraw. Here the /v2 segment comes after /redpacket/,
        // whereas getJoinPay puts it right after the base.
        return IM_SERVER_URL.concat("/redpacket/v2/withdraw");
    }


    /**
     * 修改手机号
     */
    public static String modifyBinderPhone() {
        return IM_SERVER_URL.concat("/user/confirm");
    }

    /**
     * 修改绑定手机号
     */
    public static String modifyBinderNewPhone() {
        return IM_SERVER_URL.concat("/user/replace");
    }



    ///////////////////////////
    ///////////////////////////

    /**
     * 获取当前app版本号
     */
    public static String getVersions() {
        return IM_SERVER_URL.concat("/appstore/check");
    }


    /**
     * 检测版本更新
     */
    public static String checkUpdata() {
        // Separate from getVersions: this one uses /version/get, that one /appstore/check.
        return IM_SERVER_URL.concat("/version/get");
    }

    /**
     * 绑定第三方账号
     */
    public static String bindingThird() {
        return IM_SERVER_URL.concat("/accounts/bindThird");
    }

    /**
     * 解绑第三方账号
     */
    public static String unbindingThird() {
        return IM_SERVER_URL.concat("/accounts/untiedThird");
    }

    /**
     * 设置语言
     */
    public static String setLanguage() {
        // Sits under /sensitiveWord/ like getSensitiveWord but reads JAVA_WEB_URL. With equal
        // bases the two share the same prefix.
        return JAVA_WEB_URL.concat("/sensitiveWord/setLanguage");
    }

    /**
     * 用户登录
     */
    public static String idLoginNew() {
        // Sits beside getAuthTicket's /oauth/ticket under /oauth/. Both resolve against the same
        // base after init.
        return JAVA_WEB_URL.concat("/oauth/newToken");
    }

    /**
     * 获取首页图标
     */
    public static String getIndexHomeIcons() {
        return JAVA_WEB_URL.concat("/home/getIndexHomeIcon");
    }

    /**
     * 获取消息开关设置
     */
    public static String getFocusMsgSwitch() {
        return JAVA_WEB_URL.concat("/user/setting/v1/get");
    }

    /**
     * 保存消息开关设置
     */
    public static String saveFocusMsgSwitch() {
        return JAVA_WEB_URL.concat("/user/setting/v1/save");
    }

    /**
     * 获取首页顶部banner
     */
    public static String getHomeHeadBanner() {
        return JAVA_WEB_URL.concat("/home/getIndexTopBanner");
    }

    /**
     * 获取商城banner
     */
    public static String getMallBanner() {
        return JAVA_WEB_URL.concat("/home/getMallBanner");
    }

    /**
     * 获取banner列表
     */
    public static String getBannerList() {
        return IM_SERVER_URL.concat("/banner/list");
    }

    /**
     * 获取所有排行榜
     */
    public static String getAllRankGift() {
        return JAVA_WEB_URL.concat("/allrank/giftTotalRank");
    }

    /**
     * 获取单个礼物排行榜
     */
    public static String getoneRankGift() {
        return JAVA_WEB_URL.concat("/allrank/singleGiftTotalRank");
    }

    /**
     * 获取荣誉墙
     */
    public static String getGiftGlory() {
        return JAVA_WEB_URL.concat("/user/usersGloryWallInfo");
    }

    /**
     * 成就墙
     */
    public static String requestXunzhang() {
        return JAVA_WEB_URL.concat("/user/usersAchievementWallInfo");
    }

    /**
     * 平均聊天时长
     */
    public static String getAvgChattime() {
        return IM_SERVER_URL.concat("/basicorder/avgchattime");
    }

    /**
     * 判断是否绑定手机号
     */
    public static String isPhones() {
        return IM_SERVER_URL.concat("/user/isBindPhone");
    }


    /**
     * 请求礼物墙
     */
    public static String giftWall() {
        return IM_SERVER_URL.concat("/giftwall/get");
    }

    /**
     * 请求礼物墙
     */
    public static String getAllGiftGlory() {
        // Shares the /giftwall/ prefix with giftWall and getMysteryGiftWall but reads
        // JAVA_WEB_URL. Only the final segment differs.
        return JAVA_WEB_URL.concat("/giftwall/getUserWall");
    }

    /**
     * 神秘礼物墙
     */
    public static String getMysteryGiftWall() {
        return IM_SERVER_URL.concat("/giftwall/listMystic");
    }

    /**
     * 获取房间贡献榜
     */
    public static String bigListData() {
        return JAVA_WEB_URL.concat("/roomctrb/queryByType");
    }

    /**
     * 获取房间排行用户头像
     */
    public static String getRoomRankFirstAvatar() {
        return JAVA_WEB_URL.concat("/roomctrb/v1/listRoomCtrbTop");
    }

    /**
     * 获取用户信息
     */
    public static String getUserInfo() {
        // Versioned v3 route. getUserInfoListUrl uses the unversioned /user/list.
        return IM_SERVER_URL.concat("/user/v3/get");
    }

    //获取用户信息列表
    public static String getUserInfoListUrl() {
        return IM_SERVER_URL.concat("/user/list");
    }

    /**
     * 获取客户端配置
     */
    public static String getConfigUrl() {
        return IM_SERVER_URL.concat("/client/configure");
    }

    /**
     * 获取客户端渠道
     */
    public static String getClientChannel() {
        return JAVA_WEB_URL.concat("/client/channel");
    }

    /**
     * 获取礼物配置
     */
    public static String getGiftConfigUrl() {
        // Shares /user/giftPurse/ with getGiftBoxInfo and doGiftBox. The path is sent exactly as
        // written, so any change to a segment changes the route requested.
        return IM_SERVER_URL.concat("/user/giftPurse/giftGiftConfigAmont");

    }

    /**
     * 获取礼物盒信息
     */
    public static String getGiftBoxInfo() {
        return IM_SERVER_URL.concat("/user/giftPurse/giftBox");
    }

    /**
     * 开礼物盒
     */
    public static String doGiftBox() {
        return IM_SERVER_URL.concat("/user/giftPurse/doGiftBox");
    }

    /**
     * 查看是否被ban掉
     */
    public static String imBanned() {
        return IM_SERVER_URL.concat("/banned/getUsersBanned");
    }

    /**
     * 查询封禁类型
     */
    public static String getBannedType() {
        // imBanned and getBannedType both sit under /banned/ but are separate routes with
        // different final segments.
        return IM_SERVER_URL.concat("/banned/checkBanned");
    }

    /**
     * 获取积分数量
     */
    public static String getDianDianCoinInfos() {
        // Shares /mcoin/v1/ with getMengCoinTaskList and receiveMengCoinById.
        // getPacketRecordDeposit uses /mcoin/mall/ instead.
        return IM_SERVER_URL.concat("/mcoin/v1/getMcoinNum");
    }

    ///////////////////////////////////
    //////////////粉丝//////////////////
    ///////////////////////////////////

    /**
     * 获取关注列表
     */
    public static String getFollowingList() {
        return IM_SERVER_URL.concat("/fans/following");
    }

    /**
     * 获取粉丝列表
     */
    public static String getFansList() {
        return IM_SERVER_URL.concat("/fans/fanslist");
    }

    /**
     * 是否喜欢
     */
    public static String isLike() {
        return IM_SERVER_URL.concat("/fans/islike");
    }


    /**
     * 喜欢主播
     */
    public static String praise() {
        return IM_SERVER_URL.concat("/fans/like");
    }


    /**
     * 反馈建议
     */
    public static String commitFeedback() {
        // The path is the bare /feedback segment with nothing after it.
        return IM_SERVER_URL.concat("/feedback");
    }

    /**
     * 举报用户
     */
    public static String reportUserUrl() {
        return IM_SERVER_URL.concat("/user/report/save");
    }

    /**
     * 举报相册
     */
    public static String reportAlbum() {
        return IM_SERVER_URL.concat("/user/report/album");
    }

    /**
     * 举报头像
     */
    public static String reportAvatar() {
        return IM_SERVER_URL.concat("/user/report/avatar");
    }

    /**
     * 举报动态
     */
    public static String reportMomentUrl() {
        // Reads JAVA_WEB_URL and uses /dynamic/circle/ rather than the /user/report/ prefix of the
        // three report methods above.
        return JAVA_WEB_URL.concat("/dynamic/circle/report");
    }


    /**
     * 获取座驾商城列表
     */
    public static String getCarList() {
        return JAVA_WEB_URL.concat("/giftCar/listMall");
    }

    /**
     * 购买座驾
     */
    public static String purseCar() {
        // The v2 purchase route. giftCarRenewal and changeCarState use unversioned sibling paths
        // under /giftCar/.
        return JAVA_WEB_URL.concat("/giftCar/v2/purse");
    }

    /**
     * 获取积分座驾列表
     */
    public static String getDianDianCoinCarList() {
        return JAVA_WEB_URL.concat("/giftCar/listPoint");
    }

    /**
     * 获取用户拥有的座驾（只有id）
     */
    public static String possessCarList() {
        // Returns the same path as getMyCarList, so both methods return equal strings.
        return JAVA_WEB_URL.concat("/giftCar/user/list");
    }

    /**
     * 获取我的座驾
     */
    public static String getMyCarList() {
        // Identical to possessCarList.
        return JAVA_WEB_URL.concat("/giftCar/user/list");
    }

    /**
     * 座驾列表
     */
    public static String carList() {
        return JAVA_WEB_URL.concat("/giftCar/v2/list");
    }

    /**
     * 切换座驾
     */
    public static String changeCarState() {
        return JAVA_WEB_URL.concat("/giftCar/use");
    }


    ///////////////////////////
    ////////飘屏////////////
    ///////////////////////////

    /**
     * 获取用户拥有的飘屏
     */
    public static String possessFloatScreenList() {
        return JAVA_WEB_URL.concat("/floatScreen/user/list");
    }

    /**
     * 切换飘屏
     */
    public static String changeFloatScreenState() {
        return JAVA_WEB_URL.concat("/floatScreen/use");
    }


    ///////////////////////////////////
    ////头饰///////
    ///////////////////////////////////

    /**
     * 获取头饰商城列表
     */
    public static String getHeadWearList() {
        return JAVA_WEB_URL.concat("/headwear/listMall");
    }

    /**
     * 赠送头饰
     */
    public static String giftHeadWearGive() {
        // Reads IM_SERVER_URL while the other headwear endpoints read JAVA_WEB_URL. The results
        // match after setUrl.
        return IM_SERVER_URL.concat("/headwear/give");
    }

    /**
     * 获取积分头饰列表
     */
    public static String getDianDianCoinHeadWearList() {
        return JAVA_WEB_URL.concat("/headwear/listPoint");
    }

    /**
     * 获取用户拥有的头饰
     */
    public static String getMyHeadWearList() {
        return JAVA_WEB_URL.concat("/headwear/user/list");
    }


    /**
     * 头饰列表
     */
    public static String headWearList() {
        return JAVA_WEB_URL.concat("/headwear/v2/list");
    }

    /**
     * 购买头饰
     */
    public static String purseHeadWear() {
        // Uses the v2/purse path shape that purseCar also uses under /giftCar/.
        return JAVA_WEB_URL.concat("/headwear/v2/purse");
    }

    /**
     * 头饰续费
     */
    public static String headwearRenewal() {
        return JAVA_WEB_URL.concat("/headwear/renewal");
    }

    /**
     * 切换头饰
     */
    public static String changeHeadWearState() {
        return JAVA_WEB_URL.concat("/headwear/use");
    }

    ///////////////////////////
    //////////////reward///////////////
    ///////////////////////////////////

    /**
     * 获取任务列表
     */
    public static String getTaskList() {
        return IM_SERVER_URL.concat("/duty/list");
    }

    /**
     * 获取任务奖励
     */
    public static String getTaskReward() {
        return IM_SERVER_URL.concat("/duty/achieve");
    }

    /**
     * 新人任务上报
     */
    public static String reportPublic() {
        // Shares /duty/ with getTaskList and getTaskReward, with an extra fresh segment before
        // public.
        return IM_SERVER_URL.concat("/duty/fresh/public");
    }

    /**
     * 获取幸运礼物记录
     */
    public static String getRingLuckyPrizeItem() {
        return JAVA_WEB_URL.concat("/ring/bell/getRingBellLuckyItemRecord");
    }

    /**
     * 获取奖品
     */
    public static String getRingBellPrizeItem() {
        return JAVA_WEB_URL.concat("/ring/bell/getRingBellPrizeItem");
    }

    /**
     * 购买记录
     */
    public static String ringBellPurchaseRecord() {
        return JAVA_WEB_URL.concat("/ring/bell/getPurchaseRecord");
    }

    /**
     * 获取头饰奖品
     */
    public static String ringBellHeaddressItem() {
        return JAVA_WEB_URL.concat("/ring/bell/getRingBellHeaddressItem");
    }

    /**
     * 获取信息
     */
    public static String ringBellInfo() {
        return JAVA_WEB_URL.concat("/ring/bell/getRingBellInfo");
    }

    /**
     * 执行
     */
    public static String ringBellExecution() {
        return JAVA_WEB_URL.concat("/ring/bell/doExecution");
    }

    /**
     * 购买参与
     */
    public static String ringBellBuyParticipate() {
        return JAVA_WEB_URL.concat("/ring/bell/buyParticipate");
    }

    /**
     * 获取记录
     */
    public static String ringBellRecord() {
        return JAVA_WEB_URL.concat("/ring/bell/record");
    }

    /**
     * 排行榜
     */
    public static String ringBellRank() {
        return JAVA_WEB_URL.concat("/ring/bell/getRank");
    }

    /**
     * 获取许愿池消息
     */
    public static String getWishRecord() {
        // The path is /ring/bell/getRecord, separate from ringBellRecord's /ring/bell/record. Keep
        // the two apart when editing.
        return JAVA_WEB_URL.concat("/ring/bell/getRecord");
    }

    ///////////////////////////
    //////////////座驾///////////////
    ///////////////////////////////////

    /**
     * 座驾赠送
     */
    public static String giftCarGive() {
        // Reads IM_SERVER_URL, while the car list, purchase and renewal methods read JAVA_WEB_URL.
        // Equal bases give the same prefix.
        return IM_SERVER_URL.concat("/giftCar/give");
    }

    /**
     * 座驾续费接口
     */
    public static String giftCarRenewal() {
        return JAVA_WEB_URL.concat("/giftCar/renewal");
    }


    ///////////////////////////
    /////////安全检查/////////////
    ///////////////////////////////////
    /**
     * 上报安全检查结果
     */
    public static String reportSafetyCheckResult() {
        return JAVA_WEB_URL.concat("/client/security/saveInfo");
    }

    ///////////////////////////
    /////////新人/////////////
    ///////////////////////////////////

    //新人专享
    public static String getExclusiveForNewcomers() {
        return JAVA_WEB_URL.concat("/newbie/guide/exclusiveForNewcomers");
    }

    //首次充值的新人礼物
    public static String getFirstChargeSpree() {
        return JAVA_WEB_URL.concat("/newbie/guide/firstChargeSpree");
    }

    //文件上传（图片、语音、视频），返回文件的访问地址
    public static String uploadFile() {
        return JAVA_WEB_URL.concat("/file/upload");
    }

    //获取上传图片的地址
    public static String addPhoto() {
        // Photo upload route read from IM_SERVER_URL. uploadFile reads JAVA_WEB_URL and targets
        // /file/upload.
        return IM_SERVER_URL.concat("/photo/upload");
    }

    //图片访问地址
    public static final String accessUrl = "https://pic.media.example/";

    //获取删除存储相册的地址
    public static String deletePhoto() {
        // Shares the /photo/ prefix with addPhoto.
        return IM_SERVER_URL.concat("/photo/delPhoto");
    }


    ///////////////////////////
    /////// 公会功能///////////////
    ///////////////////////////////////
    // 申请公会
    public static String guildApply() {
        return JAVA_WEB_URL.concat("/guild/apply");
    }

    //公会状态
    public static String guildStatus() {
        return JAVA_WEB_URL.concat("/guild/status");
    }

    //删除用户
    public static String guildRemoveUser() {
        return JAVA_WEB_URL.concat("/guild/remove");
    }

    //公会权限列表
    public static String guildPermitRoomList() {
        return JAVA_WEB_URL.concat("/guild/permitRoomList");
    }

    //主播搜索
    public static String guildSearch() {
        return JAVA_WEB_URL.concat("/guild/search");
    }

    //设置管理
    public static String guildSetManage() {
        return JAVA_WEB_URL.concat("/guild/setManage");
    }

    //去除管理权限
    public static String guildCancelManage() {
        // Counterpart of guildSetManage. Its final segment is cancel rather than a cancelManage
        // form.
        return JAVA_WEB_URL.concat("/guild/cancel");
    }

    //公会显示页面
    public static String guildDetail() {
        return JAVA_WEB_URL.concat("/guild/pageMessage");
    }

    //公会成员列表
    public static String guildMemberList() {
        return JAVA_WEB_URL.concat("/guild/memberList");
    }

    //公会数据申请处理
    public static String guildAudit() {
        return JAVA_WEB_URL.concat("/guild/audit");
    }

    //申请公会列表展示
    public static String guildNewMemberList() {
        return JAVA_WEB_URL.concat("/guild/newMemberList");
    }

    //编辑公会公告
    public static String guildEditNotice() {
        return JAVA_WEB_URL.concat("/guild/editNotice");
    }


    /**
     * The path runs through /live-play/tarot/, and the base supplies everything before it.
     */
    public static String buyMedal() {
        return JAVA_WEB_URL.concat("/live-play/tarot/buyAndroidMedal");
    }

///////////////////////////
/////////// 推荐功能///////////////
///////////////////////////////////

    public static String hallBanner() {
        // Builds the /v2/home/index path. The hall and recommendation methods below share the
        // /v2/home/ prefix.
        return JAVA_WEB_URL.concat("/v2/home/index");
    }


    public static String attentionUserList() {
        return JAVA_WEB_URL.concat("/v2/home/attentionUserList");
    }

    //查看是否在喜欢房间列表
    public static String checkAttention() {
        return JAVA_WEB_URL.concat("/room/attention/checkAttentions");
    }

    //删除喜欢的房间
    public static String deleteAttention() {
        return JAVA_WEB_URL.concat("/room/attention/delAttentions");
    }

    //通知粉丝
    public static String noticeFans() {
        // Reads IM_SERVER_URL, whereas checkAttention and deleteAttention, which share its
        // /room/attention/ prefix, read JAVA_WEB_URL.
        return IM_SERVER_URL.concat("/room/attention/noticeFans");
    }

    public static String dayRecommendRoom() {
        return JAVA_WEB_URL.concat("/v2/home/dayRecommendRoom");
    }

    public static String getV2Recommended() {
        return JAVA_WEB_URL.concat("/room/recommended/v2/getRecommended");
    }

    public static String hallRooms() {
        return JAVA_WEB_URL.concat("/v2/home/rooms");
    }

    public static String newRoom() {
        return JAVA_WEB_URL.concat("/v2/home/newRoom");
    }

    public static String recommendMatch() {
        return JAVA_WEB_URL.concat("/v2/home/getOppositeSexRoom");
    }

    public static String randomRoom() {
        return JAVA_WEB_URL.concat("/v2/home/randomRoom");
    }

    public static String homeFootprint() {
        return JAVA_WEB_URL.concat("/v2/home/footprint");
    }

    /**
     * Paired with homeFootprint. Only the last segment differs.
     */
    public static String removeFootprint() {
        return JAVA_WEB_URL.concat("/v2/home/removeFootprint");
    }


///////////////////////////
/////////// 首页/////////////
///////////////////////////////////

    public static String homeAttention() {
        return JAVA_WEB_URL.concat("/v2/home/attention");
    }

    public static String homeRecommendRoom() {
        return JAVA_WEB_URL.concat("/v2/home/recommendRoom");
    }

///////////////////////////
/////////// 礼物///////////////
///////////////////////////////////

    public static String getGiftBackpack() {
        // Unversioned /gift/ route, while most send methods below use the /v2/gift/ prefix.
        return JAVA_WEB_URL.concat("/gift/getBackPackGift");
    }

    public static String sendBackPackGift() {
        return JAVA_WEB_URL.concat("/v2/gift/sendBackPackGift");
    }

    public static String sendBackPackGiftWholeWheat() {
        return JAVA_WEB_URL.concat("/v2/gift/sendBackPackGiftWholeWheat");
    }

    public static String sendGift() {
        return JAVA_WEB_URL.concat("/v2/gift/sendGift");
    }

    public static String sendLimitedGift() {
        return JAVA_WEB_URL.concat("/v2/gift/sendLimitedGift");
    }

    /**
     * Reads IM_SERVER_URL and uses /gift/sendV3, not the /v2/gift/ prefix of sendGift.
     */
    public static String sendGiftV3() {
        return IM_SERVER_URL.concat("/gift/sendV3");
    }

    /**
     * Unversioned, like sendPointWholeMicro, in contrast to the /v2/gift/ send routes.
     */
    public static String sendPoint() {
        return JAVA_WEB_URL.concat("/gift/sendPoint");
    }

    public static String sendWholeLimitedGift() {
        return JAVA_WEB_URL.concat("/v2/gift/sendWholeLimitedGift");
    }

    public static String sendWholeWheat() {
        return JAVA_WEB_URL.concat("/v2/gift/sendWholeWheat");
    }

    public static String sendPointWholeMicro() {
        return JAVA_WEB_URL.concat("/gift/sendPointWholeMicro");
    }

    public static String relieveBosomFriend() {
        return JAVA_WEB_URL.concat("/bosom/friend/relieveBosomFriend");
    }

    public static String giveBosomFriendPosition() {
        return JAVA_WEB_URL.concat("/bosom/friend/mall/giveBosomFriendPosition");
    }

    public static String buyBosomFriendPosition() {
        return JAVA_WEB_URL.concat("/bosom/friend/mall/buyBosomFriendPosition");
    }

    public static String getBosomFriendUsers() {
        return JAVA_WEB_URL.concat("/bosom/friend/getBosomFriendUsers");
    }

    public static String myBosomFriendUsers() {
        return JAVA_WEB_URL.concat("/bosom/friend/myBosomFriendUsers");
    }

    public static String onceBosomFriendUsers() {
        return JAVA_WEB_URL.concat("/bosom/friend/onceBosomFriendUsers");
    }

    public static String bosomFriendUsersDetail() {
        return JAVA_WEB_URL.concat("/bosom/friend/bosomFriendUsersDetail");
    }

    public static String applyRecord() {
        return JAVA_WEB_URL.concat("/bosom/friend/apply/applyRecord");
    }

    public static String intimateAgreeApply() {
        return JAVA_WEB_URL.concat("/bosom/friend/apply/agreeApply");
    }

    /**
     * Its last segment is refuse, next to agreeApply used by intimateAgreeApply.
     */
    public static String intimateRejectApply() {
        return JAVA_WEB_URL.concat("/bosom/friend/apply/refuse");
    }

    public static String giveBosomFriendGift() {
        return JAVA_WEB_URL.concat("/bosom/friend/mall/giveBosomFriendGift");
    }

    public static String purseBosomFriendGift() {
        return JAVA_WEB_URL.concat("/bosom/friend/mall/buyBosomFriendGift");
    }

    public static String getLimitedGifts() {
        return JAVA_WEB_URL.concat("/gift/limitedGifts");
    }

///////////////////////////
/////////// pk///////////////
///////////////////////////////////

    public static String getPkHistoryList() {
        return JAVA_WEB_URL.concat("/live-room/room/pk/getRoomPkRecord");
    }

    public static String savePk() {
        return JAVA_WEB_URL.concat("/live-room/room/pk/initiateRoomPk");
    }

    public static String sendPkVote() {
        return JAVA_WEB_URL.concat("/room/pkvote/vote");
    }

    public static String cancelPk() {
        return JAVA_WEB_URL.concat("/live-room/room/pk/finishCurrentRoomPk");
    }

///////////////////////////
/////////// 提现////////////////
///////////////////////////////////

    //获取提现方式详情
    public static String getUsersPayDetail() {
        // Returns the same path as usersPayDetail, so both methods return equal strings.
        return JAVA_WEB_URL.concat("/users/withdraw/getUsersPayDetail");
    }

    /**
     * Identical to getUsersPayDetail.
     */
    public static String usersPayDetail() {
        return JAVA_WEB_URL.concat("/users/withdraw/getUsersPayDetail");
    }

    /**
     * Same path as diamondWithDrawCash but read from IM_SERVER_URL. Because setUrl makes both
     * bases equal, the two methods return equal strings.
     */
    public static String withDrawCash() {
        return IM_SERVER_URL.concat("/users/withdraw/diamondWithDrawCash");
    }

    /**
     * Reads JAVA_WEB_URL for the path that withDrawCash builds from IM_SERVER_URL.
     */
    public static String diamondWithDrawCash() {
        return JAVA_WEB_URL.concat("/users/withdraw/diamondWithDrawCash");
    }

    public static String redWithDrawCash() {
        return JAVA_WEB_URL.concat("/users/withdraw/redWithDrawCash");
    }

    public static String bubbleList() {
        return JAVA_WEB_URL.concat("/bubble/mall/list");
    }

    public static String possessBubbleList() {
        return JAVA_WEB_URL.concat("/bubble/user/list");
    }

    public static String changeBubbleState() {
        return JAVA_WEB_URL.concat("/bubble/use");
    }

    //赠送
    public static String giveBubble() {
        return JAVA_WEB_URL.concat("/bubble/give");
    }

    //购买气泡
    public static String purseBubble() {
        // Uses purchase as the last segment, where purseCar and purseHeadWear use a v2/purse path.
        return JAVA_WEB_URL.concat("/bubble/purchase");
    }

    //气泡续费
    public static String giftBubbleRenewal() {
        return JAVA_WEB_URL.concat("/bubble/renewal");
    }

    ////////////
    //赠送尾灯
    public static String giveTailingCar() {
        return JAVA_WEB_URL.concat("/taillight/give");
    }

    //尾灯商城列表
    public static String taillightList() {
        return JAVA_WEB_URL.concat("/taillight/mall/list");
    }

    //用户拥有的尾灯
    public static String possessTaillightList() {
        return JAVA_WEB_URL.concat("/taillight/user/list");
    }

    //尾灯续费
    public static String giftTailingLightRenewal() {
        return JAVA_WEB_URL.concat("/taillight/renewal");
    }

    //切换尾灯
    public static String changeCarLightState() {
        // Targets /taillight/use. The car switch is changeCarState at /giftCar/use.
        return JAVA_WEB_URL.concat("/taillight/use");
    }

    //购买尾灯
    public static String purseTailingLight() {
        return JAVA_WEB_URL.concat("/taillight/purchase");
    }

    //获取推荐用户
    public static String getRecommendUsers() {
        return JAVA_WEB_URL.concat("/user/getRecommendUsers");
    }

    //获取邀请详情
    public static String getStatpacketInvitedetail() {
        return JAVA_WEB_URL.concat("/statpacket/invitedetail");
    }

///////////////////////////////////
    public static String markChatRoomManager() {
        return JAVA_WEB_URL.concat("/imroom/v1/markChatRoomManager");
    }

    public static String fetchRoomManagers() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomManagers");
    }

    public static String markBlackList() {
        return JAVA_WEB_URL.concat("/imroom/v1/markChatRoomBlackList");
    }

    public static String fetchRoomBlackList() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomBlackList");
    }

    public static String fetchRoomMembers() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomMembers");
    }

    public static String kickMember() {
        return JAVA_WEB_URL.concat("/imroom/v1/kickMember");
    }

    /**
     * The path is fetchRoomMembersByIds under /imroom/v1/, the same prefix as fetchRoomMembers.
     */
    public static String findUserById() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomMembersByIds");
    }

    //绑定支付宝
    public static String bindingAliPay() {
        return JAVA_WEB_URL.concat("/higo-center/user/pay/detail/bindingAliPay");
    }

    //绑定银行卡
    public static String bindingBankCard() {
        return JAVA_WEB_URL.concat("/higo-center/user/pay/detail/bindingBankCard");
    }

    //微信绑定
    public static String bindingWx() {
        // The path has no higo-center segment, unlike bindingAliPay and bindingBankCard, though
        // all three end under /user/pay/detail/.
        return JAVA_WEB_URL.concat("/user/pay/detail/bindingWx");
    }

    //充值礼物
    public static String chargeGifts() {
        return JAVA_WEB_URL.concat("/public/charge/chargeGifts");
    }

    //充值任务列表
    public static String chargeTaskList() {
        return JAVA_WEB_URL.concat("/public/charge/chargeTaskList");
    }

    //是否显示充值
    public static String isShowCharge() {
        // Reads IM_SERVER_URL while chargeGifts and chargeTaskList read JAVA_WEB_URL under the
        // same /public/charge/ prefix.
        return IM_SERVER_URL.concat("/public/charge/isShowCharge");
    }

    //获取账户安全信息
    public static String requestSecurity() {
        return JAVA_WEB_URL.concat("/user/getAccountSecurity");
    }

    //忘记密码
    public static String forgetPayPassword() {
        return JAVA_WEB_URL.concat("/user/pay/detail/writeVerified");
    }

    //修改支付密码
    public static String modifyPayPwd() {
        return JAVA_WEB_URL.concat("/user/pay/detail/modifyPayPwd");
    }

    //设置支付密码
    public static String sitePayPwd() {
        return JAVA_WEB_URL.concat("/user/pay/detail/sitePayPwd");
    }

    //获取提现方式
    public static String getCutOverExtractionMethod() {
        return JAVA_WEB_URL.concat("/higo-center/user/pay/detail/getCutOverExtractionMethod");
    }

    public static String getBankCardInfo() {
        // Shares the higo-center pay detail prefix with getCutOverExtractionMethod.
        return JAVA_WEB_URL.concat("/higo-center/user/pay/detail/getBankCardInfo");
    }

    public static String pushRoom() {
        return JAVA_WEB_URL.concat("/meet/pushRoom");
    }

    public static String getLianMaiHistory() {
        return JAVA_WEB_URL.concat("/meet/getLianMaiHistory");
    }

    public static String getUsersMeetInfoHistory() {
        // Shares /meet/ with pushRoom and getLianMaiHistory.
        return JAVA_WEB_URL.concat("/meet/getUsersMeetInfoHistory");
    }

    public static String getTextHeadlinesPrice() {
        return JAVA_WEB_URL.concat("/make/friends/getTextHeadlinesPrice");
    }

    public static String seizeHeadlinesInfo() {
        return JAVA_WEB_URL.concat("/make/friends/seizeHeadlinesInfo");
    }

    public static String getIndexLobbyChatInfo() {
        return JAVA_WEB_URL.concat("/make/friends/getIndexLobbyChatInfo");
    }

    /**
     * Under /make/friends/. getHomeSquareListData uses /room/getLobbyChatInfo, a different path
     * with the same final segment.
     */
    public static String getLobbyChatInfo() {
        return JAVA_WEB_URL.concat("/make/friends/getLobbyChatInfo");
    }

    public static String getFirstChargeGifts() {
        // Separate from getFirstChargeSpree under /newbie/guide/ and checkFirstCharge at
        // /down/firstCharge.
        return JAVA_WEB_URL.concat("/public/charge/firstChargeGifts");
    }

    public static String broadcastHistoryRecord() {
        return JAVA_WEB_URL.concat("/confession/wall/historyNewRecord");
    }

    public static String configMagicConfig() {
        return JAVA_WEB_URL.concat("/magic/giveAway");
    }

    public static String cancelMagicConfig() {
        return JAVA_WEB_URL.concat("/magic/cancel");
    }

    public static String getMengCoinTaskList() {
        return JAVA_WEB_URL.concat("/mcoin/v1/getInfo");
    }


    public static String receiveMengCoinById() {
        return JAVA_WEB_URL.concat("/mcoin/v1/gainMcoin");
    }


    /**
     * Reads IM_SERVER_URL and uses /mcoin/mall/, while the other mcoin routes use /mcoin/v1/.
     */
    public static String getPacketRecordDeposit() {
        return IM_SERVER_URL.concat("/mcoin/mall/consumeDetail");
    }


///////////////////////////////////
//////// 真人验证///////////////
///////////////////////////////////

    public static String faceGetToken() {
        // Shares the /face/v3/ prefix with faceHack and faceRxzh.
        return JAVA_WEB_URL.concat("/face/v3/getToken");
    }

    //活体检测
    public static String faceHack() {
        return JAVA_WEB_URL.concat("/face/v3/hack");
    }

    public static String faceRxzh() {
        return JAVA_WEB_URL.concat("/face/v3/rxzh");
    }

///////////////////////////////////
//////// 徽章////////////
///////////////////////////////////

    //获取佩戴的徽章
    public static String labelWearList() {
        return JAVA_WEB_URL.concat("/label/wearList");
    }

    /**
     * 徽章列表
     */
    public static String labelList() {
        return JAVA_WEB_URL.concat("/label/labelList");
    }

    /**
     * 切换徽章
     */
    public static String wearLabel() {
        return JAVA_WEB_URL.concat("/label/wearLabel");
    }


    /**
     * 锁定麦位
     */
    public static String lockMicPosition() {
        return IM_SERVER_URL.concat("/room/mic/lockpos");
    }


    /**
     * 锁麦
     */
    public static String operateMicroPhone() {
        // Sibling of lockMicPosition under /room/mic/. This one ends in lockmic, that one in
        // lockpos.
        return IM_SERVER_URL.concat("/room/mic/lockmic");
    }


    public static String publicTitle() {
        return JAVA_WEB_URL.concat("/imroom/v1/publicTitle");
    }

    /**
     * 清除房间魅力值
     */
    public static String clearRoomCharm() {
        return JAVA_WEB_URL.concat("/room/charm/clearRoomCharm");
    }


    /**
     * 清除个人魅力值
     */
    public static String clearSingleCharm() {
        // Sibling of clearRoomCharm under /room/charm/.
        return JAVA_WEB_URL.concat("/room/charm/clearSingleCharm");
    }


    /**
     * 查询活动
     */
    public static String getRedBagDialogType() {
        // The path is /activity/query; nothing in the method ties it to a dialog type beyond that
        // route.
        return IM_SERVER_URL.concat("/activity/query");
    }

    /**
     * 获取gg订单号
     */

    public static String googleOrderPlace() {
        return JAVA_WEB_URL.concat("/googleOrder/place");
    }

    /**
     * gg支付验证
     */
    public static String googleVerify() {
        // Its top-level segment differs from googleOrderPlace's, so the two routes share no
        // prefix.
        return JAVA_WEB_URL.concat("/googleVerify/setiap");
    }


    /**
     * 私聊记录
     */
    public static String getShuMeiMonitor() {
        // Private chat record route under /live-room/, read from IM_SERVER_URL.
        return IM_SERVER_URL.concat("/live-room/private/chat/chatRecord");
    }
    /**
     * 分享房间
     */
    public static String getShareRoom() {
        return IM_SERVER_URL.concat("/usershare/shareRoom");
    }

    /**
     * 随机匹配用户
     */
    public static String randomUser() {
        return JAVA_WEB_URL.concat("/user/soundMatch/randomUser");
    }

    /**
     * 喜欢用户
     */
    public static String likeUser() {
        return JAVA_WEB_URL.concat("/user/soundMatch/likeUser");
    }

    /**
     * Third /user/soundMatch/ endpoint, alongside randomUser and likeUser.
     */
    public static String charmUser() {
        return JAVA_WEB_URL.concat("/user/soundMatch/charmUser");
    }


}
