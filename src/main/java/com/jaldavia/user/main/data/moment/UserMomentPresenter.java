/*
 * Links the moments screen to the home service's moment manager. Request methods forward follow,
 * like, delete and list calls, and main-thread EventBus handlers turn the results back into view
 * updates. The list request tags itself with this class's simple name, so list results meant for
 * other screens are dropped. A flag set in onResume and cleared in onPause gates most handlers, so
 * their updates reach the view only while the screen is resumed.
 */
package com.jaldavia.user.main.data.moment;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.user.R;
import com.jaldavia.user.main.UserBasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMomentPresenter extends UserBasePresenter<IUserMomentView> {

    /**
     * 是否能接受事件
     */
    private boolean mReceiveEvent;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMomentDeleted(UserEvent.OnMomentDeleted event) {
        if (getView() == null) {
            return;
        }
        // Reloads only while resumed, because canReceiveEvent returns false then.
        if (!canReceiveEvent()){
            getView().refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMomentDetailSuccess(HomeEvent.OnMomentDetailSuccess event) {
        if(getView() == null){
            return;
        }
        MomentBean moment = event.getMoment();
        // Passes the detail event's like state to the view whether or not the screen is resumed;
        // the view matches it by dynamic id.
        getView().updateMomentLike(moment.getDynamicId(), moment.isLikeFlag(), moment.getLikes());
    }

    public void addFollow(MomentBean moment, int position){
        //关注
        CoreManager.getCore(IHomeService.class).getMomentMgr().addFollow(-1, moment, position);
    }

    public void addOrRemoveMomentLike(MomentBean moment, int position) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().addOrRemoveMomentLike(-1, moment, position);
    }

    /**
     * Returns true while paused, so handlers that return on true act only while the screen is
     * resumed.
     */
    public boolean canReceiveEvent() {
        return !mReceiveEvent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFollowSuccess(HomeEvent.OnAddFollowSuccess event) {
        if (getView() == null) {
            return;
        }
        if (canReceiveEvent()) {
            return;
        }
        L.infoMessage("关注成功。。。。。。。。。");
        // Marks the event's moment as followed before redrawing its row at the event's position.
        event.getMoment().setFansFlag(true);
        getView().refreshItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOrRemoveMomentLikeSuccess(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
        getView().refreshItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteFailed(HomeEvent.OnMomentDeleteFailed event) {
        if (getView() == null) {
            return;
        }
        if (canReceiveEvent()) {
            return;
        }
        toast(BaseApp.appContext.getResources().getString(R.string.detele_error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteSuccess(HomeEvent.OnMomentDeleteSuccess event) {
        if (getView() == null) {
            return;
        }

        // Unlike the other delete and follow handlers, this one shows its toast and reloads even
        // while paused.
        toast(BaseApp.appContext.getResources().getString(R.string.detele_success));
        getView().refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        mReceiveEvent = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFollowSuccess(HomeEvent.OnRemoveFollowSuccess event) {
        if (getView() == null) {
            return;
        }
        if (canReceiveEvent()) {
            return;
        }
        L.infoMessage("取消关注成功。。。。。。。。。");
        event.getMoment().setFansFlag(false);
        getView().refreshItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestMeMomentSuccess(HomeEvent.OnRequestMeMomentSuccess event) {
        if (getView() == null) {
            return;
        }
        if (canReceiveEvent()) {
            return;
        }
        String cursor = event.getCursor();
        // Drops list results whose cursor is not this class's simple name, which is the tag
        // requestMyMomentList sends.
        if (!UserMomentPresenter.class.getSimpleName().equals(cursor)) {
            return;
        }
        getView().showMoments(event.getMoments());
    }

    @Override
    public void onResume() {
        super.onResume();
        mReceiveEvent = true;
    }

    public void removeFollow(MomentBean moment, int position){
        //取消关注
        CoreManager.getCore(IHomeService.class).getMomentMgr().removeFollow(-1, moment, position);
    }

    public void requestDeleteMoment(int dynamicId, int position) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().deleteMoment(-1, dynamicId, position);
    }

    public void requestMyMomentList(long uid, int page, int size) {
        // Sends the class name as the cursor so that onRequestMeMomentSuccess can recognise its
        // own reply.
        CoreManager.getCore(IHomeService.class).getMomentMgr()
                .requestUserMoments(uid, page, size, UserMomentPresenter.class.getSimpleName());
    }
}
