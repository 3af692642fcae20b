/*
 * Loads room data shown around the room entrance: the day's top contributors, banner dialogs and
 * the larger ranking lists. loadTodayRichData is the only one of these that writes back into
 * RoomSession. It stores the first two contributors and, when the top one has at least 1000 gold,
 * the wealth leader. The other two requests only forward server results as events. Results arrive
 * in network callbacks, so listeners should react to the events rather than read the session right
 * after calling.
 */
package com.jaldavia.service.impl.room.basicmgr;

import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.RoomUriProvider;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.api.room.manager.IEntranceCtrl;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.redpacket.bean.ActionDialogInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.List;
import java.util.Map;

public class EntranceCtrl extends BaseCtrl implements IEntranceCtrl {


    @Override
    public void loadTodayRichData() {

        // A room uid of zero or below means there is no room owner to query, so no request is
        // sent.
        if (roomSession.getRoomInfo().getUid() <= 0) {
            return;
        }
        Map<String, String> queryParam = CommonParamUtil.getDefaultParams();
        queryParam.put("uid", roomSession.getRoomInfo().getUid() + "");
        // type and dataType are fixed at 1 here, while requestBigListData lets the caller choose
        // both.
        queryParam.put("type", "1"); 
        queryParam.put("dataType", "1"); 
        RetrofitManager.getInstance().getRequest(
                RoomUriProvider.getRoomCtrbQueryUrl(),
                queryParam, new RetrofitManager.MyCallBack<ServiceResult<List<RoomConsumeInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(tag, "loadTodayRichData exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<RoomConsumeInfo>> response) {
                        // A null response, an empty list or a null first entry leaves the session
                        // untouched and sends no event; the success flag itself is not checked,
                        // only the data.
                        if (response == null || ListUtils.isEmpty(response.getData()) || response.getData().get(0) == null) {
                            return;
                        }

                        List<RoomConsumeInfo> consumeInfos = response.getData();

                        //取前两条
                        roomSession.setConsumeInfoList(consumeInfos.subList(0, Math.min(2, consumeInfos.size())));
                        // Sent after the list above is stored, so listeners read the updated
                        // session. Given 5 entries the stored list is entries 0 and 1, and given 1
                        // entry it is entry 0 alone.
                        CoreUtils.send(new RoomEvent.OnConsumeInfos());

                        // Only the first entry is tested: a sumGold of 999 stores nothing and
                        // sends no OnGetRichSuccess, while 1000 replaces the leader. A lower value
                        // never clears a leader stored earlier.
                        if (consumeInfos.get(0).getSumGold() >= 1000) {
                            RoomConsumeInfo info = consumeInfos.get(0);
                            roomSession.setRichConsumeInfo(info);
                            CoreUtils.send(new RoomEvent.OnGetRichSuccess(info));
                        }
                    }
                });
    }

    @Override
    public void dispatchIMMessage(RoomIMInfo roomIMInfo) {
        super.dispatchIMMessage(roomIMInfo);
        // Children are notified first, then the contributor list is reloaded; every IM message,
        // whatever its content, causes one request.
        loadTodayRichData();
    }

    @Override
    public void loadRoomBannerData(int type) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // Uses the logged-in user's uid, whereas the other two queries use the room owner's uid.
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("type", type + "");
        RetrofitManager.getInstance().getRequest(
                UriProvider.getRedBagDialogType(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<ActionDialogInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(tag, "loadRoomBannerData onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<ActionDialogInfo>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                L.info(tag, "loadRoomBannerData size = " + response.getData().size());
                            }
                            // Sent on success even when the data is null, so listeners must handle
                            // a null list.
                            CoreUtils.send(new RoomEvent.OnLoadBannerSuccess(response.getData()));
                        } else {
                            L.errorFormat(tag, "loadRoomBannerData failed: %s", response.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void requestBigListData(int dataType, int type) {
        Map<String, String> bodyParams = CommonParamUtil.getDefaultParams();
        // dataType and type come from the caller and are echoed back in the success event, so
        // listeners can tell apart the results of different list requests.
        bodyParams.put("uid", String.valueOf(roomSession.getRoomInfo().getUid()));  
        bodyParams.put("dataType", String.valueOf(dataType));  
        bodyParams.put("type", String.valueOf(type));  
        RetrofitManager.getInstance().getRequest(
                UriProvider.bigListData(),
                bodyParams, new RetrofitManager.MyCallBack<ServiceResult<List<RoomConsumeInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(tag, "requestBiglistData onError: ", e);
                        // Failure events carry no reason, whether the request itself failed or the
                        // server rejected it.
                        CoreUtils.send(new RoomEvent.OnGetRoomConsumeFailed());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<RoomConsumeInfo>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new RoomEvent.OnGetRoomConsumeSuccess(response.getData(), type, dataType));
                        } else {
                            CoreUtils.send(new RoomEvent.OnGetRoomConsumeFailed());
                        }
                    }
                });
    }
}
