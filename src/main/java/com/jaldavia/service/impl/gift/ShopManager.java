/*
 * Sends the shop and dress-up requests for the current user and reports every outcome as a
 * GiftEvent posted through CoreUtils.send, never as a return value. Each public method builds a
 * fresh parameter map from CommonParamUtil defaults, adds the ticket and uid read from IAuthCore,
 * and picks an endpoint from UriProvider. It sends the request through the postRequest or
 * getRequest wrappers, or straight through RetrofitManager in one case. Integer type codes decide
 * the id parameter and endpoint: 0 headwearId, 1 carId, 3 bubbleId, 4 taillightId, 5
 * floatScreenId, with 2 tied to giftId. The class keeps no state, so calls need no set order.
 */
package com.jaldavia.service.impl.gift;

import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IShopManager;
import com.jaldavia.service.api.gift.bean.BubbleBean;
import com.jaldavia.service.api.gift.bean.GiftCarBean;
import com.jaldavia.service.api.gift.bean.GiftHeadWearBean;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.jaldavia.service.api.gift.bean.TaillightBean;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_core.user.bean.KnapsackInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of overlapping requests. Callers must listen
 * for the matching GiftEvent class to see a result.
 */
public class ShopManager implements IShopManager {


    /**
     * Fetches one page of the caller's own bubble items. Both uid and queryUid get the current
     * uid. The whole ServiceResult, not just its data, is wrapped in onBubbleBackpack.
     */
    @Override
    public void requestBubbleBackpack(int pageNum, int pageSize) {
        // The defaults go in first, so the ticket, paging and uid keys added after them replace
        // any default entries with the same name.
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        // The ticket and uid are read from IAuthCore on every call rather than cached, so each
        // request carries whatever login state holds at that moment.
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        // This list goes by POST, while the car lists below go by GET.
        postRequest(UriProvider.possessBubbleList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                // A null response and an unsuccessful one both go to this callback's own onError,
                // not to ShopManager. Listeners therefore get one OnGiftCommomMsg with the fixed
                // no-data text instead of any server message.
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onBubbleBackpack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Fetches one page of the caller's cars by GET from possessCarList. It reports through
     * onGetCarBackpack, with the same null and failure handling as the bubble list.
     */
    @Override
    public void requestCarBackpack(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.possessCarList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onGetCarBackpack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Loads the caller's gift backpack as KnapsackInfo items in one unpaged POST. The parameters
     * are only the defaults plus ticket and uid.
     */
    @Override
    public void requestGiftBackpack() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.getGiftBackpack(), param, new RetrofitManager.MyCallBack<ServiceResult<List<KnapsackInfo>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<KnapsackInfo>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onGetGiftBackpack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Uses the same endpoint and parameters as requestBubbleBackpack. Only the event class differs
     * (onBubbleExpireBackpack), so listeners tell the two results apart by event type alone.
     */
    @Override
    public void requestBubbleExpireList(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.possessBubbleList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onBubbleExpireBackpack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Switches a worn item on or off through two switches on type, which must be kept in step when
     * a type is added. The first picks the id parameter name and the second picks the endpoint.
     * Example: type 3, id 12 sends uid, ticket and bubbleId=12 by GET to changeBubbleState.
     */
    @Override
    public void changeDressUpState(int type, int id) {


        String url = "";
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // Concatenating the long with "" gives the same decimal text as String.valueOf, for
        // example 10086 becomes "10086".
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        params.put("uid", uid + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

        String idName = "";
        // For type 2 and any unlisted code, idName stays "", and the put below still stores the id
        // under that empty key.
        switch (type) {
            case 0://头饰
                idName = "headwearId";
                break;
            case 1://座驾
                idName = "carId";
                break;
            case 2:
                idName = "";
                break;
            case 3:
                idName = "bubbleId";
                break;
            case 4:
                idName = "taillightId";
                break;
            case 5:
                idName = "floatScreenId";
                break;
            default:
        }
        params.put(idName, String.valueOf(id));

        // Type 2 and unlisted codes leave url as "", and the GET below is still issued with it.
        switch (type) {
            case 0://头饰
                url = UriProvider.changeHeadWearState();
                break;
            case 1://座驾
                url = UriProvider.changeCarState();
                break;
            case 2:

                break;
            case 3:
                url = UriProvider.changeBubbleState();
                break;
            case 4:
                url = UriProvider.changeCarLightState();
                break;
            case 5:
                url = UriProvider.changeFloatScreenState();
                break;
        }
        // This endpoint's answer is read as raw Json rather than a ServiceResult. Transport errors
        // are only logged under the GiftService tag and post no event.
        getRequest(url, params, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onError(Exception e) {
                L.infoFormat("GiftService", "doGiftBox onError: %s", e.getMessage());
            }

            @Override
            public void onResponse(Json json) {
                // A null json posts neither the success nor the fail event.
                if (json != null) {
                    // Success is judged by the code field equalling 200. On success the current
                    // user's info is re-requested through IUserCore before
                    // onChangeDressUpStateSuccess is posted, so the profile data reflects the
                    // changed item.
                    if (json.getInt("code") == 200) {
                        CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
                        CoreUtils.send(new GiftEvent.onChangeDressUpStateSuccess());
                    } else {
                        CoreUtils.send(new GiftEvent.onChangeDressUpStateFail());
                    }
                }
            }
        });

    }

    /**
     * Buys or renews an item. dressType picks the kind, and type 1 selects the purchase endpoint
     * while any other value selects renewal. Example: dressType 0, type 1, id 7, buyType 2 sends
     * headwearId=7, buyType=2, type=1 to purseHeadWear. Example: dressType 3, type 2, buyType 1
     * sends bubbleId and type=1 to giftBubbleRenewal, with no buyType key.
     */
    @Override
    public void purseDressUp(int dressType, int type, int id, int buyType) {
        String url = null;
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        // Concatenating with "" turns a null ticket into the text "null", whereas the other
        // methods put the ticket value in directly.
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        switch (dressType) {
            case 0://头饰
                params.put("headwearId", "" + id);
                url = type == 1 ? UriProvider.purseHeadWear() : UriProvider.headwearRenewal();
                params.put("buyType", String.valueOf(buyType));
                params.put("type", "" + type);
                break;
            case 1://座驾
                params.put("carId", "" + id);
                url = type == 1 ? UriProvider.purseCar() : UriProvider.giftCarRenewal();
                params.put("buyType", String.valueOf(buyType));
                params.put("type", "" + type);
                break;
            // Gifts have only a purchase endpoint. Any type other than 1 leaves url null, so the
            // guard below returns before sending.
            case 2://礼物
                params.put("giftId", "" + id);
                if (type == 1) {
                    url = UriProvider.purseBosomFriendGift();
                }
                params.put("buyType", String.valueOf(buyType));
                params.put("type", "" + type);
                break;
            // For bubbles and taillights the server's type parameter carries buyType. The caller's
            // type only chooses between the purchase and renewal endpoints here.
            case 3:
                //气泡
                params.put("bubbleId", "" + id);
                url = type == 1 ? UriProvider.purseBubble() : UriProvider.giftBubbleRenewal();
                params.put("type", "" + buyType);
                break;
            case 4:
                //车尾灯
                params.put("taillightId", "" + id);
                url = type == 1 ? UriProvider.purseTailingLight() : UriProvider.giftTailingLightRenewal();
                params.put("type", "" + buyType);

                break;
            case 5:
                break;

            default:
        }

        // A null or empty url ends the call with no request and no event. That covers dressType 2
        // with type not 1, dressType 5 and unknown codes, so a caller waiting for a success or
        // fail event hears nothing.
        if (!StringUtils.isNotEmpty(url)) {
            return;
        }
        getRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                L.infoMessage("请求网络结果 error" + e.getMessage());
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));

            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                // Success shows a fixed success toast and posts OnPurseDressUpSuccess. Failure
                // shows the server's own message and posts OnPurseDressUpFailed. Both events carry
                // the full ServiceResult.
                if (response.isSuccess()) {

                    L.infoMessage("请求网络结果" + response.toString());
                    BellToast.show("购买成功");
                    CoreUtils.send(new GiftEvent.OnPurseDressUpSuccess(response));
                } else {
                    BellToast.show(response.getMessage());

                    CoreUtils.send(new GiftEvent.OnPurseDressUpFailed(response));
                }
            }
        });
    }

    /**
     * Sends the same GET and parameters as requestHeadwearBackpack. The result is reported as
     * onGetHeadwearExpire instead.
     */
    @Override
    public void requestHeadwearExpireList(int pageNum, int pageSize) {

        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.getMyHeadWearList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onGetHeadwearExpire(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });

    }

    /**
     * Unlike the other methods, uid comes from the caller rather than IAuthCore, and the page is
     * sent as pageNo. The call goes straight to RetrofitManager, so an override of postRequest in
     * a subclass does not affect it.
     */
    @Override
    public void getAttentionList(long uid, int pagerNo, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("pageNo", String.valueOf(pagerNo));
        RetrofitManager.getInstance().postRequest(UriProvider.getFollowingList(), params, new RetrofitManager.MyCallBack<ServiceResult<List<AttentionInfo>>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<List<AttentionInfo>> response) {
                // Only a non-null, successful response posts an event. It carries the data list
                // plus pagerNo so listeners know which page the list fills. Failures of any kind
                // post nothing.
                if (response != null && response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.getAttentionListSuccess(response.getData(), pagerNo));
                }
            }
        });
    }

    /**
     * Fetches one page of the caller's headwear by GET from getMyHeadWearList, reported as
     * onGetHeadwearBackpack.
     */
    @Override
    public void requestHeadwearBackpack(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.getMyHeadWearList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onGetHeadwearBackpack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Fetches one page of the caller's taillights by POST from possessTaillightList, reported as
     * onCarLightBackpack.
     */
    @Override
    public void requestCarLightBackpack(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.possessTaillightList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onCarLightBackpack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Loads a page of items in two steps: the mine flag and type choose the URL, then a second
     * switch on type alone chooses GET or POST, the bean type and the event. Example: mine false,
     * type 3 sends a POST to bubbleList, parses BubbleBean items and posts OnBubbleBeanSuccess.
     * Unlike the backpack methods, no queryUid is sent.
     */
    @Override
    public void loadItemPage(boolean mine, int type, int pageNum, int pageSize) {
        String url = "";
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        params.put("uid", "" + uid);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        // With mine set, type 0 maps to getMyHeadWearList and every other type maps to
        // getMyCarList. The switch below still picks the bean and method by type.
        if (mine) {
            //跟进类型 选择请求的接口
            url = type == 0 ? UriProvider.getMyHeadWearList() : UriProvider.getMyCarList();
        } else {
            // Types 2, 5 and unknown codes leave url as "" when mine is false, and the next switch
            // sends nothing for them.
            switch (type) {
                default:
                break;
                //头饰
                case 0:
                    url = UriProvider.headWearList();

                    break;
                //座驾
                case 1:
                    url = UriProvider.carList();

                    break;
                //气泡
                case 3:
                    url = UriProvider.bubbleList();
                    break;
                case 4:
                    url = UriProvider.taillightList();
                    break;
            }
        }
        // Headwear and cars go by GET, bubbles and taillights by POST. Types without a case send
        // no request and post no event.
        switch (type) {
            default:
            break;
            case 0:
                getRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<List<GiftHeadWearBean>>>() {
                    @Override
                    public void onError(Exception e) {

                        L.infoMessage("请求网络结果 error" + e.getMessage());
                        CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<GiftHeadWearBean>> response) {
                        // A null response is dropped silently. An unsuccessful one also posts
                        // nothing here, so only transport errors reach listeners, as
                        // OnGiftCommomMsg.
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            L.infoMessage("请求网络结果" + response.getData().toString());
                            CoreUtils.send(new GiftEvent.OnGiftHeadWearDataSuccess(response));
                        }
                    }
                });
            break;
            case 1:
                getRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<List<GiftCarBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
                        L.infoMessage("请求网络结果 error" + e.getMessage());

                    }

                    @Override
                    public void onResponse(ServiceResult<List<GiftCarBean>> response) {
                        // Same rule as the headwear branch: null or unsuccessful results produce
                        // no event.
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            L.infoMessage("请求网络结果" + response.getData().toString());
                            CoreUtils.send(new GiftEvent.OnGiftCarDataSuccess(response));
                        }
                    }
                });
                break;
            case 3:
                postRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<List<BubbleBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
                        L.infoMessage("请求网络结果 error" + e.getMessage());

                    }

                    @Override
                    public void onResponse(ServiceResult<List<BubbleBean>> response) {
                        // Bubbles follow the same silent-drop rule for null or unsuccessful
                        // results.
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            L.infoMessage("请求网络结果" + response.getData().toString());
                            CoreUtils.send(new GiftEvent.OnBubbleBeanSuccess(response));
                        }
                    }
                });
                break;
            case 4:
                postRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<List<TaillightBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
                        L.infoMessage("请求网络结果 error" + e.getMessage());

                    }

                    @Override
                    public void onResponse(ServiceResult<List<TaillightBean>> response) {
                        // Taillights follow the same silent-drop rule for null or unsuccessful
                        // results.
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            L.infoMessage("请求网络结果" + response.getData().toString());
                            CoreUtils.send(new GiftEvent.OnTaillightSuccess(response));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shares endpoint, method and parameters with requestFloatScreenBackpack. Listeners
     * distinguish them only by onFloatScreenExpireList versus onFloatScreenList.
     */
    @Override
    public void requestFloatScreenExpireList(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.possessFloatScreenList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onFloatScreenExpireList(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Fetches one page of the caller's float screens by POST from possessFloatScreenList. Null or
     * failed results become the fixed no-data message.
     */
    @Override
    public void requestFloatScreenBackpack(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.possessFloatScreenList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onFloatScreenList(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Sends the same request as requestCarLightBackpack and reports it as
     * onCarLightExpireBackpack.
     */
    @Override
    public void requestCarLightExpireList(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.possessTaillightList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onCarLightExpireBackpack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Sends the same GET as requestCarBackpack and reports it as onGetCarBackExpirepack.
     */
    @Override
    public void requestCarExpireList(int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("queryUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.possessCarList(), param, new RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
                if (response == null) {
                    this.onError(new Exception("暂无数据"));
                    return;
                }
                if (response.isSuccess()) {
                    CoreUtils.send(new GiftEvent.onGetCarBackExpirepack(response));
                } else {
                    this.onError(new Exception("暂无数据"));
                }
            }
        });
    }

    /**
     * Gives an item to another user, with the id passed through as text. Type 2 names the
     * recipient giveUid, while the other sending types name it targetUid. Type 5 and unknown codes
     * build no url and return before any request.
     */
    @Override
    public void giveDressUp(int type, String targetUid, String id) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        // Cases 3 and 4 put targetUid again themselves. As a result, every type that sends a
        // request except 2 carries targetUid.
        if (type == 0 || type == 1) {
            param.put("targetUid", targetUid);
        }
        String url = null;
        switch (type) {
            case 0:
                param.put("headwearId", id);
                url = UriProvider.giftHeadWearGive();
                break;
            case 1:
                param.put("carId", id);
                url = UriProvider.giftCarGive();
                break;
            case 2:
                param.put("giveUid", targetUid);
                param.put("giftId", id);
                url = UriProvider.giveBosomFriendGift();
                break;
            case 3:
                param.put("targetUid", targetUid);
                param.put("bubbleId", id);
                url = UriProvider.giveBubble();
                break;
            case 4:
                param.put("targetUid", targetUid);
                param.put("taillightId", id);
                url = UriProvider.giveTailingCar();
                break;
            case 5:
                break;
            default:
        }
        // A null url stops here, so no event is posted for unsupported types.
        if (!StringUtils.isNotEmpty(url)) {
            return;
        }
        // The raw ServiceResult type is used because only isSuccess is read. Both outcomes show
        // fixed toast text rather than the server message, then post onGiveGift or onGiveGiftFail
        // with the result.
        getRequest(url, param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.infoMessage("请求网络结果 error" + e.getMessage());
                CoreUtils.send(new GiftEvent.OnGiftCommomMsg(e.getMessage()));

            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {

                    L.infoMessage("请求网络结果" + response.toString());
                    BellToast.show("赠送成功");
                    CoreUtils.send(new GiftEvent.onGiveGift(response));
                } else {
                    BellToast.show("赠送失败");
                    CoreUtils.send(new GiftEvent.onGiveGiftFail(response));
                }
            }
        });
    }

    /**
     * Every request in this class except getAttentionList goes through this wrapper or getRequest.
     * That makes the pair the single place a subclass can change how calls reach the
     * RetrofitManager singleton.
     */
    protected void postRequest(String appendUrl, Map<String, String> params, RetrofitManager.MyCallBack callBack) {
        RetrofitManager.getInstance().postRequest(appendUrl, params, callBack);
    }

    /**
     * The GET counterpart of postRequest. It is used by the car and headwear lists, the item-page
     * headwear and car branches, and the change, purchase and give calls.
     */
    protected void getRequest(String appendUrl, Map<String, String> params, RetrofitManager.MyCallBack callBack) {
        RetrofitManager.getInstance().getRequest(appendUrl, params, callBack);
    }


}
