/*
 * Connects the room creation view to RoomCreateModel, turning the model's network callbacks into
 * view calls. getRoomBG requests a room's background list and reports either the list or an error
 * message. getRoomType fetches the room tag list and hands it to the view as room types. Each
 * callback reads the current view through getMvpView() at the moment it fires, not when the
 * request is made.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.room.bean.RoomBGListInfo;
import com.pelridor.xchat_core.room.bean.RoomTypeInfo;
import com.pelridor.xchat_core.room.model.RoomCreateModel;
import com.pelridor.xchat_core.room.view.IRoomCreateView;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

public class RoomCreatePresenter extends AbstractMvpPresenter<IRoomCreateView> {


    private final RoomCreateModel roomCreateModel;

    public RoomCreatePresenter() {
        roomCreateModel = new RoomCreateModel();
    }

    /**
     * isOnClick plays no part in the request; it is passed back unchanged to getRoomBgSuc together
     * with the returned list.
     */
    public void getRoomBG(String roomId, String ticket, final boolean isOnClick) {
        roomCreateModel.getRoomBG(roomId, ticket, new RetrofitManager.MyCallBack<ServiceResult<List<RoomBGListInfo>>>() {
            @Override
            public void onError(Exception e) {
                // The error reaches the view only when a view is attached and an exception was
                // supplied; otherwise it is dropped without any call.
                if (getMvpView() != null && e != null)
                    getMvpView().getRoomBgFail(e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<RoomBGListInfo>> response) {
                // A null or unsuccessful response produces no view call at all, whereas
                // getRoomType reports an unsuccessful response as a failure.
                if (response != null && response.isSuccess()) {
                    getMvpView().getRoomBgSuc(response.getData(), isOnClick);
                }
            }
        });
    }

    public void getRoomType() {
        roomCreateModel.requestTagAll(new RetrofitManager.MyCallBack<ServiceResult<List<RoomTypeInfo>>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null)
                    getMvpView().getRoomTypeFail(e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<RoomTypeInfo>> response) {
                if (response != null && response.isSuccess()) {
                    // On success the response data list is handed to the view as is.
                    getMvpView().getRoomTypeSuc(response.getData());
                } else {
                    // An unsuccessful response sends its own error message to getRoomTypeFail.
                    getMvpView().getRoomTypeFail(response.getErrorMessage());
                }

            }
        });
    }
}
