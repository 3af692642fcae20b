/*
 * Implements the task-center network calls. Each public method builds a parameter map from the
 * default parameters plus the current user's uid and ticket from the auth core, then sends a GET
 * or POST through the shared RetrofitManager. Results are reported by posting events through
 * CoreUtils.send rather than by return values. Successful exchange, sign-in and coin-claim calls
 * chain into requestTaskList("taskCenter") so listeners receive a refreshed task list, and a
 * successful exchange also refetches the exchange data. The class keeps no fields, so calls share
 * no state beyond what the auth core supplies.
 */
package com.jaldavia.service.impl.user.base;

import android.text.TextUtils;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.user.IUserBaseCtrl;
import com.jaldavia.service.api.user.UserUriProvider;
import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.service.api.user.bean.task.ExchangeTool;
import com.jaldavia.service.api.user.bean.task.TaskDetailInfo;
import com.jaldavia.service.api.user.task.ITaskCtrl;
import com.jaldavia.service.api.user.task.TaskEvent;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;
import java.util.Map;

/**
 * <p> 任务接口实现类</p>
 */
public class TaskCtrl implements ITaskCtrl {

    /**
     * Compares calendar days by formatting both timestamps with the same yyyy-MM-dd pattern and
     * comparing the strings, not by comparing millisecond ranges. For example, a completion at
     * 23:59 on the previous day yields a different string and returns false, while any time
     * earlier today matches. An empty formatted completion date also returns false.
     */
    private boolean isToday(long completeDate) {
        String today = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        String completeState = TimeUtils.formatTime(completeDate, "yyyy-MM-dd");
        if (!TextUtils.isEmpty(completeState) && completeState.equals(today)) {
            return true;
        }
        return false;
    }

    /**
     * Posts the chosen item's id and type to the exchange URL. A network error shows a generic
     * failure message, and a server-side failure shows the server's own error message.
     */
    @Override
    public void exchange(int itemId, int itemType) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("itemId", itemId + "");
        params.put("itemType", itemType + "");
        RetrofitManager.getInstance().postRequest(UserUriProvider.getExchangeUrl(), params, new RetrofitManager.MyCallBack<ServiceResult>() {

            @Override
            public void onError(Exception e) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("兑换失败，请稍后再试"));
                L.errorWithThrowable(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult response) {
                L.info(IUserBaseCtrl.tag, "onResponse: %s", response);
                // Both refresh calls are asynchronous, so the success message is posted before
                // either refreshed result arrives, and the two refreshes may complete in either
                // order.
                if (response.isSuccess()) {
                    requestTaskList("taskCenter");
                    getExchangeData();
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("兑换成功"));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Fetches the exchange-center data and posts OnGetExchangeDataSuccess only when the server
     * reports success. Network errors and server failures are only logged, so listeners waiting
     * for this event receive nothing in those cases.
     */
    @Override
    public void getExchangeData() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UserUriProvider.getExchangeCenterUrl(), params, new RetrofitManager.MyCallBack<ServiceResult<ExchangeTool>>() {

            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<ExchangeTool> response) {
                L.info(IUserBaseCtrl.tag, "onResponse: %s", response);
                if (response.isSuccess()) {
                    CoreUtils.send(new TaskEvent.OnGetExchangeDataSuccess(response.getData()));
                }
            }
        });
    }

    /**
     * Marks a daily mission as complete by posting its missionId to the daily-task completion URL.
     */
    @Override
    public void doSign(int missionId) {
        L.info(IUserBaseCtrl.tag, "doSign missionId: %d", missionId);
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("missionId", missionId + "");
        RetrofitManager.getInstance().postRequest(UserUriProvider.getCompleteDailyTasksUrl(), params, new RetrofitManager.MyCallBack<ServiceResult>() {

            @Override
            public void onError(Exception e) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("签到失败，请稍后再试"));
                L.errorWithThrowable(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult response) {
                L.info(IUserBaseCtrl.tag, "onResponse: %s", response);
                // OnGetAwardSuccess is posted before the task-list refresh is requested, so
                // listeners see the award event ahead of the updated list.
                if (response.isSuccess()) {
                    //成功回调

                    CoreUtils.send(new TaskEvent.OnGetAwardSuccess());
                    requestTaskList("taskCenter");
                } else {
                    //错误回调
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * The start and end times are forwarded unchanged as strings, with no validation or format
     * conversion, and the request goes to the UriProvider endpoint rather than to a
     * UserUriProvider one.
     */
    @Override
    public void getTaskDetail(String startTime, String endTime) {
        L.debug(IUserBaseCtrl.tag, "getTaskDetail: ");
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

        RetrofitManager.getInstance().postRequest(UriProvider.getPacketRecordDeposit(), params, new RetrofitManager.MyCallBack<ServiceResult<TaskDetailInfo>>() {
            // A network error and a server-side failure both produce OnGetTaskDetailFailed, so
            // each completed request posts exactly one of the two detail events.
            @Override
            public void onError(Exception e) {
                L.warnWithThrowable(IUserBaseCtrl.tag, "onError: ", e);
                CoreUtils.send(new TaskEvent.OnGetTaskDetailFailed());
            }

            @Override
            public void onResponse(ServiceResult<TaskDetailInfo> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new TaskEvent.OnGetTaskDetailSuccess(response.getData()));
                } else {
                    L.warn(IUserBaseCtrl.tag, "onResponse errorMsg: %s", response.getErrorMessage());
                    CoreUtils.send(new TaskEvent.OnGetTaskDetailFailed());
                }
            }
        });
    }

    /**
     * The caller's source string travels unchanged into OnGetTaskSuccess, which lets listeners
     * tell requests apart; the internal refreshes in this class pass "taskCenter".
     */
    @Override
    public void requestTaskList(String source) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UserUriProvider.getTaskListUrl(), params, new RetrofitManager.MyCallBack<ServiceResult<TaskData>>() {

            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<TaskData> response) {
                L.info(IUserBaseCtrl.tag, "onResponse: %s", response);
                if (response.isSuccess()) {
                    TaskData taskData = response.getData();
                    // When the data or its weekly mission list is null, no event is posted and
                    // nothing is logged, so listeners simply receive no update.
                    if (taskData != null && taskData.getWeeklyMissions() != null) {
                        List<TaskData.WeeklyMissionsBean> weeklyMissions = taskData.getWeeklyMissions();
                        for (int i = 0; i < weeklyMissions.size(); i++) {
                            TaskData.WeeklyMissionsBean weeklyMissionsBean = weeklyMissions.get(i);
                            // The loop stops at the first weekly mission completed today. daySign
                            // is only ever set to true here and never cleared, so otherwise it
                            // keeps whatever value the server returned.
                            if (isToday(weeklyMissionsBean.getCompleteDate())) {
                                taskData.setDaySign(true);
                                break;
                            }
                        }
                        // The event carries the same TaskData object that was just modified, so it
                        // includes any daySign change made above.
                        CoreUtils.send(new TaskEvent.OnGetTaskSuccess(response.getData(), source));
                    }
                } else {
                    L.error(IUserBaseCtrl.tag, "onResponse errorMsg: %s", response.getErrorMessage());
                }
            }
        });
    }


    /**
     * The mcoin amount is not sent to the server. It is captured by the callback only to build the
     * success message; for example, mcoin 20 produces "Higo币 +20".
     */
    @Override
    public void receiveMcoin(int missionId, final int mcoin) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("missionId", missionId + "");
        RetrofitManager.getInstance().postRequest(UserUriProvider.getReceiveMcoinUrl(), params, new RetrofitManager.MyCallBack<ServiceResult>() {

            @Override
            public void onError(Exception e) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("领取失败，请稍后再试"));
                L.errorWithThrowable(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult response) {
                L.info(IUserBaseCtrl.tag, "onResponse: %s", response);
                if (response.isSuccess()) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("Higo币 +" + mcoin));
                    // After a successful claim the task list is refreshed so that mission state
                    // reflects the collected reward.
                    requestTaskList("taskCenter");
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                }
            }
        });
    }
}
